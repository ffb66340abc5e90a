/*
 * Full-screen dialog shown after a round that raised the user's grade. It shows the previous and
 * new grade names, the total integral and, when present, the newly unlocked difficulty, and offers
 * picture sharing or closing. The two-argument constructor stores the result, and onCreate binds
 * the views and fills them from it.
 */
package com.fx.hxq.ui.ask;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.ui.ask.bean.QuestionResultInfo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * @ClassName: RankUpdateDialog
 */

public class RankUpdateDialog extends Dialog implements View.OnClickListener {
    protected Context context;
    /**
     * Result whose grade fields fill the dialog; set only by the two-argument constructor and read
     * in initView.
     */
    QuestionResultInfo info;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_grade_old)
    TextView tvGradeOld;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_grade_new)
    TextView tvGradeNew;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_center_content)
    RelativeLayout rlCenterContent;
    @BindView(R.id.rl_share_part)
    RelativeLayout rlSharePart;

    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_unlock)
    TextView tvUnlock;

    public RankUpdateDialog(Context context, QuestionResultInfo info) {
        super(context, R.style.TagFullScreenDialog);
        this.context = context;
        this.info = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind so the bound ids exist, and binding
        // must happen before initView touches the views.
        setContentView(R.layout.dialog_rank_update);
        ButterKnife.bind(this);
        setDialogBottom();
        initView();
    }

    private void initView() {
        STextUtils.setNotEmptText(tvGradeOld, info.getPreGradeName());
        STextUtils.setNotEmptText(tvGradeNew, info.getCurrentGradeName());
        tvCoin.setText(context.getString(R.string.answer_coin_get, "" + info.getTotalIntegral()));
        String unLock = info.getUnLockDifficulty();
        // The unlock line is hidden when the result has no unlocked difficulty; otherwise that
        // value is formatted into answer_unlock.
        if (TextUtils.isEmpty(unLock)) {
            tvUnlock.setVisibility(View.GONE);
        } else {
            tvUnlock.setText(context.getString(R.string.answer_unlock, info.getUnLockDifficulty()));
        }
    }

    /**
     * Leaves info unset, while initView reads info during onCreate, so info must be set before the
     * dialog is shown.
     */
    public RankUpdateDialog(@NonNull Context context) {
        super(context, R.style.TagFullScreenDialog);
    }

    /**
     * 设置弹窗宽度并居中显示
     */
    protected void setDialogBottom() {
        Window window = this.getWindow();
        if (window != null) {
            // Writes screen width and centred gravity into the window's attributes object.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = SUtils.screenWidth;
            lp.gravity = Gravity.CENTER;
        }
    }

    @OnClick({R.id.tv_share, R.id.tv_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                // Shares rlSharePart with factor 2f; the dialog stays open.
                AskHelper.shareAsk(rlSharePart, 2f);
                break;
            case R.id.tv_sure:
                cancel();
                break;

        }
    }
}
