/*
 * Reads the private conversation list from the RongIM SDK and shows one row per conversation.
 * loadData is called from onResume and from the broadcast receiver registered in initView. The SDK
 * callback moves onto the activity's UI thread and routes the result into dealDatas, or shows the
 * empty view on error. Each row reads the other user's name and avatar from RongUserInfoManager's
 * cache at bind time and passes the same values to IMHelper when tapped.
 */
package com.fx.hxq.ui.mine.fragments;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.constant.BroadConst;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.mine.chat.IMHelper;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * "聊天" tab of the message centre: the private chats kept by the chat SDK, each with the other
 * user's avatar and name; a tap opens the chat. Reloads when shown again and when a chat message
 * arrives.
 */
public class ChatMessageFragment extends BaseFragment {

    private NRecycleView nvContainer;
    /**
     * Null until initView runs; onResume and dealDatas check it so nothing loads or binds before
     * the views exist.
     */
    private ConversationAdapter mAdapter;

    @Override
    protected int setContentView() {
        return R.layout.view_nrecyleview;
    }

    @Override
    protected void initView(View view) {
        nvContainer = (NRecycleView) view.findViewById(R.id.sv_container);
        nvContainer.setList();
        nvContainer.setCommonDividerGrey(SUtils.getDip(context, 73), 0);
        mAdapter = new ConversationAdapter(context);
        mAdapter.setEmptyViewHintContent("暂无聊天");
        mAdapter.setShowEmptyView();
        nvContainer.setAdapter(mAdapter);
        // Each NOTIFY_IM_MESSAGE_RECEIVE broadcast reaches onMsgReceiver.
        initBroadcast(BroadConst.NOTIFY_IM_MESSAGE_RECEIVE);
    }

    /**
     * Loads the chats each time the page comes to the front (also the first time).
     */
    @Override
    public void onResume() {
        super.onResume();
        // Skips the load if initView has not run yet.
        if (mAdapter != null) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        // The result comes back in the callback rather than as a return value, so the list fills
        // in later; only PRIVATE conversations are asked for.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(final List<Conversation> conversations) {
                // The fragment may be detached by the time the SDK answers, and with no activity
                // there is no UI thread to post to, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The request code 0 is not read by dealDatas.
                        dealDatas(0, conversations);
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An error leaves the adapter's items untouched and only calls
                        // showNEmptyView.
                        mAdapter.showNEmptyView();
                    }
                });
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // A posted result can still run after the fragment is removed, so it is dropped when the
        // fragment is not added.
        if (mAdapter == null || !isAdded()) {
            return;
        }
        // Each load hands the adapter the full conversation list.
        mAdapter.notifyDataChanged((List<?>) obj, false);
        // A null or empty list also shows the empty view, with the hint text set in initView.
        if (obj == null || ((List<?>) obj).isEmpty()) {
            mAdapter.showNEmptyView();
        }
    }

    @Override
    protected void onMsgReceiver(int actionIndex, Intent intent) {
        super.onMsgReceiver(actionIndex, intent);
        // Each received chat message reloads the whole list rather than updating one row.
        loadData();
    }

    private static class ConversationAdapter extends SRecycleMoreAdapter {

        ConversationAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_chat_conversation, parent, false));
        }

        @Override
        public void bindContentView(RecyclerView.ViewHolder holder, int position) {
            Holder hd = (Holder) holder;
            Conversation conversation = (Conversation) items.get(position);
            // targetId keys both the user-info lookup and the chat opened on tap.
            final String targetId = conversation.getTargetId();
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            // Without cached user info the user id stands in for the name.
            final String name = userInfo != null && userInfo.getName() != null ? userInfo.getName() : targetId;
            // portrait stays null when there is no cached info or no URI; the row then shows the
            // default avatar, and the same null goes to openIMUI.
            final String portrait = userInfo != null && userInfo.getPortraitUri() != null
                    ? userInfo.getPortraitUri().toString() : null;
            hd.tvName.setText(name);
            if (portrait != null) {
                SUtils.setPic(hd.ivAvatar, portrait);
            } else {
                hd.ivAvatar.setImageResource(R.drawable.morentouxiang);
            }
            hd.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CUtils.onClick("message_center_chat_item");
                    // The chat screen receives the same name and portrait shown in the row,
                    // including the id used as a fallback name.
                    IMHelper.getInstance().openIMUI(context, targetId, name, portrait);
                }
            });
        }

        /**
         * Looks up the avatar and name views once per inflated row.
         */
        private static class Holder extends RecyclerView.ViewHolder {
            ImageView ivAvatar;
            TextView tvName;

            Holder(View itemView) {
                super(itemView);
                ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
