/*
 * Binds vote contribution rank rows onto the parent adapter's view holders. Each row gets an
 * avatar with its hanging image and fans-group mark, a name with a member title, a line with the
 * user id and vote count, and a rank badge.
 */
package com.fx.hxq.ui.vote;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fx.hxq.R;
import com.fx.hxq.ui.discover.bean.RelateUser;
import com.fx.hxq.ui.fun.adapter.GuessConRankAdapter;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.vote.bean.VoteRank;

public class VoteConRankAdapter extends GuessConRankAdapter {

    public VoteConRankAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // items must hold VoteRank objects, and any other type fails this cast.
        VoteRank voteRank = (VoteRank) items.get(position);
        RelateUser userVo = voteRank.getUserVo();
        mAvatarHangingHelper.setAvatarHanging(viewHolder.ivAvatar, userVo.getUserImg(), userVo.getHangingImg());
        viewHolder.ivAvatar.setFansGroup(userVo.isFansGroup());
        GroupHelper.getInstance().setTitleAndWing(viewHolder.tvName, viewHolder.ivVip, userVo.getRealname(), userVo.getHasMember());
        viewHolder.tvDesc.setText(String.format("ID%d:票数%d", voteRank.getUserId(), voteRank.getNum()));
        // Text and background are set on every bind because holders are recycled, and a reused row
        // would otherwise keep a medal or an old number.
        viewHolder.tvSort.setText("");
        switch (position) {
            case 0:
                viewHolder.tvSort.setBackgroundResource(R.drawable.paihangbang_icon_yonghu01);
                break;
            case 1:
                viewHolder.tvSort.setBackgroundResource(R.drawable.paihangbang_icon_yonghu02);
                break;
            case 2:
                viewHolder.tvSort.setBackgroundResource(R.drawable.paihangbang_icon_yonghu03);
                break;
            // From position 3 onward the background is cleared and the 1-based rank is shown, so
            // position 3 shows "4".
            default:
                viewHolder.tvSort.setBackgroundResource(0);
                viewHolder.tvSort.setText(Integer.toString(position + 1));
                break;
        }
    }
}
