/*
 * Bottom dialog offering three vote amounts. A tap on an amount reports it to the listener given
 * at construction and closes the dialog, while cancel only closes it.
 */
package com.fx.hxq.ui.vote;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.talrarel.helper.base.dialog.BaseBottomDialog;

public class VoteCountDialog extends BaseBottomDialog {
    @BindView(R.id.btn_one)
    Button btnOne;
    @BindView(R.id.btn_two)
    Button btnTwo;
    @BindView(R.id.btn_three)
    Button btnThree;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    private OnVoteCountSelectListener mListener;

    public VoteCountDialog(@NonNull Context context, OnVoteCountSelectListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_vote_count;
    }

    @Override
    public void initView(View rootView) {
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // -1 marks no selection, so cancel and unknown ids skip the callback.
        int count = -1;
        switch (view.getId()) {
            // The buttons map to 1, 10 and 100. For example, btn_two sets 10, calls
            // onVoteCountSelect(10), then dismisses.
            case R.id.btn_one:
                count = 1;
                break;
            case R.id.btn_two:
                count = 10;
                break;
            case R.id.btn_three:
                count = 100;
                break;
            case R.id.btn_cancel:
                dismiss();
                break;

            default:
                break;
        }
        // With a null listener an amount button does nothing and the dialog stays open.
        if (count > 0&&mListener!=null) {
            mListener.onVoteCountSelect(count);
            dismiss();
        }
    }

    /**
     * Receives the chosen amount, which is always 1, 10 or 100.
     */
    public interface OnVoteCountSelectListener {
        void onVoteCountSelect(int count);
    }
}
