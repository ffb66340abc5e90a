package com.fx.hxq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fx.hxq.MyApplication;
import com.fx.hxq.common.constant.SharePreConst;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.ui.helper.LoginHelper;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.talrarel.helper.utils.SUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's answer to a sign-in or a share. A sign-in keeps the authorisation code in token and
 * logs in (or binds, by the state LoginActivity sent) through LoginHelper; a successful share is
 * reported with the type and id DialogShare stored before sending.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * The authorisation code of the last WeChat sign-in; cleared on logout.
     */
    public static String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (MyApplication.mWxApi == null || !MyApplication.mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                token = authResp.code;
                LoginHelper helper = new LoginHelper("WX", this);
                if (LoginActivity.WX_STATE_BIND.equals(authResp.state)) {
                    helper.startBind();
                } else {
                    helper.startLogin();
                }
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                DialogShare.shareResult(this, SUtils.getIntegerData(this, SharePreConst.WECHAT_SHARE_GROUP_TYPE),
                        SUtils.getStringData(this, SharePreConst.WECHAT_SHARE_GROUP_ID));
            }
        }
        finish();
    }
}
