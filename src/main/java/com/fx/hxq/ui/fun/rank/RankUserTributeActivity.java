/*
 * Hosts four tabbed tribute-ranking pages for one user id. initData reads the id, turns the title
 * bar's right button into a rules link, and finds the pager and tab strip. It then creates one
 * RankUserTributeFragment per tab, passing the tab's type and the user id as arguments. The
 * activity itself requests no data, so loadData, finishLoad and dealDatas do nothing. Each
 * fragment loads its own list when its view is set up.
 */
package com.fx.hxq.ui.fun.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class RankUserTributeActivity extends BaseFragmentActivity {

    PagerSlidingTabStrip pagerSlidingTabStrip;
    /**
     * Fragments in tab order; index i must match the title at index i in init.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private CustomerViewPager mPageVp;
    long userID;

    @Override
    protected void loadData() {
    }

    @Override
    protected void finishLoad() {
    }

    @Override
    protected void dealDatas(int requstCode, Object result) {
    }

    @Override
    protected int setTitleId() {
        return R.string.title_rank_tribute;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_star_wars_list;
    }

    @Override
    protected void initData() {
        // Read first, because init copies userID into every fragment's arguments.
        userID = JumpTo.getLong(this);

        Button btnShare = (Button) findViewById(R.id.btn_right);
        btnShare.setVisibility(View.VISIBLE);
        // The button is labelled rules, and its click goes to onShare, which opens the rules web
        // page.
        btnShare.setText("规则");
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShare();
            }
        });
        findById();
        init();
    }

    private void findById() {
        mPageVp = (CustomerViewPager) findViewById(R.id.viewpager);
        pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);
        pagerSlidingTabStrip.setTextColor(context.getResources().getColor(R.color.red_d4));
        pagerSlidingTabStrip.setPadding(0, 15, 0, 15);
        pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this, 90));
    }

    private void init() {
        // Tab index i gets type i + 1. Index 0 is type 1 (real-time board), 1 is weekly, 2 is
        // monthly and 3 is the overall board.
        for (int i = 0; i < 4; i++) {
            RankUserTributeFragment openResultFragment = new RankUserTributeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(JumpTo.TYPE_INT, i + 1);
            bundle.putLong(JumpTo.TYPE_LONG, userID);
            openResultFragment.setArguments(bundle);
            mFragmentList.add(openResultFragment);
        }

        String[] str = new String[]{"实时榜单", "周榜", "月榜", "总榜"};
        //设置视图对象
        mPageVp.setAdapter(new SFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, str));
        pagerSlidingTabStrip.setViewPager(mPageVp);
        // A limit of 3 with four pages keeps every page's view alive, so switching tabs does not
        // rebuild them.
        mPageVp.setOffscreenPageLimit(3);
        mPageVp.setCurrentItem(0);
    }

    /**
     * Records a click event, then opens WebActivity with Server.RANK_TRIBUTE as the page address
     * and a fixed rules title.
     */
    public void onShare() {
        CUtils.onClick("rankusertribute_share");
        Intent intent = new Intent(context,
                WebActivity.class);
        intent.putExtra(JumpTo.TYPE_STRING,
                Server.RANK_TRIBUTE);
        intent.putExtra("title", "星值榜规则");
        context.startActivity(intent);
    }

}
