/*
 * Lays out, in code, a horizontal row in which the EditText takes all the width the counter
 * leaves. limitCount drives both the LengthFilter and the "typed/limit" counter text, which is
 * refreshed on every edit. Callers read the trimmed text through getContent or isEmpty, and
 * setDiableEdit locks the field. The click listener receives an index, not a view.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarel.helper.listener.OnSimpleClickListener;

/**
 * One field of the question form (the question or an answer): a text box with the count of
 * characters typed against its limit. A tap on the count tells the listener with the field's
 * position among its siblings.
 */
public class SubmitQuestionItemView extends LinearLayout {
    static final int DEFAULT_LIMIT = 20;

    private final EditText editText;
    private final TextView tvCount;
    private int limitCount = DEFAULT_LIMIT;
    private OnSimpleClickListener listener;

    public SubmitQuestionItemView(Context context) {
        this(context, null);
    }

    public SubmitQuestionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The padding is 12 dp in pixels, with half of that on the top and bottom: at density 2
        // that is 24 px on the sides and 12 px above and below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        editText = new EditText(context);
        editText.setTextSize(15);
        editText.setSingleLine(false);
        // A width of 0 with weight 1 gives the text box all the space the counter does not take.
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tvCount = new TextView(context);
        tvCount.setTextColor(Color.GRAY);
        tvCount.setTextSize(12);
        tvCount.setPadding(padding / 2, 0, 0, 0);
        addView(tvCount, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position reported is this view's index among its parent's children (the
                    // third child reports 2), or 0 when there is no parent. Any other views in the
                    // parent also shift that index.
                    ViewGroup parent = (ViewGroup) getParent();
                    listener.onClick(parent == null ? 0 : parent.indexOfChild(SubmitQuestionItemView.this));
                }
            }
        });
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
        // Installs the default filter and writes the first counter text, "0/20".
        setLimitCount(DEFAULT_LIMIT);
    }

    /**
     * The most characters the field takes.
     */
    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
        // setFilters replaces every filter on the EditText. The LengthFilter only acts on new
        // input, so lowering the limit below the current length leaves the existing text as it is,
        // and the counter can then read something like 25/20.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitCount)});
        showCount();
    }

    private void showCount() {
        tvCount.setText(editText.length() + "/" + limitCount);
    }

    public void setContent(String content) {
        editText.setText(content == null ? "" : content);
        // Null becomes an empty string, and the cursor is moved to the end of whatever text the
        // filter let in.
        editText.setSelection(editText.length());
    }

    public String getContent() {
        return editText.getText().toString().trim();
    }

    public boolean isEmpty() {
        // A field holding only whitespace counts as empty, because getContent trims first.
        return TextUtils.isEmpty(getContent());
    }

    /**
     * The field can no longer be changed.
     */
    public void setDiableEdit() {
        // Disabled and unfocusable both, so the field takes neither input nor focus.
        editText.setEnabled(false);
        editText.setFocusable(false);
    }

    public void setListener(OnSimpleClickListener listener) {
        this.listener = listener;
    }
}
