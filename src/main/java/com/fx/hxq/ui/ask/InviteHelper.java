/*
 * Sends a challenge invitation to one friend and runs a one-minute countdown beside it.
 * setFriendInfo or setDataChange must supply a DataChange first. invite then resets the count to
 * 60, starts a tick posted every second and sends the invite request with the library id and bet.
 * Each tick reads the count from DataChange and writes back one less. When the count read is 0,
 * the ticks stop, the listener is called with 1 and the count goes back to 60. The request's
 * result is shown as a toast.
 */
package com.fx.hxq.ui.ask;

import android.content.Context;
import android.widget.TextView;

import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.InviteResultInfo;
import com.fx.hxq.ui.base.CommonHelper;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;

public class InviteHelper extends CommonHelper{

    final int WAIT_TIME = 0;
    final int MSG_COUNTDOWN = 0;
    final int REQUEST_INVITE = 0;

    /**
     * Supplies the invited user's id and holds the displayed countdown; while it is null, no
     * request is sent and a tick neither updates nor reschedules.
     */
    private DataChange mDataChange;
    long libraryId;
    int mBet;

    boolean inviteble;
    TextView inviteView;

    OnSimpleClickListener listener;

    public InviteHelper(Context context) {
        super(context);
    }


    @Override
    protected void handleMsg(int what, Object msg) {
        switch (what){
            case MSG_COUNTDOWN:
                if (mDataChange != null){
                    int textTime = mDataChange.getCountDownTime();
                    mDataChange.onCountDownTimeChange(textTime - 1);
                    // The next tick is scheduled before the zero check, so the removeMessages call
                    // below is what cancels it once the count reads 0.
                    myHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                    if (textTime == 0){
                        myHandler.removeMessages(MSG_COUNTDOWN);
                        listener.onClick(1);
                        mDataChange.onCountDownTimeChange(60);
                    }
                }
                break;
        }
    }


    @Override
    protected void dealDatas(int requestCode, Object data) {
        switch (requestCode){
            case REQUEST_INVITE:
                InviteResultInfo info = (InviteResultInfo) data;
                // True when the result says the friend cannot be invited, which picks the busy
                // message; otherwise the success message is shown.
                boolean inviteResultInfo = !info.isCanInvite();
                String resultMsg = inviteResultInfo ? "对方正在游戏中" : "已邀请成功，请保持火星圈打开，等待好友应战！";
                if (!inviteResultInfo){
                    SUtils.makeToast(context, resultMsg);
                }else {
                    SUtils.makeToast(context, resultMsg);
                }
                break;
        }
    }

    @Override
    protected void dealErrors(int requestCode, String reason, String msg, boolean fail) {

    }

    public void setFriendInfo(DataChange dataChange, long libraryId, int bet){
        mDataChange = dataChange;
        this.libraryId = libraryId;
        this.mBet = bet;
    }

    public void invite(){
        if (mDataChange != null){
            mDataChange.onCountDownTimeChange(60);
        }
        myHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
        requestInvite();
    }

    /**
     * 发送邀请
     */
    private void requestInvite(){
        if (mDataChange != null){
            SummerParameter parameter = Const.getPostParameters();
            // The invitee comes from DataChange, so it must be set before invite is called.
            parameter.put("beInviter", mDataChange.getUserId());
            parameter.put("repoId", libraryId);
            parameter.put("betValue", mBet);
            requestData(REQUEST_INVITE, InviteResultInfo.class, parameter, Server.INVITE, true);
        }
    }

    public void setListener(OnSimpleClickListener listener){
        this.listener = listener;
    }

    public void setDataChange(DataChange change){
        mDataChange = change;
    }

    public void setInviteView(TextView inviteView){
        this.inviteView = inviteView;
    }


    public interface DataChange{

        long getUserId();
        int getCountDownTime();
        void onCountDownTimeChange(int countDownTime);
    }
}
