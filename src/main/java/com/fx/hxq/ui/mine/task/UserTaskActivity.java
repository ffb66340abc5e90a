/*
 * Shows a user's task screen: a header with avatar, nickname, sign-in counts and a point balance,
 * above a three-tab pager of daily, new-user and special task fragments. init picks the user id,
 * binds the header views and starts loadData, which posts request code 0; dealDatas receives the
 * result as a TaskUserInfo and injectDataToView copies it into the header. initFragmentPager
 * builds the fragments once and records the selected tab in curPosition, which refresh uses to
 * reload only the visible list. A message of type 0 reloads the new-user tab, and every resume
 * reloads the daily tab.
 */
package com.fx.hxq.ui.mine.task;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseNestedFragmentActivity;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.view.BlueVipImageView;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.ScrollableHelper;
import com.talrarel.helper.view.ScrollableLayout;

import java.util.ArrayList;

/**
 * 功能：我的任务
 */
public class UserTaskActivity extends BaseNestedFragmentActivity {

    @Override
    protected void loadData() {
        // Runs on every load, so each refresh registers the "NOTIFY_NEWTASK" broadcast name again
        // along with re-requesting the header data.
        initBroadcast("NOTIFY_NEWTASK");
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("用户详情");
        requestData(0, TaskUserInfo.class, parameter, Server.SERVER + "xuser/support/mine", true);
    }

    @Override
    protected int setTitleId() {
        return R.string.user_task;
    }

    @Override
    protected void init() {
        // A zero id from the launching intent falls back to the signed-in user's HxqUser.USER_ID.
        userID = JumpTo.getLong(this);
        if (userID == 0) {
            userID = HxqUser.USER_ID;
        }
        // containerView must already hold the layout inflated in getContainerView, because the
        // holder binds its fields against it.
        vh = new ViewHolder(containerView);
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until initFragmentPager has run, so the first resume can skip this reload.
        if (dialyFragment != null) {
            dialyFragment.loadData();
        }
    }

    @Override
    protected void refresh() {
        loadData();
        // curPosition indexes the pager list built in initFragmentPager: 0 is the daily fragment,
        // 1 the new-user fragment, 2 the special one. It starts at 0, matching the first page
        // shown.
        switch (curPosition) {
            case 0:
                dialyFragment.loadData();
                break;
            case 1:
                newFragment.loadData();
                break;
            case 2:
                specialFragment.loadData();
                break;
        }
    }

    @Override
    public View getContainerView() {
        containerView = LayoutInflater.from(context).inflate(R.layout.view_task, null);
        return containerView;
    }

    @Override
    protected void onMsgReceiver(int type, Intent intent) {
        super.onMsgReceiver(type, intent);
        switch (type) {
            case 0:
                // Only the new-user tab is reloaded for this message; the guard covers a message
                // that arrives before the pager has created the fragment.
                if (newFragment != null) {
                    newFragment.loadData();
                }
                break;
        }
    }

