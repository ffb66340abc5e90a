/*
 * Builds, in code, a vertical pair: an EditText of at least five lines with a transparent
 * background, and a grey right-aligned counter below it. The counter shows the typed length over
 * MAX_LENGTH, for example "12/500". It is refreshed after every text change and once at
 * construction.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A multi-line text box with a hint and a count of the characters left under it.
 */
public class HintEditTextView extends LinearLayout {
    /**
     * Both the input filter and the counter's denominator use this value, so changing it keeps the
     * two in step.
     */
    static final int MAX_LENGTH = 500;

    private final EditText editText;
    private final TextView tvCount;

    public HintEditTextView(Context context) {
        this(context, null);
    }

    public HintEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(5);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextSize(15);
        // The LengthFilter cuts typed or pasted input at MAX_LENGTH characters. setFilters
        // replaces any filters that were set earlier.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvCount = new TextView(context);
        tvCount.setGravity(Gravity.END);
        tvCount.setTextColor(Color.GRAY);
        tvCount.setTextSize(12);
        addView(tvCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
        // Called here so the counter reads "0/500" before any typing, since the watcher only fires
        // on changes.
        showCount();
    }

    private void showCount() {
        // length() counts the untrimmed text, so spaces count toward the number shown even though
        // getContent trims them.
        tvCount.setText(editText.length() + "/" + MAX_LENGTH);
    }

    public void setTextHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * The text typed, trimmed.
     */
    public String getContent() {
        return editText.getText().toString().trim();
    }

    public EditText getEditText() {
        return editText;
    }
}
