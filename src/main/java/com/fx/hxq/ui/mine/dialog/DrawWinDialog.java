/*
 * Shows a prize-won notice for one prize and lets the user share it. The constructor stores the
 * prize and context before the platform calls onCreate. onCreate inflates the layout, binds the
 * views with ButterKnife and fills them from the prize. The bindings are released when the window
 * detaches. Back presses and outside touches are turned off, so the close view is what dismisses
 * it.
 */
package com.fx.hxq.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.ui.mine.bean.ChargePrizeListBean;
import com.talrarel.helper.utils.SUtils;

/**
 * 抽奖中奖弹窗
 */

public class DrawWinDialog extends Dialog {

    /**
     * Kept so onDetachedFromWindow can release the bindings made in onCreate; it is null before
     * onCreate and after release.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.v_close)
    View vClose;
    @BindView(R.id.iv_prize)
    ImageView ivPrize;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private Context mContext;
    /**
     * Prize to show; when null, onCreate leaves the image, text and confirm button as inflated,
     * with no share action.
     */
    private ChargePrizeListBean mPrize;

    public DrawWinDialog(@NonNull Context context, ChargePrizeListBean prizeInfo) {
        this(context, R.style.TagDialog);
        mPrize = prizeInfo;
        mContext = context;
    }

    /**
     * When this constructor is used directly, mPrize and mContext stay null, so onCreate skips
     * filling the views.
     */
    DrawWinDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_draw_win, null);
        mUnbinder = ButterKnife.bind(this, view);
        // The content gets a fixed 200 by 300 size from SUtils.getDip instead of the layout's own
        // size.
        setContentView(view,
                new ViewGroup.LayoutParams(SUtils.getDip(getContext(), 200), SUtils.getDip(getContext(), 300)));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (mPrize != null) {
            SUtils.setPicWithHolder(ivPrize, mPrize.getIcon(), R.drawable.default_icon_linear);
            // Shows the name, a literal X, then the winner count; a prize named Cup with count 2
            // shows CupX2.
            tvDesc.setText(mPrize.getPrizeName() + "X" + mPrize.getWinnerNum());
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Share data is built at click time: title from the activity name, text naming
                    // the prize, link to the home page constant, icon from the prize.
                    ShareEntity shareEntity = new ShareEntity().withTitle(mPrize.getActivityName())
                            .withContent(String.format("抽奖锦鲤就是我！我又抽中%s了！", mPrize.getPrizeName()))
                            .withUrl(ShareModule.HOME_PAGE)
                            .withIconUrl(mPrize.getIcon());

                    // The share dialog opens over this one, which is not dismissed.
                    DialogShare dialogShare = new DialogShare(mContext);
                    dialogShare.withShareEntity(shareEntity);
                    dialogShare.show();

                }
            });
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check and reset make a second detach skip unbinding.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