    private void injectDataToView() {
        // Nothing is drawn until request 0 has returned a result.
        if (userDetailInfo != null) {
            Logs.i("-------------------------");
            AvatarHangingHelper.getInstance().setAvatarHangingWithAvatarSize(vh.ivUserAvatar, userDetailInfo.getHeadImg(), userDetailInfo.getHangingImg(), 200);
            vh.ivUserAvatar.setFansGroup(userDetailInfo.isFansGroup());
            STextUtils.setNotEmptText(vh.tvUserName, userDetailInfo.getNickname());
            // The counts are turned into text by string concatenation, so 7 shows as "7" and 0 as
            // "0", never blank.
            vh.tvAllSign.setText(userDetailInfo.getTotalSign() + "");
            vh.tvSeriSign.setText(userDetailInfo.getSerialSign() + "");
            vh.tvCoupon.setText(userDetailInfo.getCashpoint() + "");
            // Only the value 1 counts as a member: it shows the VIP icon and a yellow name; any
            // other value hides the icon and restores a black name.
            if (userDetailInfo.getHasMember() == 1) {
                vh.ivVip.setVisibility(View.VISIBLE);
                SUtils.setPicResource(vh.ivVip, R.drawable.xufeihuiyuan_icon);
                vh.tvUserName.setTextColor(getResColor(R.color.yellow_ff9));
            } else {
                vh.tvUserName.setTextColor(getResColor(R.color.black));
                vh.ivVip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initFragmentPager(final ViewPager viewPager, PagerSlidingTabStrip pagerSlidingTabStrip, final ScrollableLayout mScrollLayout) {
        // The adapter doubles as an "already built" flag, so repeated calls reuse the same
        // fragments and listener and only reapply the tab strip settings below.
        if (pagerAdapter == null) {
            newFragment = TaskNewFragment.create(2);
            dialyFragment = TaskDailyFragment.create(1);
            specialFragment = TaskSpecialFragment.create(3);
            final ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
            // List order, not the numbers passed to create(), defines page positions: daily is 0,
            // new-user 1, special 2, matching titleList and the switch in refresh.
            fragmentList.add(dialyFragment);
            fragmentList.add(newFragment);
            fragmentList.add(specialFragment);
            // With three pages this keeps every fragment alive, so switching tabs never rebuilds a
            // list.
            viewPager.setOffscreenPageLimit(3);
            String[] titleList = {"每日任务", "新手任务", "特殊任务"};
            pagerAdapter = new SFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
            viewPager.setAdapter(pagerAdapter);
            // The scroll layout must follow the list in the visible page; page 0 is set here
            // because onPageSelected does not fire for the initial page.
            mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));
            final String[] clickMars = {"mine_detail_group", "mine_detail_album", "mine_detail_scene", "mine_detail_footstep"};
            pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    Log.e("onPageSelected", "page:" + position);
                    CUtils.onClick(clickMars[position]);
                    // Stored so refresh and the scroll layout act on the page now on screen.
                    curPosition = position;
                    mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        pagerSlidingTabStrip.setTabWithAndHeight(80, 35, 5);
        pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this, 70));
        pagerSlidingTabStrip.setViewPager(viewPager);
    }

    /**
     * Index of the selected tab, 0 to 2, updated only from onPageSelected.
     */
    int curPosition;
    TaskNewFragment newFragment;
    TaskDailyFragment dialyFragment;
    TaskSpecialFragment specialFragment;
    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // Called before the switch so the loading state ends for every request code, not only 0.
        finishLoad();
        switch (requestCode) {
            case 0:
                userDetailInfo = (TaskUserInfo) obj;
                injectDataToView();
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        super.dealErrors(requstCode, requestType, errString, requestCode);
        // Ends the loading state on failure as well, so a failed request does not leave the
        // refresh spinner running.
        finishLoad();
    }

    @Override
    public void handleMsg(int position, Object object) {
        super.handleMsg(position, object);
    }

    TaskUserInfo userDetailInfo;
    ViewHolder vh;
    long userID;

    SFragmentPagerAdapter pagerAdapter;
    View containerView;

    static class ViewHolder {
        @BindView(R.id.iv_user_cover)
        ImageView ivUserCover;
        @BindView(R.id.iv_user_avatar)
        BlueVipImageView ivUserAvatar;
        @BindView(R.id.rl_cover)
        RelativeLayout rlCover;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_seri_sign)
        TextView tvSeriSign;
        @BindView(R.id.ll_seri_sign)
        LinearLayout llSeriSign;
        @BindView(R.id.tv_all_sign)
        TextView tvAllSign;
        @BindView(R.id.ll_all_sign)
        LinearLayout llAllSign;
        @BindView(R.id.tv_coupon)
        TextView tvCoupon;
        @BindView(R.id.ll_coupon)
        LinearLayout llCoupon;
        @BindView(R.id.ll_sign_top)
        LinearLayout llSignTop;
        @BindView(R.id.line_sign)
        View lineSign;
        @BindView(R.id.iv_vip)
        ImageView ivVip;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
