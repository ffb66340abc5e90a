/*
 * Shows a support card for a star whose SupportStarInfo the launching screen attaches, and shares
 * a screenshot of that card. initData fills the avatar, cover, texts, popularity, rank and
 * distance. A tap on ll_support logs an event and calls shareAsk on rlShareView. shareAsk switches
 * the card into share layout with a QR code, captures it, sends it through an ACTION_SEND_MULTIPLE
 * intent, restores the layout and sets isShared. The next onResume reports the share result once.
 * addWatermark separately builds a taller bitmap with a QR code, captions and a logo below a
 * source image.
 */
package com.fx.hxq.ui.group.support;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.common.util.QRCode;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.support.bean.SupportStarInfo;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class ShareSupportActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.pure_view)
    View pureView;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.rl_center_content)
    RelativeLayout rlCenterContent;
    @BindView(R.id.iv_avatar)
    RoundAngleImageView ivAvatar;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_share_view)
    RelativeLayout rlShareView;

    @BindView(R.id.ll_support)
    LinearLayout llSupport;
    @BindView(R.id.ll_from)
    LinearLayout llFrom;
    /**
     * Set in initData and stays null when no object was attached. onResume reads its user id after
     * a share.
     */
    SupportStarInfo userDetailInfo;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQRCode;
    @BindView(R.id.v_qr_code)
    View vQRCode;
    @BindView(R.id.tv_reward_name)
    TextView tvRewardName;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    /**
     * Set once the share intent has been started. It is set back to false once onResume has
     * reported the share.
     */
    boolean isShared;

    @Override
    protected int setTitleId() {
        return R.string.title_canvass;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_canvass;
    }

    @Override
    protected void initData() {
        // When nothing was attached, the whole block is skipped and the views keep their layout
        // defaults.
        userDetailInfo = (SupportStarInfo) JumpTo.getObject(this);
        if (null != userDetailInfo) {
            // wrap plus mutate gives this view its own drawable copy, so the tint does not change
            // other users of the same resource.
            Drawable drawable =
                    DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.erweimafenxiang_huawen)).mutate();
            DrawableCompat.setTintList(drawable,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_f9)));
            viewLine.setBackground(drawable);
            SUtils.setPic(ivAvatar, userDetailInfo.getXUserHeadImg(), 300, R.drawable.morentouxiang);
            SUtils.setPic(ivCover, userDetailInfo.getBgImg(), 400, R.drawable.default_icon_linear);

            STextUtils.setNotEmptText(tvTitle, userDetailInfo.getXUserRealname());
            STextUtils.setNotEmptText(tvDesc, userDetailInfo.getTitle());
            STextUtils.setSpliceText(tvPopularity, userDetailInfo.getPopularWeekValue() + "");

            // The rank is prefixed, so a rank of 3 is spliced from "NO." and "3".
            STextUtils.setSpliceText(tvRank, "NO.", userDetailInfo.getPopularWeekRank() + "");
            STextUtils.setSpliceText(tvDistance, userDetailInfo.getCompareValue() + "");
        }
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    /**
     * 截屏分享
     *
     * @param view
     * @param heighScale 当前图片拓展的高度比例
     */
    public void shareAsk(final View view, float heighScale) {
        final Context context = view.getContext();
        // With an empty download string the method only shows a failure toast, nothing is captured
        // and isShared stays false.
        if (TextUtils.isEmpty(ShareModule.DOWNLOAD)) {
            SUtils.makeToast(context, "分享失败");
        } else {
            // The QR code encodes ShareModule.DOWNLOAD and is shown as the background of vQRCode.
            Bitmap markBitmap = QRCode.createQRCode(ShareModule.DOWNLOAD);
            vQRCode.setBackground(new BitmapDrawable(getResources(), markBitmap));
            // Share layout: the QR and source rows become visible and the support button is
            // hidden, so the capture shows them and not the button.
            llQRCode.setVisibility(View.VISIBLE);
            llSupport.setVisibility(View.GONE);
            llFrom.setVisibility(View.VISIBLE);
            // The capture runs later on the UI thread, which gives the layout pass requested by
            // the visibility changes a chance to run first.
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.setDrawingCacheEnabled(true);
                    // The drawing cache holds a bitmap of the view's current contents, and it must
                    // be saved before the cache is destroyed below.
                    Bitmap preBitmap = view.getDrawingCache();

                    // The helper stores the bitmap and returns its path. The file URI is sent as a
                    // one-element EXTRA_STREAM list.
                    String path = SUtils.getAndSaveCurrentImage(preBitmap);
                    Intent intent = new Intent();

                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/*");
                    ArrayList<Uri> imageUris = new ArrayList<Uri>();
                    imageUris.add(Uri.fromFile(new File(path)));
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    context.startActivity(intent);


                    view.destroyDrawingCache();

                    view.setDrawingCacheEnabled(false);
                    // This restores the normal layout, the reverse of the three visibility changes
                    // made before the capture.
                    llQRCode.setVisibility(View.GONE);
                    llSupport.setVisibility(View.VISIBLE);
                    llFrom.setVisibility(View.GONE);
                    // Set only after startActivity, so returning from the share target triggers
                    // the report in onResume.
                    isShared = true;
                }
            });

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reporting, so each completed share is reported exactly once.
        // The call passes type 6 and the star user id as a string.
        if (isShared) {
            isShared = false;
            DialogShare.shareResult(context, 6, userDetailInfo.getXUserId() + "");
        }
    }





    /**
     * 添加水印
     *
     * @param context            上下文context
     * @param bitmap             图片bitmap
     * @param watermarkBitmap    水印bitmap
     * @param resultBmpHeightPer 图片拓展的高度比例
     */
    public Bitmap addWatermark(Context context, Bitmap bitmap, Bitmap watermarkBitmap, float resultBmpHeightPer) {
        // Only bitmap is null-checked; watermarkBitmap is dereferenced below and must be non-null.
        if (bitmap == null) {
            return null;
        }
        // The width matches the source and the height is scaled: a 1000 px tall source with
        // resultBmpHeightPer 1.52 gives 1520 px, leaving 520 px for the footer.
        Bitmap resultBm = Bitmap.createBitmap(bitmap.getWidth(), (int) (bitmap.getHeight() * resultBmpHeightPer), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(resultBm);
        // 先绘制背景色
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(resultBm, 0, 0, paint);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // Centers the QR horizontally: a 1080 px source and a 300 px QR give x = 390. Its top sits
        // at the source's bottom edge.
        int qRCodeStartX = (bitmap.getWidth() - watermarkBitmap.getWidth()) / 2;
        canvas.drawBitmap(watermarkBitmap, qRCodeStartX, bitmap.getHeight(), paint);
        paint.setColor(getResColor(R.color.grey_99));
        paint.setTextSize(context.getResources().getDimension(R.dimen.text_30));
        String tvCall = "识别二维码为TA打call";
        Rect bounds = new Rect();
        // The caption is measured so that it can be centered with the same width arithmetic as the
        // QR.
        paint.getTextBounds(tvCall, 0, tvCall.length(), bounds);
        int twidth = bounds.width();
        // The caption baseline sits at the bottom edge of the QR.
        int tvCallY = bitmap.getHeight() + watermarkBitmap.getHeight();
        paint.setLinearText(true);
        canvas.drawBitmap(watermarkBitmap, qRCodeStartX, bitmap.getHeight(), paint);
        canvas.drawText(tvCall, (bitmap.getWidth() - twidth) / 2, tvCallY, paint);
        // The logo is decoded scaled against the screen size, and get() is called right away,
        // while the new bitmap is still strongly reachable.
        SoftReference<Bitmap> mBackground = new SoftReference<Bitmap>(SUtils.decodeBackgoundBitmapFromResource(context.getResources(),
                R.drawable.share_logo, SUtils.screenWidth, SUtils.screenHeight));
        Bitmap mBg = mBackground.get();
        // The logo is placed 27 dp below the caption baseline at x = 15 dp. The second caption
        // starts at x = 47 dp with its baseline 15 dp below the logo's top.
        int zheight = tvCallY + SUtils.getDip(context, 27);
        paint.setTextSize(context.getResources().getDimension(R.dimen.text_18));
        canvas.drawBitmap(mBg, SUtils.getDip(context, 15), zheight, paint);
        String tvShareApp = "分享来自火星圈APP";
        canvas.drawText(tvShareApp, SUtils.getDip(context, 47), SUtils.getDip(context, 15) + zheight, paint);

        return resultBm;
    }


    @OnClick({R.id.ll_support})
    @Override
    public void onClick(View v) {
        // Only ll_support is handled; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.ll_support:
                // Logs the tap event before starting the share of rlShareView, passing 1.52f as
                // heighScale.
                CUtils.onClick("Support_Transmit_Transmit");
                shareAsk(rlShareView, 1.52f);
                break;
        }
    }
}
