/*
 * Binds each AttentionInfo in items to one item_user_follow row and keeps the follow button in
 * step with that item's relation field. bindContentView builds a FollowHelper from the relation
 * and user id, asks it whether the relation counts as followed, and styles the button from the
 * answer. A follow click passes the current relation to the helper. Its callback rewrites the
 * relation and redraws the list, so the next bind restyles the button.
 */
package com.fx.hxq.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.group.FollowHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.bean.AttentionInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * User rows (search results, follows and fans): avatar, name, signature and a follow button that
 * follows or unfollows at once (login needed). A row opens the user's page. Relations 4, 5 and 6
 * mean followed.
 */
public class SearchUserAdapter extends SRecycleMoreAdapter {

    /**
     * Relation written back after a follow, while an unfollow writes 0; the button flips only
     * because checkIsFollowed reports 4 as followed on the next bind.
     */
    private static final int RELATION_FOLLOWED = 4;

    public SearchUserAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_user_follow, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        final AttentionInfo info = (AttentionInfo) items.get(position);
        SUtils.setPicWithHolder(hd.ivAvatar, info.getUserImg(), R.drawable.morentouxiang);
        SUtils.setNotEmptText(hd.tvName, info.getRealName());
        // A null or empty signature becomes empty text, so a recycled row never keeps the previous
        // user's signature.
        hd.tvDesc.setText(STextUtils.isEmpty(info.getSign()) ? "" : info.getSign());
        // A new helper on every bind, so it always carries this item's relation and user id.
        final FollowHelper followHelper = new FollowHelper(context, info.getRelation(), info.getUserId());
        boolean followed = followHelper.checkIsFollowed(info.getRelation());
        // Label, background and text colour all come from the same followed flag, so they change
        // together.
        hd.tvFollow.setText(followed ? "已关注" : "关注");
        hd.tvFollow.setBackgroundResource(followed ? R.drawable.so_white45_st_grey99 : R.drawable.sh_white_st_redff60_45);
        hd.tvFollow.setTextColor(getResourceColor(followed ? R.color.grey_99 : R.color.red_d4));
        hd.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the login check, so it runs even when the follow is then
                // skipped.
                CUtils.onClick("search_user_follow", info.getUserId());
                // A true result ends the click here and no follow request is made.
                if (BaseUtils.jumpToLogin(context)) {
                    return;
                }
                followHelper.setListener(new FollowHelper.OnUserFollowedListener() {
                    @Override
                    public void onFollowed(boolean isFollowed, long userID) {
                        // Only the item is changed here; notifyDataSetChanged then rebinds every
                        // visible row, which builds a new helper and restyles this button from the
                        // new relation.
                        info.setRelation(isFollowed ? RELATION_FOLLOWED : 0);
                        notifyDataSetChanged();
                    }
                });
                // The relation is read at click time, so it reflects any earlier callback that
                // rewrote it.
                followHelper.follow(info.getRelation());
            }
        });
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap passes the isFansGroup flag and user id to BaseUtils.jumpToUser, with
                // no login check before it.
                BaseUtils.jumpToUser(context, info.isFansGroup(), info.getUserId());
            }
        });
    }

    private static class Holder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName, tvDesc, tvFollow;

        Holder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvFollow = (TextView) itemView.findViewById(R.id.tv_follow);
        }
    }
}
