/*
 * Connects five share buttons to a ShareRequest and reports which one was tapped. The two
 * constructors differ only in where the buttons are looked up: in the activity's own views or
 * inside a given view. Both need all five ids to be present. The ShareRequest is created on the
 * first click and then reused. Clicks do nothing while the share entity is null, and
 * setmShareEntity can replace the entity at any time. After a share call, the optional listener
 * receives the TYPE_ constant of the tapped button.
 */
package com.fx.hxq.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.module.thirdpart.ShareRequest;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.talrarel.helper.utils.SUtils;

/**
 * 分享
 */
public class ShareViewHelper implements View.OnClickListener {

    /**
     * Values passed to OnShareClickListener, one per button id handled in onClick.
     */
    public static final int TYPE_WECHAT = 0;
    public static final int TYPE_WECHAT_CIRCLE = 1;
    public static final int TYPE_WEIBO = 2;
    public static final int TYPE_QQ = 3;
    public static final int TYPE_QZONE = 4;

    private ShareRequest mShareRequest;
    private Context mContext;
    private ShareEntity mShareEntity;
    /**
     * Optional; when it is null, clicks still share but report nothing.
     */
    private ShareViewHelper.OnShareClickListener mOnShareClickListener;

    public ShareViewHelper(Activity activity, ShareEntity shareEntity) {
        mContext = activity;
        View vWechat = SUtils.findView(activity, R.id.v_wechat);
        View vCircle = SUtils.findView(activity, R.id.v_circle);
        View vWeibo = SUtils.findView(activity, R.id.v_weibo);
        View vQQ = SUtils.findView(activity, R.id.v_qq);
        View vQzone = SUtils.findView(activity, R.id.v_qzone);

        vWechat.setOnClickListener(this);
        vCircle.setOnClickListener(this);
        vWeibo.setOnClickListener(this);
        vQQ.setOnClickListener(this);
        vQzone.setOnClickListener(this);
        mShareEntity = shareEntity;
    }

    public ShareViewHelper(Activity activity, View shareView, ShareEntity shareEntity) {
        mContext = activity;
        View vWechat = SUtils.findView(shareView, R.id.v_wechat);
        View vCircle = SUtils.findView(shareView, R.id.v_circle);
        View vWeibo = SUtils.findView(shareView, R.id.v_weibo);
        View vQQ = SUtils.findView(shareView, R.id.v_qq);
        View vQzone = SUtils.findView(shareView, R.id.v_qzone);

        vWechat.setOnClickListener(this);
        vCircle.setOnClickListener(this);
        vWeibo.setOnClickListener(this);
        vQQ.setOnClickListener(this);
        vQzone.setOnClickListener(this);
        mShareEntity = shareEntity;
    }


    @Override
    public void onClick(View v) {
        // Created lazily from the activity given to the constructor and kept for later clicks.
        if (mShareRequest == null) {
            mShareRequest = new ShareRequest(mContext);
        }
        // With no entity there is no share and no listener callback.
        if (mShareEntity != null) {
            // Every view this helper registers matches one case below, so type is always
            // reassigned before the callback.
            int type = 0;
            switch (v.getId()) {
                case R.id.v_wechat:
                    type = TYPE_WECHAT;
                    mShareRequest.shareToWechat(mShareEntity);
                    break;
                case R.id.v_circle:
                    type = TYPE_WECHAT_CIRCLE;
                    mShareRequest.shareToWechatCircle(mShareEntity);
                    break;
                case R.id.v_weibo:
                    type = TYPE_WEIBO;
                    mShareRequest.shareToWeibo(mShareEntity);
                    break;
                case R.id.v_qq:
                    type = TYPE_QQ;
                    mShareRequest.shareToQQ(mShareEntity);
                    break;
                case R.id.v_qzone:
                    type = TYPE_QZONE;
                    mShareRequest.shareToQzone(mShareEntity);
                    break;
            }
            // Fires after the share call, whatever that call did.
            if (mOnShareClickListener != null) {
                mOnShareClickListener.onShareClickListener(type);
            }
        }
    }

    /**
     * Lets the shared content change after construction, for example once data loads. The next
     * click uses the new entity.
     */
    public void setmShareEntity(ShareEntity mShareEntity) {
        this.mShareEntity = mShareEntity;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        mOnShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        void onShareClickListener(int type);
    }
}
