/*
 * Shows a two-tab pager of followed users and fans whose tab titles gain counts once a count
 * request returns. initData builds the title array and one AttentionFragment and one FansFragment
 * in matching order. It joins them to the tab strip through SFragmentPagerAdapter, then calls
 * loadData. loadData fetches both counts in a single request. dealDatas writes the counts into
 * mTitles and asks the strip to refresh its titles.
 */
package com.fx.hxq.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.mine.bean.AttentionCountResp;
import com.fx.hxq.ui.mine.fragments.AttentionFragment;
import com.fx.hxq.ui.mine.fragments.FansFragment;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class AttentionActivity extends BaseFragmentActivity {
    @BindView(R.id.pagerStrip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.viewPager)
    CustomerViewPager viewPager;
    private static final short REQUEST_COUNT_FANS = 1;
    private static final short REQUEST_COUNT_FOLLOWS = 2;
    private String[] mTitles;

    @Override
    protected int setTitleId() {
        return R.string.title_follow;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initData() {
        pagerStrip.setPadding(0, 15, 0, 15);
        pagerStrip.setTabWidth(SUtils.getSWidth(this, 30));

        // Index 0 is the follow tab and index 1 the fans tab, matching the fragment order and the
        // position check in onPageSelected.
        mTitles = new String[]{getString(R.string.title_follow), getString(R.string.title_fans)};

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AttentionFragment());
        fragments.add(new FansFragment());

        SFragmentPagerAdapter adapter = new SFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(adapter);
        // The limit equals the title count, two, so both fragments are kept alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(mTitles.length);
        viewPager.setCurrentItem(0);

        pagerStrip.setViewPager(viewPager);
        pagerStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Logs which tab was chosen: position 0 is logged as follow, any other position as
                // fans.
                CUtils.onClick(position == 0 ? "attention_follow" : "attention_fans");
            }
        });
        loadData();
    }

    @Override
    protected void loadData() {
        getFansCount();
    }

    public void getFansCount() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("type", 3);
        parameter.putLog("粉丝数");
        // Sent without a request code, so dealDatas treats any response as an AttentionCountResp.
        requestData(AttentionCountResp.class, parameter, Server.ATTENTION_COUNT, true);
    }

    @Override
    protected void finishLoad() {

    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        AttentionCountResp resp = (AttentionCountResp) obj;
        // Each title is rebuilt from its string resource, so a repeated load replaces the count
        // instead of appending; e.g. 12 fans gives title_fans followed by "(12)".
        mTitles[1] = getString(R.string.title_fans) + "(" + resp.getDatas().getFansCount() + ")";
        mTitles[0] = getString(R.string.title_follow) + "(" + resp.getDatas().getAttentionCount() + ")";
        pagerStrip.notifyTitlesChanged();
    }
}
