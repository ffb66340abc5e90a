/*
 * Adds album-specific features to the big-photo viewer: a dark title bar, per-photo like controls
 * and a "more" menu. removeViewTitle restyles the title bar and reads from the launching intent
 * whether the viewer owns the album. dealLikeView wires a LikeHelper for each photo page. It
 * routes both the first display and later clicks through notifyLike, which updates the ImageItem's
 * thumb flag, its count and the like views. onShare opens a two-entry menu whose first entry
 * deletes the current photo for the owner or opens the report screen for anyone else.
 */
package com.fx.hxq.ui.mine.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.module.album.ViewBigPhotoActivity;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.ui.dialog.BottomListDialog;
import com.fx.hxq.ui.helper.LikeHelper;
import com.fx.hxq.ui.starwar.ReportActivity;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.resize.RRelativeLayout;

/**
 * 查看集锦大图
 */

public class ViewAlbumPhotoActivity extends ViewBigPhotoActivity implements OnShareListener {
    @BindView(R.id.title)
    RRelativeLayout rlTitle;
    @BindView(R.id.view_back)
    ImageView ivBack;
    @BindView(R.id.line1)
    View line;
    @BindView(R.id.btn_share)
    Button btnShare;

    // 是否是本人
    boolean isMine;

    @Override
    protected void removeViewTitle() {
        initShareButton(this);
        // isMine is read here once, and onShare relies on it to choose between delete and report.
        isMine = JumpTo.getBoolean(this);
        tvItemCount.setVisibility(View.GONE);
        rlTitle.setBackgroundColor(getResColor(R.color.grey_1e));
        SUtils.setPicResource(ivBack, R.drawable.title_icon_return_default);
        btnShare.setBackgroundResource(R.drawable.icon_more_white);
        line.setVisibility(View.GONE);
    }


    @Override
    protected void dealLikeView(View layout, final ImageItem imageItem) {
        super.dealLikeView(layout, imageItem);
        RelativeLayout rlLike = (RelativeLayout) layout.findViewById(R.id.rl_like);
        rlLike.setVisibility(View.VISIBLE);
        final ImageView ivLike = (ImageView) layout.findViewById(R.id.iv_like);
        final TextView tvLike = (TextView) layout.findViewById(R.id.tv_like);
        final TextView tvLikeCount = (TextView) layout.findViewById(R.id.tv_like_count);
        // The literal 7 is passed to LikeHelper as given, with the photo id.
        final LikeHelper likeHelper = new LikeHelper(ivLike, tvLike, imageItem.getId(), 7);
        likeHelper.setLike(imageItem.isHasThumb());
        likeHelper.setOnSimpleClickListener(new OnSimpleClickListener() {
            @Override
            public void onClick(final int position) {
                // runOnUiThread makes sure the view updates in notifyLike run on the main thread,
                // whichever thread delivers the click.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyLike(likeHelper, ivLike, tvLike, tvLikeCount, imageItem, position, true);
                    }
                });
            }
        });
        // The first display derives the code from the stored flag (liked gives 0, otherwise 1).
        // With isClickLike false, the count is left unchanged and nothing is broadcast.
        notifyLike(likeHelper, ivLike, tvLike, tvLikeCount, imageItem, imageItem.isHasThumb() ? 0 : 1, false);
    }


    /**
     * 因为这里的行为不是真实的点赞，而是改变点赞状态的
     *
     * @param likeHelper
     * @param tvLike
     * @param imageItem
     * @param position
     * @param isClickLike 显示状态还是点赞动作（true:表示是点赞动作， false:集锦是显示状态(非动作)
     */
    private void notifyLike(LikeHelper likeHelper, ImageView ivLike, TextView tvLike, TextView tvLikeCount, ImageItem imageItem, int position, boolean isClickLike) {
        // Example: with 12 likes, a click with code 0 stores 13 and shows "13人点赞", while a
        // display-only call keeps 12. Codes other than 0 and 1 change nothing here.
        if (imageItem != null) {
            int count = imageItem.getBepraiseCounts();
            if (position == 0) {// 点赞
                if (isClickLike) count++;
                imageItem.setHasThumb(true);
                imageItem.setBepraiseCounts(count);
                STextUtils.setThousants(tvLikeCount, count, "", "人点赞");
                tvLike.setText("已赞");
                ivLike.setBackgroundResource(R.drawable.topic_icon_praise_pressed);
            } else if (position == 1) {
                imageItem.setHasThumb(false);
                if (isClickLike) count--;
                imageItem.setBepraiseCounts(count);
                STextUtils.setThousants(tvLikeCount, count, "", "人点赞");
                tvLike.setText("点赞");
                ivLike.setBackgroundResource(R.drawable.topic_icon_praise_normal);
            }

            // Only real clicks broadcast NOTIFY_ALBUM_LIKE, carrying the updated item.
            if (isClickLike) {
                Intent intent = new Intent("NOTIFY_ALBUM_LIKE");
                intent.putExtra(JumpTo.TYPE_OBJECT, imageItem);
                context.sendBroadcast(intent);
            }
            // Keeps the helper's liked state in step with the item, so the next click toggles the
            // right way.
            likeHelper.setLike(imageItem.isHasThumb());
        }
    }

    @Override
    public void onShare() {
        final BottomListDialog selectTypeDialog = new BottomListDialog(context);
        // Entry 0 is delete for the owner or report for others; entry 1 cancels.
        String[] type = new String[]{isMine ? "删除" : "举报", "取消"};
        selectTypeDialog.setDatas(type);
        selectTypeDialog.setStringType();
        selectTypeDialog.showTopContent(View.GONE);
        selectTypeDialog.showBottomContent(View.GONE);
        selectTypeDialog.show();
        selectTypeDialog.setListener(new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                if (position == 0) {
                    ImageItem imageItem = getCurItem();
                    if (isMine) {
                        deleteItem(imageItem);
                    } else {
                        if (imageItem != null) {
                            JumpTo.getInstance().commonJump(context, ReportActivity.class, imageItem.getId() + "", 7);
                        }
                    }
                }
                // Every choice, including cancel, closes the dialog.
                selectTypeDialog.cancelDialog();
            }
        });
    }
}
