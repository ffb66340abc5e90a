/*
 * Bottom-docked dialog-style screen where the user spends flowers or points on a star's support
 * tasks. initData reads the star id and a SupportFlowerInfo from the intent, shows the flower
 * balance and fills the option list. Tapping an option calls onGiveClick, which checks the balance
 * in that item's currency, remembers the item in mCurSupportItem, shows a loading dialog and sends
 * the request. dealDatas then deducts the spent amount locally, floored at zero, and plays a petal
 * animation sized by the item's award.
 */
package com.fx.hxq.ui.group.support;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.dialog.flower.FlowerAdapter;
import com.fx.hxq.ui.group.support.bean.SupportFlowerInfo;
import com.fx.hxq.ui.group.support.bean.SupportItem;
import com.fx.hxq.ui.group.support.petal.Petal;
import com.fx.hxq.ui.web.VipIntroActivity;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.view.NRecycleView;

/**
 * 赠送鲜花
 */
public class GiveFlowerActivity extends BaseActivity implements FlowerAdapter.OnGiveClickListener {
    @BindView(R.id.view_petal)
    Petal viewPetal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_detail)
    Button btnDetail;
    @BindView(R.id.nv_options)
    NRecycleView nvOptions;

    private long mStarId;
    /**
     * Flower balance and option list handed in by the caller; the balance is also lowered locally
     * after each successful gift.
     */
    private SupportFlowerInfo mFlowerInfo;
    /**
     * Created lazily on the first gift tap; dealDatas and dealErrors cancel it.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_give_flower;
    }

    @Override
    protected void initData() {
        removeTitle();
        setDialogBottom();
        mStarId = JumpTo.getLong(this);
        mFlowerInfo = (SupportFlowerInfo) JumpTo.getObject(this);
        // Without the info object the screen stays empty, with no listeners and no options.
        if (mFlowerInfo == null) return;
        tvTitle.setText("我的鲜花：" + mFlowerInfo.getFlowerAmount());
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonJump(context, VipIntroActivity.class,"zsxhjlsbrq");
            }
        });

        nvOptions.setList();
        FlowerAdapter adapter = new FlowerAdapter(context, this);
        nvOptions.setAdapter(adapter);
        // Options come from the info object, and each tap on one comes back through onGiveClick.
        adapter.notifyDataChanged(mFlowerInfo.getList());
    }

    /**
     * Stretches the window to the screen width and pins it to the bottom edge.
     */
    protected void setDialogBottom() {
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = SUtils.screenWidth;
            lp.gravity = Gravity.BOTTOM;
        }
    }

    /**
     * Request code for the gift call, the only code dealDatas handles.
     */
    final int REQUEST_GIVE_FLOWER = 0;

    /**
     * taskId is the chosen SupportItem's id, and the reply is read only as a plain BaseResp.
     */
    private void requestGiveFlower(long taskId) {
        SummerParameter param = Const.getPostParameters();
        param.put("taskId", taskId);
        param.put("xUserId", mStarId);
        param.putLog("赠送鲜花");
        requestData(REQUEST_GIVE_FLOWER, BaseResp.class, param, Server.USER_SUPPORT, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object resp) {
        mLoadingDialog.cancelLoading();
        switch (requestCode) {
            case REQUEST_GIVE_FLOWER:
                // mCurSupportItem is the item from the last onGiveClick, so the deduction matches
                // what was sent.
                if (mCurSupportItem != null) {
                    // consumeType 1 spends flowers from mFlowerInfo and 2 spends the shared
                    // HxqUser.USER_INTEGRAL, both floored at 0; for example 30 flowers minus a
                    // cost of 50 leaves 0 rather than -20.
                    if (mCurSupportItem.getConsumeType() == 1) {
                        int left = mFlowerInfo.getFlowerAmount() - mCurSupportItem.getConsumePoint();
                        mFlowerInfo.setFlowerAmount(left < 0 ? 0 : left);
                        tvTitle.setText("我的鲜花：" + mFlowerInfo.getFlowerAmount());
                    } else if (mCurSupportItem.getConsumeType() == 2) {
                        //扣除消耗的积分
                        int point = (int) (HxqUser.USER_INTEGRAL - mCurSupportItem.getConsumePoint());
                        HxqUser.USER_INTEGRAL = point < 0 ? 0 : point;
                    }
                    // Petal count by award: up to 99 gives 5, 100 to 999 gives 10, 1000 and up
                    // gives 15; for example an award of 500 passes the >99 test but not >999, so
                    // 10 petals play.
                    int petal = 5;
                    if (mCurSupportItem.getAwardPoint() > 999) {
                        petal = 15;
                    } else if (mCurSupportItem.getAwardPoint() > 99) {
                        petal = 10;
                    }
                    viewPetal.startPlay(petal);
                }
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean isCode) {
        super.dealErrors(requstCode, requestType, errString, isCode);
        // On failure the loading dialog is dismissed too and both balances are left unchanged.
        mLoadingDialog.cancelLoading();
    }

    /**
     * Item from the most recent tap, read again when the gift reply comes back.
     */
    private SupportItem mCurSupportItem;

    @Override
    public void onGiveClick(SupportItem item) {
        mCurSupportItem = item;
        // Balance checks run before any request: too few flowers or points shows a toast and
        // stops, and any consumeType other than 1 or 2 is ignored without a message.
        if (mCurSupportItem.getConsumeType() == 1) {
            if (mCurSupportItem.getConsumePoint() > mFlowerInfo.getFlowerAmount()) {
                SUtils.makeToast(context, "鲜花不足");
                return;
            }
        } else if (mCurSupportItem.getConsumeType() == 2) {
            if (mCurSupportItem.getConsumePoint() > HxqUser.USER_INTEGRAL) {
                SUtils.makeToast(context, "积分不足");
                return;
            }
        } else return;
        // Built once and reused for later taps.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.startLoading();
        requestGiveFlower(mCurSupportItem.getId());
    }
}
