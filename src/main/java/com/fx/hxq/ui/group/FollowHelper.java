/*
 * Follows or unfollows another user through the attention endpoint and keeps a local isFollowed
 * flag in step with the server. The starting state comes from a constructor, either as a boolean
 * or as a relation code mapped by checkIsFollowed; the View constructor also turns that view into
 * a toggle. After each successful request, dealDatas flips isFollowed and reports the new value
 * first to the FollowTarget and then to the OnUserFollowedListener.
 */
package com.fx.hxq.ui.group;

import android.content.Context;
import android.view.View;

import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.CommonHelper;
import com.talrarel.helper.server.SummerParameter;

public class FollowHelper extends CommonHelper{
    boolean isFollowed;
    long userID;
    OnUserFollowedListener listener;
    FollowTarget followTarget;



    public FollowHelper(Context context, int realation, long userID) {
        super(context);
        init(realation,userID);
    }

    public FollowHelper(Context context, boolean isFollowed, long userID) {
        super(context);
        this.isFollowed = isFollowed;
        this.userID = userID;
    }

    /**
     * Maps the relation through checkIsFollowed: codes 4, 5 and 6 count as followed, and any other
     * code, such as 3, counts as not followed.
     */
    private void init(int realation, long userID){


        isFollowed = checkIsFollowed(realation);
        this.userID = userID;
    }

    public FollowHelper(View view, final int realation, final long userID) {
        super(view.getContext());
        if(view!=null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /** 埋点统计 */
                    CUtils.onClick(isFollowed?"user_detail_follow":"user_detail_followed",userID);
                    // Each click requests the opposite of the current flag; the flag itself
                    // changes only when the server answers with success.
                    follow(!isFollowed);
                }
            });
        init(realation,userID);
    }


    public void setListener(OnUserFollowedListener listener) {
        this.listener = listener;
    }

    /**
     * type is 1 to follow and 2 to unfollow; isFollowed stays as it is until dealDatas runs.
     */
    public void follow(boolean isFollow){
        SummerParameter params = Const.getPostParameters();
        params.put("attentionUserId",userID);
        params.put("type",isFollow?1:2);
        requestData(1, BaseResp.class, params, Server.ATTENTION_USER,true);
    }

    /**
     * Resets isFollowed from the relation first, so relation 5 gives isFollowed true and an
     * unfollow request with type 2.
     */
    public void follow(int realation){
        isFollowed = checkIsFollowed(realation);
        follow(!isFollowed);
    }


    @Override
    public void handleMsg(int position, Object object) {

    }

    /**
     * A successful response is taken to mean the toggle happened; on failure dealErrors does
     * nothing, so the flag and both callbacks stay untouched.
     */
    @Override
    protected void dealDatas(int requestCode, Object data) {
        isFollowed = !isFollowed;
        if(followTarget!=null)
            followTarget.followed(isFollowed);
        if(listener != null)
            listener.onFollowed(isFollowed,userID);

    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {

    }


    /**
     * Only 4, 5 and 6 return true; every other value, including negatives and 0, returns false.
     */
    public boolean checkIsFollowed(int relation){
        switch (relation){
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    public FollowTarget getFollowTarget() {
        return followTarget;
    }

    public void setFollowTarget(FollowTarget followTarget) {
        this.followTarget = followTarget;
    }

    //关注/取消关注用户后的回调
    public interface OnUserFollowedListener{
        void onFollowed(boolean isFollowed, long userID);
    }

}
