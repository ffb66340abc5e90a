/*
 * Renders the tribute ranking as rows showing rank, name with VIP mark, avatar and contribution
 * value. The base SRecycleMoreAdapter calls setContentView to inflate a row holder and
 * bindContentView to fill it from items at a position. One constructor keeps a click listener. The
 * other passes a header view to the base class, which RankUserTributeFragment uses. selectIndex
 * and showMine are only stored and returned through their accessors here.
 */
package com.fx.hxq.ui.fun.rank;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.ask.AskHelper;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.bean.UserBaseInfo;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * 列表适配器
 */
public class RankUserTributeAdapter extends SRecycleMoreAdapter {

    private AvatarHangingHelper mAvatarHangingHelper;

    int selectIndex;

    boolean showMine;

    UserBaseInfo mineTribute;

    /**
     * Set only by the first constructor; the header constructor leaves it null.
     */
    OnSimpleClickListener listener;

    public RankUserTributeAdapter(Context context, OnSimpleClickListener listener) {
        super(context);
        this.listener = listener;
        mAvatarHangingHelper = AvatarHangingHelper.getInstance();
    }

    public RankUserTributeAdapter(Context context, ViewGroup headerView) {
        super(context, headerView);
        mAvatarHangingHelper = AvatarHangingHelper.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tribute, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        // items is expected to hold UserBaseInfo objects; any other type throws ClassCastException
        // here.
        final UserBaseInfo info = (UserBaseInfo) items.get(position);

        // The title colour is reset on every bind because holders are reused for other rows.
        hd.tvTitle.setTextColor(context.getResources().getColor(R.color.grey_33));
        // The shown rank is position + 1, so position 0 is shown as rank 1.
        AskHelper.setRankView(hd.tvRank, hd.ivRank, position + 1);
        SUtils.setNotEmptText(hd.tvTitle, info.getRealName());
        GroupHelper.setTitleAndWing(hd.tvTitle, hd.ivVip, info.getRealName(), info.getHasMember());
        mAvatarHangingHelper.setAvatarHanging(hd.ivAvatar,
                info.getUserImg(), info.getHangingImg());
        hd.ivAvatar.setFansGroup(info.isFansGroup());
        // A new listener is attached on each bind so the click uses this row's info rather than
        // one left by a recycled holder; info is final so the anonymous class can capture it.
        hd.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.jumpToUser(context,info.isFansGroup(), info.getUserId());
            }
        });
        // The value is shown after the label "贡献: " (contribution). For example, an index value of
        // 120 is passed as the text "120".
        STextUtils.setSpliceText(hd.tvTribute, "贡献: ", "" + info.getIndexValue());
    }

    public boolean isShowMine() {
        return showMine;
    }

    public void setShowMine(boolean showMine) {
        this.showMine = showMine;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Looks up the row's views once per inflated row; ll_parent is the clickable area of the row.
     */
    private class TabViewHolder extends RecyclerView.ViewHolder {
        private BlueVipImageView ivAvatar;
        private TextView tvTitle;
        private TextView tvTribute;
        private TextView tvRank;
        private ImageView ivRank;
        private LinearLayout rlParent;
        private ImageView ivVip;

        public TabViewHolder(View itemView) {
            super(itemView);

            ivRank = (ImageView) itemView.findViewById(R.id.iv_rank);
            ivAvatar = (BlueVipImageView) itemView.findViewById(R.id.iv_avatar);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTribute = (TextView) itemView.findViewById(R.id.tv_tribute);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            rlParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
            ivVip = (ImageView) itemView.findViewById(R.id.iv_vip);
        }
    }

}
