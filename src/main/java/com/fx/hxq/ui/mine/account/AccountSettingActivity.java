/*
 * Shows account settings for phone, Weibo and WeChat binding, real-name certification, payment
 * password, fan club entry and delivery address. A bind-status query runs on the first resume, on
 * later resumes after a Weibo or WeChat row was tapped, and when the refresh broadcast registered
 * in initData arrives. Its answer is cached in bindInfo, which drives both the row labels and
 * where each tap leads. When the phone is bound, a second request fetches the number so it can be
 * shown masked. Results from the fan club form update the row locally without querying again.
 */
package com.fx.hxq.ui.mine.account;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.ReceivingListActivity;
import com.fx.hxq.ui.mine.UpdataPayPasswordActivity;
import com.fx.hxq.ui.mine.bean.AccountInfo;
import com.fx.hxq.ui.mine.bean.MyInfo;
import com.fx.hxq.ui.mine.util.BoxUtil;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * 账号设置
 */
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_bind_status)
    TextView tvBindStatus;
    @BindView(R.id.tv_wb_status)
    TextView tvWbStatus;
    @BindView(R.id.tv_wx_bind)
    TextView tvWxBind;
    @BindView(R.id.tv_cert_status)
    TextView tvCertStatus;

    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.ll_pay_pass)
    LinearLayout llPayPass;
    @BindView(R.id.ll_set_password)
    LinearLayout llSetPassword;
    @BindView(R.id.ll_fan_club)
    LinearLayout llFanClub;
    @BindView(R.id.rl_certification)
    RelativeLayout rlCertification;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Full number from the phone request; it is passed on to the phone and password screens while
     * the label shows only a masked copy.
     */
    private String mPhone;
    /**
     * Action that other screens broadcast to make this screen query its binding state again;
     * BindPhoneActivity sends it after a successful bind.
     */
    public static final String FRESH_ACCOUNT_SETTING = "FRESH_ACCOUNT_SETTING";

    /**
     * Request codes handed to requestData and matched in dealDatas, telling the phone reply apart
     * from the bind-status reply.
     */
    final int REQUEST_PHONE = 0;
    final int REQUEST_BIND_STATUS = 1;
    final int REQUEST_CODE_FAN_CLUB_APPLY = 0;
    final int REQUEST_CODE_FAN_CLUB_ALTER = 1;
    @BindView(R.id.iv_wb_arrow)
    ImageView ivWbArrow;
    @BindView(R.id.iv_wx_arrow)
    ImageView ivWxArrow;
    @BindView(R.id.iv_cert_arrow)
    ImageView ivCertArrow;
    @BindView(R.id.iv_fans_club_arrow)
    ImageView ivFansClubArrow;
    @BindView(R.id.tv_fans_desc)
    TextView tvFansDesc;

    /**
     * Last bind-status answer. It stays null until the first reply arrives, and taps on the phone,
     * payment password, certification and fan club rows check it first.
     */
    MyInfo bindInfo;

    @Override
    protected void onMsgReceiver(int msgCode, Intent data) {
        super.onMsgReceiver(msgCode, data);
        // Message code 0 from the registered broadcast triggers a fresh bind-status query.
        if (0 == msgCode) {
            selectIsBind();
        }
    }

    @Override
    protected int setTitleId() {
        return R.string.account_settings;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void initData() {
        initBroadcast(FRESH_ACCOUNT_SETTING);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag starts true, so the first resume loads data. It is cleared before querying, so
        // later resumes skip the request unless a Weibo or WeChat tap sets it again.
        if (mNeedRequest) {
            mNeedRequest = false;
            selectIsBind();
        }
    }

    /**
     * 是否需要请求服务器
     */
    private boolean mNeedRequest = true;

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_BIND_STATUS:
                AccountInfo accountInfo = (AccountInfo) obj;
                bindInfo = accountInfo.getAccount();
                // A null account leaves every label as the layout set it.
                if (bindInfo != null) {
                    if (bindInfo.isBindPhone()) {
                        // Only a bound phone triggers the second request; its reply fills this
                        // label in the REQUEST_PHONE branch.
                        getPhone();
                    } else {
                        tvBindStatus.setText("未绑定");
                    }

                    boolean isBindWb = bindInfo.isWbBind();
                    if (!isBindWb) {
                        tvWbStatus.setText("绑定");
                    } else {
                        // Once bound, the nickname replaces the bind prompt and the background is
                        // removed, so the label reads as plain text rather than a button.
                        String wbName = bindInfo.getWbNickName();
                        tvWbStatus.setText(wbName);
                        tvWbStatus.setBackground(null);
                    }

                    boolean isBindWx = bindInfo.isWxBind();
                    tvCertStatus.setText(bindInfo.isHasAuth() ? "已认证" : "");

                    if (!isBindWx) {
                        tvWxBind.setText( "绑定" );
                    } else {
                        String wbName = bindInfo.getWxNickName();
                        tvWxBind.setText( wbName );
                        tvWxBind.setBackground( null );
                    }

                    // 入驻
                    llFanClub.setEnabled( true );
                    // The row is reset to enabled, grey and showing its arrow on every reply,
                    // because an earlier "under review" state disables it and hides the arrow.
                    tvFansDesc.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                    ivFansClubArrow.setVisibility(View.VISIBLE);
                    // Members allowed to edit see "edit info", other members see "joined", and
                    // non-members under audit get a red "under review" label with the row
                    // disabled. Everyone else gets an empty label.
                    if (bindInfo.isFansGroup()) {
                        if (bindInfo.isFansGroupUpdateStatus()) {
                            tvFansDesc.setText( "修改信息" );
                        } else {
                            tvFansDesc.setText( "已入驻" );
                        }
                    } else {
                        if (bindInfo.isFansGroupAuditStatus()) {
                            llFanClub.setEnabled( false );
                            ivFansClubArrow.setVisibility(View.GONE);
                            tvFansDesc.setTextColor(ContextCompat.getColor(context, R.color.red_f9));
                            tvFansDesc.setText( "认证中" );
                        } else {
                            tvFansDesc.setText( "" );
                        }
                    }
                }
                break;
            case REQUEST_PHONE:
                MyInfo myInfo = (MyInfo) obj;
                mPhone = myInfo.getPhone();
                // The regex keeps the first three and last four digits of an 11-digit number, for
                // example 13812345678 becomes 138****5678.
                tvBindStatus.setText(mPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                break;
        }
    }

    /**
     * 获取绑定手机号
     */
    private void getPhone() {
        SummerParameter params = Const.getPostParameters();
        params.putLog("获取手机");
        // The reply is handled in dealDatas under REQUEST_PHONE.
        requestData(REQUEST_PHONE, MyInfo.class, params, Server.GET_PHONE, true);
    }

    /**
     * 查询绑定状态
     */
    private void selectIsBind() {
        SummerParameter params = Const.getPostParameters();
        params.putLog("账号设置信息查询");
        // The reply is handled in dealDatas under REQUEST_BIND_STATUS, which may in turn start
        // getPhone.
        requestData(REQUEST_BIND_STATUS, AccountInfo.class, params, Server.SELECT_IS_BIND, true);
    }

    @Override
    @OnClick({R.id.ll_bind_phone, R.id.ll_bind_weibo, R.id.ll_bind_wechat, R.id.ll_set_password, R.id.rl_certification, R.id.ll_pay_pass, R.id.ll_fan_club, R.id.ll_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bind_phone:// 绑定
                // Each CUtils.onClick call reports the tap with an event name and the user id
                // before any navigation.
                CUtils.onClick("account_bindphone", HxqUser.USER_ID);
                // Taps made before the bind status has loaded do nothing.
                if (bindInfo == null) {
                    break;
                }
                String text = tvBindStatus.getText().toString();
                if (!bindInfo.isBindPhone()) {
                    JumpTo.getInstance().commonJump(this, BindPhoneActivity.class);
                } else if (text.length() > 0) {
                    JumpTo.getInstance().jump(context, PhoneActivity.class, "KEY_PHONE", mPhone);
                }


                break;
            case R.id.ll_bind_weibo:// 微博
                CUtils.onClick("account_bindwb", HxqUser.USER_ID);
                // Sets the flag so that returning from the login screen queries again and
                // refreshes the Weibo label.
                mNeedRequest = true;
                JumpTo.getInstance().commonJump(context, LoginActivity.class, 1);
                break;
            case R.id.ll_bind_wechat:// 微信
                CUtils.onClick("account_bindwx", HxqUser.USER_ID);
                mNeedRequest = true;
                JumpTo.getInstance().commonJump(context, LoginActivity.class, 2);
                break;
            case R.id.ll_set_password:// 重置
                ValidatePhoneActivity.open(this, mPhone);
                break;
            case R.id.rl_certification:// 认证
                if (bindInfo == null) {
                    SUtils.makeToast(context, "请先绑定手机号");
                    return;
                }
                // Certified users go to their ID card screen and others to the certification form;
                // both receive the current bindInfo.
                JumpTo.getInstance().commonJump(context, bindInfo.isHasAuth() ? MyIdCardActivity.class : CertificationActivity.class, bindInfo);
                break;
            case R.id.ll_pay_pass:// 支付密码
                if (bindInfo == null) {
                    break;
                }
                // Without a bound phone, a confirm dialog offers to bind first; with one, the
                // payment password screen opens directly.
                if (!bindInfo.isBindPhone()) {
                    BoxUtil.showConfirmDialog(context, "马上绑定", "取消", "", "绑定手机之后才可以设置交易密码", new BoxUtil.OnConfirmDialogClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // bindInfo is read again when the button is pressed. If a refresh has
                            // marked the phone bound by then, the number is passed, otherwise the
                            // string "noBind".
                            JumpTo.getInstance().commonJump(AccountSettingActivity.this, BindPhoneActivity.class, bindInfo.isBindPhone() ? mPhone : "noBind");
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                } else {
                    startActivity(new Intent(this, UpdataPayPasswordActivity.class));
                }

                break;
            case R.id.ll_address:// 收货地址
                CUtils.onClick("account_address", HxqUser.USER_ID);
                JumpTo.getInstance().commonJump(context, ReceivingListActivity.class, 3);
                break;
            case R.id.ll_fan_club:// 后援会入驻
                if (bindInfo == null) {
                    break;
                }
                // Members allowed to edit open the form through commonResultJump with 2 and 1,
                // other members through a plain jump with 1, and non-members through
                // commonResultJump with 0.
                if (bindInfo.isFansGroup()) {
                    if (bindInfo.isFansGroupUpdateStatus()) {
                        JumpTo.getInstance().commonResultJump( context, FanClubApplyActivity.class, 2, 1 );
                    } else {
                        JumpTo.getInstance().commonJump( context, FanClubApplyActivity.class, 1 );
                    }
                } else {
                    JumpTo.getInstance().commonResultJump( context, FanClubApplyActivity.class, 0 );
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        switch (requestCode) {
            // A successful application puts the row into the same disabled, red "under review"
            // state that a fresh query would show, and a dialog asks the user to wait for review.
            case 0:
                if (resultCode == RESULT_OK) {
                    tvFansDesc.setTextColor(ContextCompat.getColor(context, R.color.red_f9));
                    tvFansDesc.setText( "认证中" );
                    llFanClub.setEnabled( false );
                    ivFansClubArrow.setVisibility(View.GONE);
                    BaseUtils.showKnowDialog( context, "", "您的入驻申请已提交，请耐心等待阿达审核~" );
                }
                break;
            case 1:
                // After a successful edit, the update flag is cleared on the cached bindInfo. The
                // next fan club tap therefore takes the plain jump with 1 until a query reports
                // otherwise.
                if (resultCode == RESULT_OK) {
                    tvFansDesc.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
                    tvFansDesc.setText( "已入驻" );
                    bindInfo.setFansGroupUpdateStatus( false );
                    BaseUtils.showKnowDialog( context, "", "后援会相关信息，更改成功~" );
                }
                break;
        }
    }
}
