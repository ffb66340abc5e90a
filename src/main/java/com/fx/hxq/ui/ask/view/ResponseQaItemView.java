package com.fx.hxq.ui.ask.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.listener.OnSimpleClickListener;

/**
 * One answer option of a question: its text, a right/wrong mark after answering, and a click
 * lock. A tap on an unlocked option tells the listener this option's index among the options of
 * its screen (0 for rq_item1 ... 3 for rq_item4).
 */
public class ResponseQaItemView extends LinearLayout {
    private TextView tvContent;
    private ImageView ivResult;
    private boolean clickAble = true;
    private OnSimpleClickListener listener;

    public ResponseQaItemView(Context context) {
        super(context);
        init(context);
    }

    public ResponseQaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ResponseQaItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_response_qa_item, this, true);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivResult = (ImageView) findViewById(R.id.iv_result);
        clearResultStatus();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickAble && listener != null) {
                    listener.onClick(getIndex());
                }
            }
        });
    }

    /**
     * Index of this option: the digit that ends its id name (rq_item3 gives 2), else its place
     * among the option views of its parent.
     */
    private int getIndex() {
        if (getId() != NO_ID) {
            try {
                String name = getResources().getResourceEntryName(getId());
                char last = name.charAt(name.length() - 1);
                if (last >= '1' && last <= '9') {
                    return last - '1';
                }
            } catch (Exception ignored) {
            }
        }
        int index = 0;
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child == this) {
                    return index;
                }
                if (child instanceof ResponseQaItemView) {
                    index++;
                }
            }
        }
        return index;
    }

    public void setListener(OnSimpleClickListener listener) {
        this.listener = listener;
    }

    public void setContent(String content) {
        tvContent.setText(content == null ? "" : content);
    }

    /**
     * The option text, never null ("" for an erased option).
     */
    public String getContent() {
        return tvContent.getText().toString();
    }

    public boolean isClickAble() {
        return clickAble;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    /**
     * Marks the option right (green) or wrong (red).
     */
    public void setResult(boolean isCorrect) {
        setBackgroundColor(isCorrect ? Color.parseColor("#4cc76a") : Color.parseColor("#ff6060"));
        tvContent.setTextColor(Color.WHITE);
        ivResult.setImageResource(isCorrect ? R.drawable.check : R.drawable.uncheck);
        ivResult.setVisibility(VISIBLE);
    }

    /**
     * Back to the unanswered look.
     */
    public void clearResultStatus() {
        setBackgroundResource(R.drawable.so_white_st1_greye1);
        tvContent.setTextColor(getResources().getColor(R.color.grey_33));
        ivResult.setVisibility(GONE);
    }
}
