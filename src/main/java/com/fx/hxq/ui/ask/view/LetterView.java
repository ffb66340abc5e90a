/*
 * Draws a column of 28 equal-height entries (the arrow, then A to Z and "#") and maps a touch's y
 * position to the entry under it. onTouchEvent keeps that entry in choose, which onDraw paints red
 * while the rest stay grey. The listener hears only when choose changes, and lifting or cancelling
 * clears the highlight without a call.
 */
package com.fx.hxq.ui.ask.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar: an arrow on top (back to the start of the list) followed by the letters A-Z
 * and "#". Touching or sliding over it reports the entry under the finger to the listener, once
 * per change of entry.
 */
public class LetterView extends View {
    /**
     * Shown at index 0; notifyListener sends a touch there to clickArrow instead of
     * clickCharacter.
     */
    static final String ARROW = "↑";
    static final String[] LETTERS = {ARROW, "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private Paint paint;
    /**
     * -1 when nothing is highlighted.
     */
    private int choose = -1;
    private CharacterClickListener characterListener;

    public LetterView(Context context) {
        super(context);
        init();
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11sp converted to pixels, so the letters follow the screen density and the user's font
        // scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setCharacterListener(CharacterClickListener characterListener) {
        this.characterListener = characterListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = LETTERS.length;
        // Each entry gets an equal slice: a 560px-high view gives 20px per entry.
        float itemHeight = getHeight() / (float) count;
        float x = getWidth() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == choose ? Color.parseColor("#ff6060") : Color.parseColor("#666666"));
            // Centres the text in its slice: ascent is negative, so subtracting half of descent
            // plus ascent moves the baseline down by half the text's height.
            float y = itemHeight * i + itemHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = LETTERS.length;
        int height = getHeight();
        // Before layout there is nothing to map the touch to, but the event is still consumed.
        if (height <= 0) {
            return true;
        }
        // Scales y to an entry: y=100 on a 560px view gives 100/560*28 = 5, which is "E". The cast
        // truncates, and the clamp below catches fingers dragged above or below the view.
        int index = (int) (event.getY() / height * count);
        if (index < 0) {
            index = 0;
        } else if (index >= count) {
            index = count - 1;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != choose) {
                    choose = index;
                    notifyListener(index);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
        }
        // Consuming every event, DOWN included, keeps the MOVE and UP that follow coming to this
        // view.
        return true;
    }

    private void notifyListener(int index) {
        if (characterListener == null) {
            return;
        }
        if (index == 0) {
            characterListener.clickArrow();
        } else {
            characterListener.clickCharacter(LETTERS[index]);
        }
    }

    public interface CharacterClickListener {
        void clickCharacter(String character);

        void clickArrow();
    }
}
