/*
 * Popularity ranking screen with a share action. initData styles the tab strip, adds three
 * PopularityRankFragment pages created with codes 0, 1 and 2 under the week, month and year tab
 * titles, sets up a horizontal list of the user's joined groups, and then calls loadData. loadData
 * sends two requests. dealDatas tells them apart by request code: the last-week leader fills the
 * header cover and name, and the joined groups fill the bottom list and make it visible.
 * initShareButton(this) connects the share button to onShare, which opens a share dialog.
 */
package com.fx.hxq.ui.group;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.group.fragments.PopularityRankFragment;
import com.fx.hxq.view.HeaderFoldedLayout;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class StarPopularityRankActivity extends BaseFragmentActivity implements OnShareListener {
    /**
     * Request codes that route each reply to its branch in dealDatas.
     */
    private static final short REQUEST_LAST_WEEK_LEAD = 0,REQUEST_MY_GROUP=1;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.nl_parent)
    HeaderFoldedLayout nlParent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.nv_my_group)
    NRecycleView nvMyGroup;
    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.view_pager)
    CustomerViewPager viewPager;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private PopularityMyGroupAdapter mAdapter;

    @Override
    protected int setTitleId() {
        return R.string.title_popularity_rank;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_star_popularity_rank;
    }

    @Override
    protected void initData() {
        initShareButton(this);

        // Posted so it runs after layout, when getBottom and the measured height are real. Before
        // layout both would be 0. For example, a bottom of 1200 px and a strip of 100 px give a
        // pager height of 1100.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.getLayoutParams().height = (viewPager.getBottom() - tabStrip.getMeasuredHeight());
            }
        });
        tabStrip.setTextSize(14);
        tabStrip.setTextColor(context.getResources().getColor(R.color.red_f9));
        tabStrip.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tabStrip.setAssitTextColor(context.getResources().getColor(R.color.grey_33));
        tabStrip.setIndicatorColor(Color.TRANSPARENT);
        // Logs a click event with the user id for each tab. Positions 0, 1 and 2 follow the
        // fragment order below.
        tabStrip.setOnTabClickListener(new PagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                switch (position) {
                    case 0:
                        CUtils.onClick("GroupRank_Week", HxqUser.USER_ID);
                        break;
                    case 1:
                        CUtils.onClick("GroupRank_Month", HxqUser.USER_ID);
                        break;
                    case 2:
                        CUtils.onClick("GroupRank_Year", HxqUser.USER_ID);
                        break;
                }
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PopularityRankFragment.create((short) 0));
        fragments.add(PopularityRankFragment.create((short) 1));
        fragments.add(PopularityRankFragment.create((short) 2));
        SFragmentPagerAdapter adapter = new SFragmentPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"人气周榜", "月度总榜", "年度总榜"});
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so all three ranking fragments stay alive and are not
        // rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Called after the adapter is set, because the strip builds its tabs from the pager's
        // adapter and page titles.
        tabStrip.setViewPager(viewPager);

        mAdapter = new PopularityMyGroupAdapter(context);
        nvMyGroup.setHorizontalList();
        nvMyGroup.setAdapter(mAdapter);

        loadData();
    }

    @Override
    protected void loadData() {
        requestLastWeekLead();
        requestGroupData();
    }

    private void requestLastWeekLead() {
        Class<GroupInfo> groupClass = GroupInfo.class;
        SummerParameter parameter = Const.getBasicParameters();
        // Uses the basic parameter set, unlike the post parameters used for the group request.
        requestData(REQUEST_LAST_WEEK_LEAD, groupClass, parameter, Server.LAST_WEEK_LEAD, false, false);
    }

    /**
     * 获取我的圈子
     */
    public void requestGroupData() {
        // Resets pageIndex so each call fetches the first 10 joined groups again instead of a
        // later page.
        pageIndex = 0;
        SummerParameter params = Const.getPostParameters();
        params.put("count", 10);
        params.putLog("我加入的圈子");
        requestData(REQUEST_MY_GROUP, 10, GroupInfo.class, params, Server.MY_CIRCLE_LIST, true);
    }
    @Override
    protected void finishLoad() {

    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_LAST_WEEK_LEAD:
                GroupInfo info = (GroupInfo) obj;
                // A null reply leaves the header cover and name as they were.
                if (info != null) {
                    SUtils.setPicWithHolder(ivCover, info.getBgImg(), R.drawable.default_icon_triangle);
                    tvName.setText(info.getxRealname());
                }
                break;
            case REQUEST_MY_GROUP:
                List<GroupInfo> items = (List<GroupInfo>) obj;
                // The bottom section is only made visible and filled when at least one group came
                // back. An empty or null list changes nothing.
                if (!SUtils.isEmptyArrays(items)) {
                    SViewUtils.setVisibility(llBottom, View.VISIBLE);
                    mAdapter.notifyDataChanged(items);
                }
                break;
        }
    }

    @Override
    public void onShare() {
        ShareEntity entity = new ShareEntity().withTitle("火星人气燃力榜")
                .withContent("最具人气偶像花落谁家？快来火星圈引爆燃力，助爱豆一飞冲天！")
                .withUrl(ShareModule.POPULARITY_RANK);
        entity.setIconId(R.drawable.share_popularity_rank);
        DialogShare shareDialog = new DialogShare(context);
        shareDialog.withShareEntity(entity);
        shareDialog.show();
    }

}
