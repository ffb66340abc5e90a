/*
 * Static helpers for the question screens: the payout for a bet, a tiled background, a rank shown
 * as a medal image or a number, and sharing a screenshot of a view. Sharing runs in two steps.
 * shareAsk captures the view from its drawing cache. addWatermark then extends that capture
 * downward on a white canvas and draws a QR code of the download link and a caption beneath it,
 * and the result is saved and offered to other apps. The only state is INTEGRAL_RATE, which every
 * caller of getWinIntegral shares.
 */
package com.fx.hxq.ui.ask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.common.util.QRCode;
import com.talrarel.helper.utils.BitmapUtils;
import com.talrarel.helper.utils.SUtils;

import java.io.File;
import java.util.ArrayList;

public class AskHelper {

    /**
     * Fraction kept back from a win; because it is public and non-final, changing it changes the
     * payout for every caller of getWinIntegral.
     */
    public static float INTEGRAL_RATE = 0.2f;

    public static int getWinIntegral(int betIntegral) {
        // The bet is doubled less the rate, about 1.8 times, computed in float and truncated by
        // the cast, so a bet of 100 gives 180.
        int winIntegral = (int) (betIntegral * (2 - INTEGRAL_RATE));
        return winIntegral;
    }

    /**
     * 设置平铺图片背景
     */
    public static void setRepeatBitmap(ImageView ivCover) {
        Context context = ivCover.getContext();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.wenda_bg_bodianbeijing);
        BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmap);
        bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // setBackground exists only from API 16, so older devices fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            ivCover.setBackground(bd);
        } else {
            ivCover.setBackgroundDrawable(bd);
        }
        BitmapUtils.getInstance().addBitmap(bitmap, context.getClass().getSimpleName());
    }


    /**
     * 设置排名
     */
    public static void setRankView(TextView tvRank, ImageView ivRank, int newPos) {
        // Positions 1 to 3 show a medal image and hide the number; any other value, including 0 or
        // a negative, hides the image and shows the number as text. INVISIBLE rather than GONE
        // keeps both views' space in the layout.
        if (newPos == 1) {
            SUtils.setPicResource(ivRank, R.drawable.paihangbang_icon_yonghu01);
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.INVISIBLE);
        } else if (newPos == 2) {
            SUtils.setPicResource(ivRank, R.drawable.paihangbang_icon_yonghu02);
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.INVISIBLE);
        } else if (newPos == 3) {
            tvRank.setVisibility(View.INVISIBLE);
            SUtils.setPicResource(ivRank, R.drawable.paihangbang_icon_yonghu03);
            ivRank.setVisibility(View.VISIBLE);
        } else {
            ivRank.setVisibility(View.INVISIBLE);
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(newPos + "");
        }

    }

    /**
     * 设置排名
     */
    public static void setRankView(ImageView ivRank, int newPos) {
        if (newPos == 1) {
            SUtils.setPicResource(ivRank, R.drawable.paihangbang_icon_yonghu01);
            ivRank.setVisibility(View.VISIBLE);
        } else if (newPos == 2) {
            SUtils.setPicResource(ivRank, R.drawable.paihangbang_icon_yonghu02);
            ivRank.setVisibility(View.VISIBLE);
        } else if (newPos == 3) {
            SUtils.setPicResource(ivRank, R.drawable.paihangbang_icon_yonghu03);
            ivRank.setVisibility(View.VISIBLE);
        } else {
            ivRank.setVisibility(View.INVISIBLE);
        }
    }

    public static void shareAsk(View view, float heighScale) {
        Context context = view.getContext();
        // Without a download link there is nothing to encode in the QR code, so the share stops
        // with a failure toast.
        if (TextUtils.isEmpty(ShareModule.DOWNLOAD)) {
            SUtils.makeToast(context, "分享失败");
        } else {
            Bitmap bitmap = QRCode.createQRCode(ShareModule.DOWNLOAD);
            // The drawing cache must be on for getDrawingCache to return the rendered view; it is
            // destroyed only after the share intent has been started.
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap1 = view.getDrawingCache();
            Bitmap bitmap2 = AskHelper.addWatermark(context, bitmap1, bitmap, heighScale);
            String path = SUtils.getAndSaveCurrentImage(bitmap2);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*");
            ArrayList<Uri> lists = new ArrayList<>();
            lists.add(Uri.fromFile(new File(path)));
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, lists);
            context.startActivity(intent);
            view.destroyDrawingCache();
        }
    }

    public static Bitmap addWatermark(Context context, Bitmap src, Bitmap watermark, float scale) {
        if (src == null) {
            return null;
        }

        int w = src.getWidth();
        // The output height is the source height times scale, so scale must exceed 1 to leave room
        // below the capture: a 1000 px view with scale 1.3 gives 1300 px, 300 of them for the QR
        // code and caption.
        int h = (int) (src.getHeight() * scale);

        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();

        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        Canvas cv = new Canvas(newb);
        cv.drawColor(Color.WHITE);
        cv.drawBitmap(newb, 0, 0, paint);
        cv.drawBitmap(src, 0, 0, paint);// 在 0，0坐标开始画入src


        // Offset that centres the watermark, e.g. a 720 px capture and a 200 px QR code give (720
        // - 200) / 2 = 260.
        int startLeft = (w - watermark.getWidth()) / 2;
        cv.drawBitmap(watermark, startLeft, src.getHeight(), paint);// 在src的下方居中画入水印
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(true);
        paint.setLinearText(true);
        float size = context.getResources().getDimension(R.dimen.text_26);
        paint.setTextSize(size);

        // With CENTER alignment this x is the caption's centre, 17 dp right of the QR code's left
        // edge, and the baseline sits on the QR code's bottom edge.
        cv.drawText("快来火星圈挑战我吧！", startLeft + SUtils.getDip(context, 17), src.getHeight() + watermark.getHeight(), paint);

        return newb;
    }

}
