/*
 * Custom view that draws an array of PetalFlake objects and keeps redrawing itself. Each
 * constructor loads the petal bitmap into the public static mPetalBitmap and registers it with
 * BitmapUtils. startPlay then sets the flake count, builds the flakes for the screen width and the
 * view's current height, and triggers the first draw. From then on each onDraw draws every flake
 * and posts another invalidate a few milliseconds later, forming a loop that lasts as long as the
 * view keeps being drawn.
 */
package com.fx.hxq.ui.group.support.petal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fx.hxq.R;
import com.talrarel.helper.utils.BitmapUtils;
import com.talrarel.helper.utils.SUtils;

import java.lang.ref.SoftReference;

public class Petal extends View {

    /**
     * Static and public, so each new Petal replaces the bitmap seen by every instance.
     */
    public static Bitmap mPetalBitmap = null;
    /**
     * Static, so a count set by startPlay on one instance is also used by any later initSnow on
     * another.
     */
    private static int NUM_PetalFlakeS = 150;
    private PetalFlake[] mPetalFlakes;
    /**
     * Delay in milliseconds between a draw and the next posted invalidate.
     */
    private static final int DELAY = 5;

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            Petal.this.invalidate();
        }
    };

    public Petal(Context context) {
        super(context);
        //初始化花瓣位图资源
        initBitmap(context);
    }

    private void initBitmap(Context context) {
        SoftReference<Bitmap> bitmapSoftReference = new SoftReference<Bitmap>(SUtils.decodeBackgoundBitmapFromResource(context.getResources(), R.drawable.quanzi_sahua, SUtils.screenWidth, SUtils.screenHeight));
        // The strong reference taken here keeps the bitmap reachable for as long as the static
        // field holds it; the soft reference itself is not kept.
        mPetalBitmap = bitmapSoftReference.get();
        BitmapUtils.getInstance().addBitmap(mPetalBitmap, context);
    }

    public Petal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmap(context);
    }

    public Petal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBitmap(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void startPlay(int num) {
        NUM_PetalFlakeS = num;
        // Call after layout, since getHeight returns 0 before the view is measured and the flakes
        // would then be created for a height of zero.
        initSnow(SUtils.screenWidth, getHeight());
    }

    private void initSnow(int width, int height) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // Replaces any earlier array, so calling startPlay again restarts with a fresh set of
        // flakes.
        mPetalFlakes = new PetalFlake[NUM_PetalFlakeS];
        for (int i = 0; i < NUM_PetalFlakeS; i++) {
            // initialize the Petal flakes
            mPetalFlakes[i] = PetalFlake.create(width, height, paint);
        }

        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn and no redraw is posted until startPlay has created the flakes.
        if (mPetalFlakes == null) {
            return;
        }

        for (PetalFlake s : mPetalFlakes) {
            s.draw(canvas);
        }

        // Schedules the next invalidate, which calls onDraw again and so keeps the animation
        // going.
        getHandler().postDelayed(runnable, DELAY);

    }

}
