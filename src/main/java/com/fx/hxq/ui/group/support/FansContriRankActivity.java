/*
 * Shows one star's fan contribution ranking in four tabbed pages (week, month, year, achievements)
 * under a header with the star's cover, name, fan count and title. initData reads the star id and
 * the starting tab from the launching intent, builds one FansContriRankFragment per tab and
 * requests the header info. dealDatas fills the header when that reply arrives. loadData reloads
 * the visible page and requests the header again. Pull refresh is switched off in both directions
 * on the refresh layout.
 */
package com.fx.hxq.ui.group.support;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.group.fragments.FansContriRankFragment;
import com.fx.hxq.ui.group.support.bean.SupportStarInfo;
import com.fx.hxq.view.HeaderFoldedLayout;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝贡献榜
 */
public class FansContriRankActivity extends BaseFragmentActivity {
    @BindView(R.id.ml_parent)
    MaterialRefreshLayout mlParent;
    @BindView(R.id.view_pager)
    CustomerViewPager viewPager;
    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.cl_cover)
    ConstraintLayout clCover;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.hl_parent)
    HeaderFoldedLayout hlParent;

    private long mStarId;//明星id
    private List<Fragment> mFragments;
    /**
     * Tab index to open first, read from the intent and applied to both the tab strip and the
     * pager.
     */
    private int mPosition;

    @Override
    protected int setTitleId() {
        return R.string.title_fans_rank;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_fans_contri_rank;
    }

    @Override
    protected void initData() {
        // Both values come from the starting intent through JumpTo, and mPosition is used as an
        // index into the four tabs.
        mStarId = JumpTo.getLong(this);
        mPosition = JumpTo.getInteger(this);
        hlParent.setBottomAutoFill(true);
        mlParent.setPullDownRefreshable(false);
        mlParent.setPullUpRefreshable(false);
        mlParent.setRefreshView(hlParent);
        tabStrip.setTextSize(14);
        tabStrip.setTextColor(context.getResources().getColor(R.color.red_f9));
        tabStrip.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tabStrip.setAssitTextColor(context.getResources().getColor(R.color.grey_33));
        tabStrip.setIndicatorColor(Color.TRANSPARENT);
        // Each tab click reports its own event name through CUtils.onClick; positions outside 0 to
        // 3 report nothing.
        tabStrip.setOnTabClickListener(new PagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                switch (position) {
                    case 0:
                        CUtils.onClick("FansRank_Week");
                        break;
                    case 1:
                        CUtils.onClick("FansRank_Month");
                        break;
                    case 2:
                        CUtils.onClick("FansRank_Year");
                        break;
                    case 3:
                        CUtils.onClick("FansRank_Consume");
                        break;
                }
            }
        });
        // Labels line up by index with the fragments below, and the second argument to create is
        // the same index, 0 to 3.
        String[] tabs = new String[]{"本周贡献 ", "月度贡献 ", "年度贡献", "饭圈成就"};
        mFragments = new ArrayList<>();
        mFragments.add(FansContriRankFragment.create(FansContriRankFragment.class, 0, mStarId));
        mFragments.add(FansContriRankFragment.create(FansContriRankFragment.class, 1, mStarId));
        mFragments.add(FansContriRankFragment.create(FansContriRankFragment.class, 2, mStarId));
        mFragments.add(FansContriRankFragment.create(FansContriRankFragment.class, 3, mStarId));
        SFragmentPagerAdapter adapter = new SFragmentPagerAdapter(getSupportFragmentManager(), mFragments, tabs);
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        // Tab strip and pager are both moved to mPosition so the highlighted tab and the shown
        // page agree.
        tabStrip.setCurposition(mPosition);
        // The limit equals the tab count, so once created all four pages are kept alive instead of
        // being rebuilt on swipe.
        viewPager.setOffscreenPageLimit(tabs.length);
        viewPager.setCurrentItem(mPosition);
        requestStarInfo();
    }

    @Override
    protected void loadData() {
        // Guarded because mFragments is only built in initData; the page at the pager's current
        // position is cast and asked to reload its own list.
        if (mFragments != null) {
            FansContriRankFragment fragment = (FansContriRankFragment) mFragments.get(viewPager.getCurrentPosition());
            fragment.loadData();
        }
        requestStarInfo();
    }

    /**
     * Request code that routes the header reply to its case in dealDatas.
     */
    final int REQUEST_STAR_INFO = 0;

    private void requestStarInfo() {
        SummerParameter param = Const.getPostParameters();
        param.putLog("明星排名信息");
        param.put("xUserId", mStarId);
        // The reply is parsed as SupportStarInfo and handed to dealDatas under REQUEST_STAR_INFO.
        requestData(REQUEST_STAR_INFO, SupportStarInfo.class, param, Server.STAR_SORT_INFO, true);
    }

    @Override
    protected void finishLoad() {
        mlParent.finishPullDownRefresh();
    }

    @Override
    protected void dealDatas(int requestCode, Object resp) {
        switch (requestCode) {
            case REQUEST_STAR_INFO:
                SupportStarInfo starInfo = (SupportStarInfo) resp;
                SUtils.setPic(ivCover, starInfo.getBgImg());
                tvName.setText(starInfo.getXUserRealname());
                String fansStr = starInfo.getFansName();
                // A missing fans name becomes an empty string so the label does not begin with
                // "null"; the attention count is appended after formatting by
                // STextUtils.getThousants.
                fansStr = fansStr == null ? "" : fansStr;
                tvFansCount.setText(fansStr + STextUtils.getThousants(starInfo.getAttentions()));
                tvDesc.setText(starInfo.getTitle());

                break;
        }
    }
}
