/*
 * Draws a prize wheel: a square content bitmap rotated about the view's center, with an arrow, a
 * button and a label bitmap drawn over it. A press inside the button square grows the button with
 * a bounce, and release shrinks it back. Only after that shrink ends is the listener asked whether
 * to spin. In auto-finish mode startDraw animates straight to an angle derived from the win
 * position; otherwise onDraw adds a fixed step every frame until finishDraw supplies the position
 * and decelerates to it. isDrawing blocks new presses from the start of a spin until onDrawFinish,
 * and one mValueAnimator field holds whichever press or spin animation is current.
 */
package com.fx.hxq.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.fx.hxq.R;

import java.util.Random;

public class DrawView extends View {
    /**
     * Spin length in milliseconds for startDraw and finishDraw; it also sets the per-frame step of
     * the open-ended spin in onDraw.
     */
    private static final short DEFAULT_DURATION = 3000;
    private static final short MIN_CIRCLE_COUNT = 3;
    /**
     * Used only in onDraw's open-ended spin step, as the 6 in 270 * 6.
     */
    private static final short MAX_CIRCLE_COUNT = 6;
    /**
     * Peak button scale: a press animates 1.0 up to this, and release animates back down.
     */
    private static final float BTN_SCALE = 1.3F;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the slice that should stop under the arrow; combined with mPrizeAmount in the
     * end-angle formula.
     */
    private int mWinPosition;
    /**
     * Clockwise content rotation in degrees, written by the spin animators or by onDraw's step,
     * and set back to 0 by reset().
     */
    private float mDrawContentRotation;
    private Bitmap mDrawContent;
    private float mCenterX;
    private float mCenterY;
    /**
     * Half the side of the square button and its touch area, set in onSizeChanged to 11% of the
     * shorter side; a 1000x800 view gives 88.
     */
    private float mDrawBtnHalfSize;
    /**
     * onDraw applies this only while isValidDown is true.
     */
    private float mBtnScale;
    private int mWidth;
    private int mHeight;

    private short mDuration;
    /**
     * True from startDraw until onDrawFinish; blocks new presses and selects the "drawing"
     * bitmaps.
     */
    private boolean isDrawing;
    /**
     * True by default; when false, startDraw spins without an end until finishDraw is called.
     */
    private boolean isAutoFinsih;
    private boolean isUnlimitRotate;
    /**
     * True from an accepted ACTION_DOWN until the release animation ends or ACTION_CANCEL arrives.
     */
    private boolean isValidDown;
    /**
     * Slice count, 8 by default; 360 / this is integer division, so a value of 0 throws
     * ArithmeticException when a spin is set up.
     */
    private short mPrizeAmount;
    /**
     * Shared by the press, release and spin animations; each new one replaces the field.
     */
    private ValueAnimator mValueAnimator;
    private OnDrawListener mListener;

    private Bitmap mDrawBtnBitmap;
    private Bitmap mDrawingBtnBitmap;
    private Bitmap mDrawArrowBitmap;
    private Bitmap mDrawingArrowBitmap;
    private Bitmap mDrawTextBitmap;
    private Bitmap mDrawingTextBitmap;

    public DrawView(Context context) {
        this(context,null);
    }

    public DrawView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setDither(true);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mBtnScale = 1.0F;
        mDuration = DEFAULT_DURATION;
        isAutoFinsih = true;
        mPrizeAmount = 8;

        mDrawBtnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_btn_draw);
        mDrawingBtnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_btn_drawing);
        mDrawArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_draw_arrow);
        mDrawingArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_drawing_arrow);
        mDrawTextBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_draw);
        mDrawingTextBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_drawing);
    }

    public void setDrawContent(Bitmap bitmap) {
        mDrawContent = bitmap;
        invalidate();
    }

    public void setPrizeAmount(int amount) {
        // The cast keeps only the low 16 bits, so values above 32767 wrap.
        mPrizeAmount = (short) amount;
    }

    /**
     * Read when an end angle is computed; in auto mode startDraw uses it, and finishDraw
     * overwrites it first.
     */
    public void setWinPosition(int position){
        mWinPosition = position;
    }

    public void setAutoFinsih(boolean autoFinsih) {
        isAutoFinsih = autoFinsih;
    }

    /**
     * isValidDown is left as is. Android's cancel() also runs the animator's end listeners, so
     * cancelling a running spin still calls onDrawFinish and the listener.
     */
    public void reset() {
        mDrawContentRotation = 0;
        isDrawing = false;
        isUnlimitRotate = false;
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        invalidate();
    }

    public void setDrawListener(OnDrawListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press is taken only when none is active and no spin is running, and only
                // inside the square of ±mDrawBtnHalfSize around the center.
                if (!isValidDown && !isDrawing) {
                    if (x >= mCenterX - mDrawBtnHalfSize && x <= mCenterX + mDrawBtnHalfSize
                            && y >= mCenterY - mDrawBtnHalfSize && y <= mCenterY + mDrawBtnHalfSize) {
                        isValidDown = true;
                        // Stops any earlier press animation so that two animators never write
                        // mBtnScale at once.
                        if (mValueAnimator != null) {
                            mValueAnimator.cancel();
                        }
                        mValueAnimator = ValueAnimator.ofFloat(1.0F, BTN_SCALE).setDuration(200);
                        mValueAnimator.setInterpolator(new BounceInterpolator());
                        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                mBtnScale = (float) animation.getAnimatedValue();
                                // Repaints just the button square, not the whole view.
                                invalidate(new Rect((int) (mCenterX - mDrawBtnHalfSize), (int) (mCenterY - mDrawBtnHalfSize),
                                        (int) (mCenterX + mDrawBtnHalfSize), (int) (mCenterY + mDrawBtnHalfSize)));
                            }
                        });
                        mValueAnimator.start();
                        // Returning true claims the gesture so the later ACTION_UP reaches this
                        // view; a down outside the button goes to super instead.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Release is not hit-tested: any ACTION_UP after an accepted press counts,
                // wherever the finger lifts.
                if (!isDrawing && isValidDown) {
                    if (mValueAnimator != null) {
                        mValueAnimator.cancel();
                    }
                    mValueAnimator = ValueAnimator.ofFloat(BTN_SCALE, 1.0F).setDuration(200);
                    mValueAnimator.setInterpolator(new DecelerateInterpolator());
                    mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            mBtnScale = (float) animation.getAnimatedValue();
                            invalidate(new Rect((int) (mCenterX - mDrawBtnHalfSize), (int) (mCenterY - mDrawBtnHalfSize),
                                    (int) (mCenterX + mDrawBtnHalfSize), (int) (mCenterY + mDrawBtnHalfSize)));
                        }
                    });
                    // The click fires only once the shrink has ended, after isValidDown is cleared
                    // and the button square repainted.
                    mValueAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isValidDown = false;
                            invalidate(new Rect((int) (mCenterX - mDrawBtnHalfSize), (int) (mCenterY - mDrawBtnHalfSize),
                                    (int) (mCenterX + mDrawBtnHalfSize), (int) (mCenterY + mDrawBtnHalfSize)));

                            onDrawClick();
                        }
                    });
                    mValueAnimator.start();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Drops the press without animating; since onDraw ignores mBtnScale once
                // isValidDown is false, the button draws at normal size.
                isValidDown = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * With no listener every click spins; with one, its return value decides.
     */
    protected void onDrawClick() {
        if (mListener != null) {
            boolean start = mListener.onDrawClick();
            if (start) {
                startDraw();
            }
        } else {
            startDraw();
        }
    }

    public void startDraw() {
        isDrawing = true;
        if (isAutoFinsih) {
            Random random = new Random();
            // random.nextInt(3) gives 0 to 2, so 3 to 5 full turns. With 8 slices (360 / 8 = 45),
            // win position 2 and random 1, the end is 4 * 360 - 2.5 * 45 = 1327.5, which is -112.5
            // modulo 360. That brings the middle of slice 2, counted clockwise from the bitmap's
            // top, to the top under the arrow.
            float endFloat = (3 + random.nextInt(3)) * 360 - (mWinPosition + 0.5F) * (360 / mPrizeAmount);
            mValueAnimator = ValueAnimator.ofFloat(0F, endFloat)
                    .setDuration(mDuration);
            mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mDrawContentRotation = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mValueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    onDrawFinish();
                }
            });
            mValueAnimator.start();
        } else {
            // No animator here: onDraw advances the rotation on each frame until finishDraw.
            isUnlimitRotate = true;
            invalidate();
        }
    }

    /**
     * Sets the result and ends the open-ended spin with a decelerating animation to the same kind
     * of end angle as startDraw.
     */
    public void finishDraw(int position) {
        setWinPosition(position);

        Random random = new Random();
        float endFloat = (3 + random.nextInt(3)) * 360 - (mWinPosition + 0.5F) * (360 / mPrizeAmount);
        // Starting from the rotation modulo 360 keeps the visible angle while dropping the turns
        // the open-ended spin has added; 8000 degrees restarts at 80, then runs forward to the end
        // angle.
        mValueAnimator = ValueAnimator.ofFloat(mDrawContentRotation % 360F, endFloat)
                .setDuration(mDuration);
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mDrawContentRotation = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onDrawFinish();
            }
        });
        // Clearing the flag stops onDraw's own per-frame increments, which would otherwise add to
        // the animator's values.
        isUnlimitRotate = false;
        mValueAnimator.start();
    }

    /**
     * Reached from a spin animator's end listener, including when that animator is cancelled.
     */
    protected void onDrawFinish() {
        isDrawing = false;
        if(mListener != null) {
            mListener.onDrawFinish();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        mCenterX = mWidth / 2.0F;
        mCenterY = mHeight / 2.0F;
        mDrawBtnHalfSize = Math.min(w, h) * 0.11F;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing at all is drawn, not even the button, until content is set.
        if(mDrawContent == null || mDrawContent.isRecycled()) {
            return;
        }
        // The content fills the largest centered square; a 1000x800 view gives an 800-pixel
        // square.
        float drawContentHalfSize = Math.min(mWidth, mHeight) / 2.0F;
        //draw content
        {
            canvas.save();
            // Only the content sits between save and restore, so the arrow, button and label do
            // not turn.
            canvas.rotate(mDrawContentRotation, mWidth / 2, mHeight / 2);
            canvas.drawBitmap(mDrawContent,
                    new Rect(0, 0, mDrawContent.getWidth(), mDrawContent.getHeight()),
                    new Rect((int) (mCenterX - drawContentHalfSize), (int) (mCenterY - drawContentHalfSize),
                            (int) (mCenterX + drawContentHalfSize), (int) (mCenterY + drawContentHalfSize)), mPaint);
            canvas.restore();
        }
        //draw btn,arrow and textview
        {
            // The label's half size is 48% of the button's; the drawing-state label below is also
            // stretched 1.4 times wider.
            float drawTextHalfSize = mDrawBtnHalfSize * 0.48F;
            // The arrow rectangle runs from 2.2 button half-sizes above the center to 0.5 below,
            // so the button drawn next covers its lower part.
            if (isDrawing) {
                //arrow
                canvas.drawBitmap(mDrawingArrowBitmap,
                        new Rect(0, 0, mDrawingArrowBitmap.getWidth(), mDrawingArrowBitmap.getHeight()),
                        new Rect((int) (mCenterX - mDrawBtnHalfSize * 0.39), (int) (mCenterY - mDrawBtnHalfSize * 2.2),
                                (int) (mCenterX + mDrawBtnHalfSize * 0.39), (int) (mCenterY + mDrawBtnHalfSize * 0.5)), mPaint);
                //button
                canvas.drawBitmap(mDrawingBtnBitmap,
                        new Rect(0, 0, mDrawingBtnBitmap.getWidth(), mDrawingBtnBitmap.getHeight()),
                        new Rect((int) (mCenterX - mDrawBtnHalfSize), (int) (mCenterY - mDrawBtnHalfSize),
                                (int) (mCenterX + mDrawBtnHalfSize), (int) (mCenterY + mDrawBtnHalfSize)), mPaint);
                //text
                canvas.drawBitmap(mDrawingTextBitmap,
                        new Rect(0, 0, mDrawingTextBitmap.getWidth(), mDrawingTextBitmap.getHeight()),
                        new Rect((int) (mCenterX - drawTextHalfSize * 1.4F), (int) (mCenterY - drawTextHalfSize),
                                (int) (mCenterX + drawTextHalfSize * 1.4F), (int) (mCenterY + drawTextHalfSize)), mPaint);

            } else {
                //arrow
                canvas.drawBitmap(mDrawArrowBitmap,
                        new Rect(0, 0, mDrawArrowBitmap.getWidth(), mDrawArrowBitmap.getHeight()),
                        new Rect((int) (mCenterX - mDrawBtnHalfSize * 0.39), (int) (mCenterY - mDrawBtnHalfSize * 2.2),
                                (int) (mCenterX + mDrawBtnHalfSize * 0.39), (int) (mCenterY + mDrawBtnHalfSize * 0.5)), mPaint);
                //button
                if (isValidDown) {
                    // The scale is not restored, so the label drawn next grows with the button;
                    // nothing else is drawn after it.
                    canvas.scale(mBtnScale, mBtnScale, mCenterX, mCenterY);
                }
                canvas.drawBitmap(mDrawBtnBitmap,
                        new Rect(0, 0, mDrawBtnBitmap.getWidth(), mDrawBtnBitmap.getHeight()),
                        new Rect((int) (mCenterX - mDrawBtnHalfSize), (int) (mCenterY - mDrawBtnHalfSize),
                                (int) (mCenterX + mDrawBtnHalfSize), (int) (mCenterY + mDrawBtnHalfSize)), mPaint);
                //text
                canvas.drawBitmap(mDrawTextBitmap,
                        new Rect(0, 0, mDrawTextBitmap.getWidth(), mDrawTextBitmap.getHeight()),
                        new Rect((int) (mCenterX - drawTextHalfSize), (int) (mCenterY - drawTextHalfSize),
                                (int) (mCenterX + drawTextHalfSize), (int) (mCenterY + drawTextHalfSize)), mPaint);

            }
        }
        //unlimit rotate
        if(isUnlimitRotate) {
            // In integer math, 270 * 6 / (3000 / 16) = 1620 / 187 = 8, so the content turns 8
            // degrees per onDraw. invalidate() keeps frames coming until the flag is cleared, so
            // the speed follows the frame rate.
            mDrawContentRotation += (float) (270 * MAX_CIRCLE_COUNT / (mDuration / 16));
            invalidate();
        }
    }


    /**
     * onDrawClick runs after a released click and returns whether to spin; onDrawFinish runs when
     * a spin animator ends.
     */
    public interface OnDrawListener{
        /**
         *
         * @return start Draw or not
         */
        boolean onDrawClick();

        /**
         * Called after isDrawing is cleared, so a new press is accepted again by then.
         */
        void onDrawFinish();
    }


}
