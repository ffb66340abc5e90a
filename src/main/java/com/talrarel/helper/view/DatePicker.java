/*
 * Lays out three equally weighted NumberPickers in a horizontal row for year, month and day, all
 * starting at today's date. Every wheel change goes through one shared listener. A change of year
 * or month first recomputes the day range for that month. The outside listener is then notified
 * with no arguments and reads the date back through the getters. The month wheel holds 1 to 12,
 * and the getters and setCalendar convert to and from Calendar's numbering.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year, month and day wheels side by side. The day wheel follows the length of the chosen
 * month; every change is reported to the listener. Months are 0-based, as in Calendar.
 */
public class DatePicker extends LinearLayout {

    /**
     * Lower end of the year wheel; the upper end is the current year, fixed when the picker is
     * constructed.
     */
    private static final int MIN_YEAR = 1900;

    private final NumberPicker mYearPicker;
    private final NumberPicker mMonthPicker;
    private final NumberPicker mDayPicker;
    private OnDateChangedListener mListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();

        mYearPicker = createPicker(context);
        mYearPicker.setMinValue(MIN_YEAR);
        mYearPicker.setMaxValue(now.get(Calendar.YEAR));

        mMonthPicker = createPicker(context);
        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(12);

        mDayPicker = createPicker(context);
        // No maximum is set here; setCalendar at the end of the constructor sets it through
        // updateDayRange.
        mDayPicker.setMinValue(1);

        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A day change cannot alter the month's length, so only year and month changes
                // recompute the range.
                if (picker != mDayPicker) {
                    updateDayRange();
                }
                if (mListener != null) {
                    mListener.getTime();
                }
            }
        };
        mYearPicker.setOnValueChangedListener(changeListener);
        mMonthPicker.setOnValueChangedListener(changeListener);
        mDayPicker.setOnValueChangedListener(changeListener);

        addView(mYearPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mMonthPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mDayPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setCalendar(now);
    }

    private NumberPicker createPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the wheel's inner children, so its text field cannot take focus.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // With wrapping off, the wheels stop at their ends; for example, day 31 does not roll over
        // to 1.
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first drops today's fields, so only the chosen year and month decide the
        // month's length. For example, February 2000 gives 29 and February 1900 gives 28.
        calendar.clear();
        calendar.set(Calendar.YEAR, mYearPicker.getValue());
        calendar.set(Calendar.MONTH, mMonthPicker.getValue() - 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The selected day is lowered before the maximum shrinks; for example, day 31 becomes 30
        // when April is chosen.
        if (mDayPicker.getValue() > maxDay) {
            mDayPicker.setValue(maxDay);
        }
        mDayPicker.setMaxValue(maxDay);
    }

    /**
     * Shows the calendar's date (years before 1900 show as 1900, later than this year as this
     * year).
     */
    public void setCalendar(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        // Clamps the year into the wheel's range; for example, 1850 shows as 1900.
        year = Math.max(mYearPicker.getMinValue(), Math.min(year, mYearPicker.getMaxValue()));
        mYearPicker.setValue(year);
        mMonthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        updateDayRange();
        // The day is clamped again because the year may have been clamped. For example, a February
        // 29 whose year is past this year becomes February 28 when this year is not a leap year.
        mDayPicker.setValue(Math.min(calendar.get(Calendar.DAY_OF_MONTH), mDayPicker.getMaxValue()));
    }

    public int getYear() {
        return mYearPicker.getValue();
    }

    /**
     * @return the month, 0 for January
     */
    public int getMonth() {
        return mMonthPicker.getValue() - 1;
    }

    public int getDay() {
        return mDayPicker.getValue();
    }

    public void receiveListener(OnDateChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * Told on every change of the date; read it back with getYear, getMonth and getDay.
     */
    public interface OnDateChangedListener {
        void getTime();
    }
}
