/*
 * Binds one UserBaseInfo per row: avatar with a default picture, name, signature and a follow
 * button styled from the user's relation code. The follow button logs a "recommend_follow" event.
 * The listener then gets the user and row position only if BaseUtils.jumpToLogin returns false.
 * Tapping elsewhere on the row calls BaseUtils.jumpToUser with the fan-group flag and user id.
 * isFollowed and setFollowView are static and package-visible, so other code in this package can
 * apply the same mapping and styling.
 */
package com.fx.hxq.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.bean.UserBaseInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * Users recommended to follow: avatar, name, signature and a follow button whose tap goes to the
 * screen (which sends the follow). A row opens the user's page. Relations 4, 5 and 6 mean the user
 * is followed already.
 */
public class RecommendAdapter extends SRecycleMoreAdapter {

    public interface OnRecommendFollowClickListener {
        void onRecommendFollowClick(UserBaseInfo userBaseInfo, int position);
    }

    /**
     * May be null; then the follow tap is only logged.
     */
    private OnRecommendFollowClickListener mListener;

    public RecommendAdapter(Context context, OnRecommendFollowClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new UserHolder(LayoutInflater.from(context).inflate(R.layout.item_user_follow, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
        UserHolder hd = (UserHolder) holder;
        final UserBaseInfo info = (UserBaseInfo) items.get(position);
        SUtils.setPicWithHolder(hd.ivAvatar, info.getUserImg(), R.drawable.morentouxiang);
        SUtils.setNotEmptText(hd.tvName, info.getRealName());
        // When STextUtils.isEmpty reports the signature empty the text is set to "", so a recycled
        // row doesn't keep an earlier user's signature.
        hd.tvDesc.setText(STextUtils.isEmpty(info.getSign()) ? "" : info.getSign());
        setFollowView(hd.tvFollow, isFollowed(info.getRelation()));
        hd.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("recommend_follow", info.getUserId());
                // Short-circuit order: the listener is reached only when jumpToLogin returns false
                // and a listener exists. The button is not restyled here; it changes on the next
                // bind or setFollowView call.
                if (!BaseUtils.jumpToLogin(context) && mListener != null) {
                    mListener.onRecommendFollowClick(info, position);
                }
            }
        });
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.jumpToUser(context, info.isFansGroup(), info.getUserId());
            }
        });
    }

    /**
     * Example: relation 5 gives true and the button reads "已关注"; 0, 3 or 7 give false and it reads
     * "关注".
     */
    static boolean isFollowed(int relation) {
        return relation == 4 || relation == 5 || relation == 6;
    }

    /**
     * Text, background and colour are always set together, so a recycled button never mixes the
     * two looks; the colour is read through the button's own Context.
     */
    static void setFollowView(TextView tvFollow, boolean followed) {
        Context context = tvFollow.getContext();
        tvFollow.setText(followed ? "已关注" : "关注");
        tvFollow.setBackgroundResource(followed ? R.drawable.so_white45_st_grey99 : R.drawable.sh_white_st_redff60_45);
        tvFollow.setTextColor(context.getResources().getColor(followed ? R.color.grey_99 : R.color.red_d4));
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName, tvDesc, tvFollow;

        UserHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvFollow = (TextView) itemView.findViewById(R.id.tv_follow);
        }
    }
}
