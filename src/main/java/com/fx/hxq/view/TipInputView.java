/*
 * Builds a compound text input by inflating a layout into itself. The layout holds an edit field,
 * a tip label, a clear button, a show/hide button, an underline and a container above them for
 * extra views. The constructor wires every behaviour. The clear button empties the field, and the
 * show/hide button swaps the field's transformation method and icon. A text watcher hides or
 * reveals the clear button as text comes and goes, but only once showClearButton(true) has set
 * mShowClear. showTip switches the underline between two colours and toggles the tip label.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;

public class TipInputView extends LinearLayout {

    private EditText et;
    private LinearLayout vUp;
    private TextView tvTip;
    private ImageButton ibClear;
    private ImageButton ibVisible;

    private View vLine;

    private String mTipText;
    /**
     * Both colours are read once in the constructor, and showTip switches the underline between
     * them.
     */
    private int mTipColor;
    private int mLineColor;
    /**
     * Starts false, so typing never reveals the clear button until showClearButton(true) is
     * called.
     */
    private boolean mShowClear;

    public TipInputView(Context context) {
        this(context, null);
    }
    public TipInputView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        View view= LayoutInflater.from(context).inflate(R.layout.view_tip_input,this);
        this.vUp = (LinearLayout) view.findViewById(R.id.v_up);
        this.et= (EditText) view.findViewById(R.id.et);
        this.tvTip= (TextView) view.findViewById(R.id.tv_tip);

        this.ibClear = (ImageButton) view.findViewById(R.id.ib_clear);
        this.ibVisible = (ImageButton) view.findViewById(R.id.ib_visible);
        this.vLine = view.findViewById(R.id.v_line);
        // The line's own colour from the layout, and red while a tip shows.
        mLineColor = getResources().getColor(R.color.grey_e5);
        mTipColor = getResources().getColor(R.color.red_f9);
        ibClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setText("");
            }
        });
        ibVisible.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check compares by identity against the shared singleton. Any other method,
                // including the password one or none, falls to the else branch, so a tap from that
                // state reveals the text.
                if (et.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ibVisible.setImageResource(R.drawable.login_biyan);
                } else {
                    et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ibVisible.setImageResource(R.drawable.login_zhenyan);
                }
            }
        });
        et.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE keeps the button's space, so the field does not shift as text appears.
                // Example: typing "a" into an empty field gives length 1 and makes it VISIBLE,
                // while deleting back to length 0 makes it INVISIBLE.
                int visibility = s.length() > 0 ? VISIBLE : INVISIBLE;
                // Skipped while mShowClear is false, so the GONE state set by
                // showClearButton(false) is not overridden by typing.
                if (ibClear.getVisibility() != visibility && mShowClear) {
                    ibClear.setVisibility(visibility);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setHint(int resId){
        et.setHint(resId);
    }

    public void setHint(String hint) {
        et.setHint(hint);
    }

    /**
     * Uses the same singletons and icons as the toggle listener, so the next tap flips correctly
     * from the state set here.
     */
    public void setInputVisible(boolean visible) {
        if (visible) {
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ibVisible.setImageResource(R.drawable.login_zhenyan);
        } else {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ibVisible.setImageResource(R.drawable.login_biyan);
        }
    }

    public void showTip(boolean show) {
        if (show) {
            vLine.setBackgroundColor(mTipColor);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            vLine.setBackgroundColor(mLineColor);
            // INVISIBLE rather than GONE reserves the tip's space, so showing a tip does not move
            // the layout.
            tvTip.setVisibility(View.INVISIBLE);
        }
    }

    public void showClearButton(boolean show) {
        mShowClear = show;
        // Showing it makes the button VISIBLE even while the field is empty, and the watcher
        // adjusts it on the next text change.
        ibClear.setVisibility(mShowClear ? VISIBLE : GONE);
    }

    public void showVisibleButton(boolean show) {
        ibVisible.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void addViewToUp(View view) {
        vUp.addView(view);
    }

    public void removeViewFromUp(View view) {
        vUp.removeView(view);
    }

    public EditText getEditText() {
        return et;
    }

    public ImageButton getClearButton() {
        return ibClear;
    }

    public ImageButton getVisibleButton() {
        return ibVisible;
    }
}
