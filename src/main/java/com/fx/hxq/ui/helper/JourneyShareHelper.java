/*
 * Shows a share dialog for a journey topic, filling title, text, link and icon from the topic.
 * When the current user owns the topic, the dialog also offers deletion. Deletion asks for
 * confirmation, then posts a delete request through the inherited requestData. On success it
 * toasts, sends two refresh broadcasts and passes curPosition to the listener.
 */
package com.fx.hxq.ui.helper;

import android.content.Context;
import android.content.Intent;

import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.CommonHelper;
import com.fx.hxq.ui.group.bean.TopicInfo;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

public class JourneyShareHelper extends CommonHelper {
    ShareEntity shareEntity;
    Context context;
    /**
     * Request code that routes the delete result to dealDatas.
     */
    final int REQUEST_DELETE = 0;
    OnSimpleClickListener listener;
    int curPosition;

    /**
     * Sets no listener, so a successful delete sends only the broadcasts and the toast.
     */
    public JourneyShareHelper(Context context, int curPosition) {
        super(context);
        this.context = context;
        this.curPosition = curPosition;
    }

    /**
     * curPosition stays 0 here, so this listener receives 0 after a delete.
     */
    public JourneyShareHelper(Context context, OnSimpleClickListener listener) {
        super(context);
        this.context = context;

        this.listener = listener;
    }

    public void onShare(final TopicInfo topicInfo) {
        final DialogShare shareDialog = new DialogShare(context);
        // Only the topic's owner gets the longer share list that includes the delete entry.
        if (topicInfo.getUserId() == HxqUser.USER_ID) {
            shareDialog.setShareCount(7);
            shareDialog.setShowJourneyAdapter();
        }
        // For a real name "A" and title "B" this builds "【A】行程【B】现场记录".
        String title = STextUtils.spliceText("【", topicInfo.getxUserRealname(), "】行程【", topicInfo.getTitle(), "】现场记录");
        shareEntity = new ShareEntity().withTitle(title)
                .withContent(STextUtils.spliceText("来自用户'", topicInfo.getUsername(), "'在火星圈的分享"))
                .withUrl(ShareModule.JOURNEY_SCENE_DETAIL + topicInfo.getId());

        shareEntity.withIconUrl(topicInfo.getxUserImg());
        shareDialog.withShareEntity(shareEntity);
        shareEntity.setContentId(topicInfo.getId() + "");
        shareEntity.setReportType(9);
        shareEntity.setShareType(2);
        shareDialog.show();
        // Delete first closes the share dialog, then opens the confirmation dialog; cancelling
        // that does nothing.
        shareDialog.setOnJourneyDeleteListener(new DialogShare.OnJourneyDeleteListener() {
            @Override
            public void onDelete() {
                shareDialog.cancelDialog();
                deleteDialog(topicInfo.getId());
            }
        });
    }

    private void deleteDialog(final long id) {
        TipDialog tipDialog = new TipDialog(context, "删除现场文章后，将无法恢复！", new TipDialog.DialogAfterClickListener() {
            @Override
            public void onSure() {
                deleteJourney(id);
            }

            @Override
            public void onCancel() {

            }
        });
        tipDialog.show();
    }

    private void deleteJourney(long id) {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", id);
        parameter.putLog("删除历程");
        requestData(REQUEST_DELETE, BaseResp.class, parameter, Server.SERVER + "user/route/delete", true);
    }


    @Override
    protected void handleMsg(int requestCode, Object obj) {

    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

        // Runs only for a successful delete request.
        if (requestCode == REQUEST_DELETE) {
            SUtils.makeToast(context, "删除成功");
            context.sendBroadcast(new Intent("NOTIFY_AFTER_JOURNEY_DELETE"));
            context.sendBroadcast(new Intent("REFRESH_GORUPTOPIC"));
            if (listener != null) listener.onClick(curPosition);
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {

    }

    /**
     * Null until onShare has been called; each call replaces it.
     */
    public ShareEntity getShareEntity() {
        return shareEntity;
    }


}
