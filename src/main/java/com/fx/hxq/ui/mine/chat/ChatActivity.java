/*
 * Hosts a RongIM conversation screen and adds a menu for blocking, unblocking or reporting the
 * other user; the title and that user's id come from query parameters of the launching intent's
 * data URI. On start it asks RongIM for the other user's blacklist status, and the answer fills
 * the menu labels. The top-right button opens the bottom dialog only once those labels exist.
 * Picking the first entry adds the user to the blacklist or removes them, and flips that label on
 * success; the second entry opens the report screen. The activity also registers itself as the
 * global conversation behavior listener, so tapping a portrait opens that user's profile, and
 * clears that listener in onDestroy.
 */
package com.fx.hxq.ui.mine.chat;

import android.content.Context;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.dialog.BottomListDialog;
import com.fx.hxq.ui.mine.user.UserDetailActivity;
import com.fx.hxq.ui.starwar.ReportActivity;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * 融云会话页面
 */
public class ChatActivity extends BaseFragmentActivity implements OnShareListener,
        RongIM.ConversationBehaviorListener {

    /**
     * Rebuilt on every onShare call; the blacklist callbacks update whichever instance was built
     * last.
     */
    private BottomListDialog mMoreDialog;
    /**
     * Menu labels: index 0 switches between the shield and cancel-shield text, 1 is report and 2
     * is cancel. Stays null until the first blacklist status query succeeds.
     */
    private String[] mTitles;
    private String mOppositeUserId;//对方用户id
    /**
     * True while a status query is in flight, so repeated taps do not start a second query.
     */
    private boolean mGetShieldStatusing;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {
        // getData() must be non-null, because both the title and targetId are read from its query
        // string.
        setTitleString(getIntent().getData().getQueryParameter("title"));
        mOppositeUserId = getIntent().getData().getQueryParameter("targetId");
        initShareButton(this);
        mLoadingDialog = new LoadingDialog(context);
        getShieldStatus();
        RongIM.setConversationBehaviorListener(this);
    }

    //查询是否已屏蔽对方聊天
    private void getShieldStatus() {
        mGetShieldStatusing = true;
        RongIM.getInstance().getBlacklistStatus(mOppositeUserId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                mGetShieldStatusing = false;
                // Label 0 reads shield only when the user is not blacklisted; any other status
                // shows cancel-shield.
                mTitles = new String[]{blacklistStatus == RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST ? getString(R.string.shield_chat) : getString(R.string.cancel_shield),
                        getString(R.string.share_report), getString(R.string.btn_cancel)};
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                mGetShieldStatusing = false;
            }
        });
    }

    //举报或屏蔽
    @Override
    public void onShare() {
        // Until the labels exist, a tap only retries the status query when none is pending, and no
        // dialog opens on that tap.
        if (mTitles != null) {
            mMoreDialog = new BottomListDialog(context);
            mMoreDialog.setDatas(mTitles);
            mMoreDialog.setStringType();
            mMoreDialog.showTopContent(View.GONE);
            mMoreDialog.showBottomContent(View.GONE);
            mMoreDialog.show();
            mMoreDialog.setListener(new OnSimpleClickListener() {
                @Override
                public void onClick(int position) {
                    switch (position) {
                        case 0:
                            // The action is chosen from the current label text, so mTitles[0] must
                            // stay in step with the real blacklist status.
                            if (mTitles[0].equals(getString(R.string.shield_chat))) {
                                shieldChat();
                            } else {
                                cancelShield();
                            }
                            break;
                        case 1:
                            JumpTo.getInstance().commonJump(context, ReportActivity.class, mOppositeUserId, 8);
                            break;
                    }
                    // Reached for every position, including 2 (cancel), which only closes the
                    // dialog.
                    mMoreDialog.cancelDialog();
                }
            });
        } else {
            if (!mGetShieldStatusing) {
                getShieldStatus();
            }
        }
    }

    //屏蔽聊天
    private void shieldChat() {
        mLoadingDialog.startLoading();
        RongIM.getInstance().addToBlacklist(mOppositeUserId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                mLoadingDialog.cancelLoading();
                // Only success flips the label, so the next menu offers the reverse action; on
                // error the label stays as it was.
                mTitles[0] = getString(R.string.cancel_shield);
                mMoreDialog.setDatas(mTitles);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                mLoadingDialog.cancelLoading();
                SUtils.makeToast(context, R.string.tip_operate_fail);
            }
        });
    }

    //解除屏蔽聊天
    private void cancelShield() {
        mLoadingDialog.startLoading();
        RongIM.getInstance().removeFromBlacklist(mOppositeUserId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                mLoadingDialog.cancelLoading();
                mTitles[0] = getString(R.string.shield_chat);
                mMoreDialog.setDatas(mTitles);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                mLoadingDialog.cancelLoading();
                SUtils.makeToast(context, R.string.tip_operate_fail);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void finishLoad() {

    }

    @Override
    protected void dealDatas(int requestCode, Object object) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the global listener set in initData, so later conversation events no longer reach
        // this finished activity.
        RongIM.setConversationBehaviorListener(null);
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // The portrait's user id must be a numeric string, because Long.valueOf throws
        // NumberFormatException otherwise.
        long userId = Long.valueOf(userInfo.getUserId());
        JumpTo.getInstance().commonJump(context, UserDetailActivity.class, userId);
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }
}
