package com.fx.hxq.ui.group.support.petal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

/**
 * One falling petal of the Petal view: starts at a random place above the view, drifts sideways
 * while falling and turning, and stays hidden once it has left the bottom edge. Without the petal
 * bitmap it is drawn as a small dot with the given paint.
 */
public class PetalFlake {
    private static final Random RANDOM = new Random();
    private static final float MIN_SIZE = 0.3f;
    private static final float MAX_SIZE = 0.8f;

    private final int height;
    private final Paint paint;
    private final Matrix matrix = new Matrix();
    private float x;
    private float y;
    private final float speed;
    private final float drift;
    private final float scale;
    private float angle;
    private final float spin;
    private double phase;

    private PetalFlake(int width, int height, Paint paint) {
        this.height = height;
        this.paint = paint;
        int w = Math.max(width, 1);
        x = RANDOM.nextInt(w);
        y = -RANDOM.nextInt(Math.max(height, 1) / 2 + 1) - 20;
        speed = 2f + RANDOM.nextFloat() * 4f;
        drift = 0.5f + RANDOM.nextFloat() * 1.5f;
        scale = MIN_SIZE + RANDOM.nextFloat() * (MAX_SIZE - MIN_SIZE);
        angle = RANDOM.nextInt(360);
        spin = RANDOM.nextFloat() * 4f - 2f;
        phase = RANDOM.nextDouble() * Math.PI * 2;
    }

    public static PetalFlake create(int width, int height, Paint paint) {
        return new PetalFlake(width, height, paint);
    }

    public void draw(Canvas canvas) {
        if (height > 0 && y > height) {
            return;
        }
        move();
        Bitmap bitmap = Petal.mPetalBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            // A petal is 30 to 80 px wide whatever the bitmap's size.
            float s = scale * 100f / Math.max(bitmap.getWidth(), 1);
            matrix.reset();
            matrix.postScale(s, s);
            matrix.postRotate(angle, bitmap.getWidth() * s / 2f, bitmap.getHeight() * s / 2f);
            matrix.postTranslate(x, y);
            canvas.drawBitmap(bitmap, matrix, paint);
        } else {
            canvas.drawCircle(x, y, 6 * scale + 2, paint);
        }
    }

    private void move() {
        phase += 0.05;
        x += (float) (Math.sin(phase) * drift);
        y += speed;
        angle += spin;
    }
}
