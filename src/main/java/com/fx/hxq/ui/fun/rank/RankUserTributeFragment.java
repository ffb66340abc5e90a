/*
 * Shows one tab of the tribute ranking: a list of contributing users, plus a header with the
 * star's name and the current user's own place. initView reads the tab type and user id from the
 * arguments, builds the header and adapter, and then calls loadData. The reply arrives in
 * dealDatas. It fills the list through the base class, turns off pull-up loading, and then fills
 * the header. The header view is shared between the holder, which writes into it, and the adapter,
 * which shows it above the rows.
 */
package com.fx.hxq.ui.fun.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.fun.bean.StarCoinWeekTopInfo;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.bean.UserBaseInfo;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.view.SRecycleView;

public class RankUserTributeFragment extends BaseFragment {
    HeaderViewHolder headerHd;
    private SRecycleView recycler;
    private RankUserTributeAdapter starWarsListAdapter;
    int status;
    private AvatarHangingHelper mAvatarHangingHelper;
    UserBaseInfo presentUser;
    long userID;

    @Override
    protected void initView(View view) {
        mAvatarHangingHelper = AvatarHangingHelper.getInstance();

        Bundle bundle = getArguments();
        // Expects the arguments set by RankUserTributeActivity, with a type from 1 to 4 and the
        // user id. If the fragment is created without arguments, bundle is null and this line
        // throws.
        status = bundle.getInt(JumpTo.TYPE_INT);
        userID = bundle.getLong(JumpTo.TYPE_LONG);

        recycler = (SRecycleView) view.findViewById(R.id.sv_container);
        setSRecyleView(recycler, false);

        ViewGroup headerView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.header_rank_tribute, null);
        headerHd = new HeaderViewHolder(headerView);
        starWarsListAdapter = new RankUserTributeAdapter(getActivity(), headerView);

        recycler.setAdapter(starWarsListAdapter);
        loadData();
    }

    @Override
    public void loadData() {
        SummerParameter params = Const.getPostParameters();
        // type picks the board period for this tab and xuserId names the user; no page parameter
        // is sent.
        params.put("type", status);
        params.put("xuserId", userID);
        params.putLog("榜单用户列表");
        params.setShowVirtualData();
        // No request code is passed, and dealDatas ignores the code in any case.
        requestData(StarCoinWeekTopInfo.class, params, Server.SERVER + "xuser/index/rank/user/list", true);
    }

    @Override
    protected void dealDatas(int requstCode, Object result) {
        StarCoinWeekTopInfo rankDetailTopInfo = (StarCoinWeekTopInfo) result;
        // The list is filled before the header. Because the request has no page parameter, pull-up
        // loading is switched off after each reply.
        handleViewData(rankDetailTopInfo.getDevoteUsers());
        recycler.setPullUpRefreshable(false);
        handleHeaderView(rankDetailTopInfo);
    }

    private void handleHeaderView(StarCoinWeekTopInfo rankDetailTopInfo) {
        STextUtils.setSpliceText(headerHd.tvStarname, "当前明星：" + rankDetailTopInfo.getxRealname());
        // A local that shadows the field; it is final so the click listener below can capture it.
        final UserBaseInfo presentUser = rankDetailTopInfo.getPresentUser();
        if (presentUser != null) {
            headerHd.llParent.setVisibility(View.VISIBLE);
            int order = presentUser.getRankOrder();
            // A rank order of 0 means not ranked. For example, 0 shows "未上榜" in grey_99, and 5
            // shows "5" in grey_33.
            headerHd.tvRank.setText(order != 0 ? presentUser.getRankOrder() + "" : "未上榜");
            GroupHelper.setTitleAndWing(headerHd.tvTitle, headerHd.ivVip, presentUser.getRealName(), presentUser.getHasMember());
            headerHd.tvRank.setTextColor(order == 0 ? getResColor(R.color.grey_99) : getResColor(R.color.grey_33));
            // The header avatar is drawn through the size-taking variant with 150, unlike the list
            // rows.
            mAvatarHangingHelper.setAvatarHangingWithAvatarSize(headerHd.ivNav,
                    presentUser.getUserImg(), presentUser.getHangingImg(), 150);
            headerHd.ivNav.setFansGroup(presentUser.isFansGroup());
            headerHd.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseUtils.jumpToUser(context, presentUser.isFansGroup(), presentUser.getUserId());
                }
            });
            STextUtils.setSpliceText(headerHd.tvTribute, "贡献: ", "" + presentUser.getIndexValue());
        } else {
            // Without a present user the whole row is hidden, and only the star name stays
            // visible.
            headerHd.llParent.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_open_result;
    }

    /**
     * Filled by ButterKnife from the inflated header_rank_tribute view; the generated binding
     * requires every id to exist.
     */
    static class HeaderViewHolder {
        @BindView(R.id.tv_starname)
        TextView tvStarname;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.iv_avatar)
        BlueVipImageView ivNav;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tribute)
        TextView tvTribute;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
