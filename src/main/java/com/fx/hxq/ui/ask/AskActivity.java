/*
 * Runs the question-answer home screen: a header with the user's stats, a three-tab grid of
 * question libraries, and all libraries laid out three per row, each grid with a detail panel and
 * a pointer arrow. initData inflates the inner layout into the refresh container, builds the
 * ViewHolder, wires tabs and clicks, then calls loadData, which fires three requests tagged with
 * the REQUEST_ codes. dealDatas routes each result to the header, the tab adapter or the row
 * builder. Tapping a library item records it in curLibraryInfo and curUserId, which the ladder and
 * invite buttons pass on to the next screen.
 */
package com.fx.hxq.ui.ask;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareItemListener;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.AskUserInfo;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.ArrayList;
import java.util.List;

public class AskActivity extends BaseActivity implements OnShareListener,View.OnClickListener {
    /**
     * Request codes passed to requestData and matched again in dealDatas; each must stay distinct.
     */
    final int REQUEST_USER_INFO = 0;
    final int REQUEST_TAB_LIBRARY = 1;
    final int REQUEST_ALL_LIBRARY = 2;
    /**
     * Key of the stored boolean that marks the rule dialog as already shown.
     */
    final String FIRST_SHOW_RULE = "FIRST_SHOW_RULE";
    AskUserInfo userInfo;
    /**
     * Last tapped library item in any grid; read by the ladder and invite clicks.
     */
    LibraryInfo curLibraryInfo;
    /**
     * Despite the name, holds info.getId() of the last tapped item and is compared with the next
     * tap to toggle the detail panel.
     */
    long curUserId;
    int curTabPosition;//0-最新更新 1-最近玩 2-热门
    /**
     * Ordered to match curTabPosition indexes, and indexed in parallel with the codes array in
     * initNewTabs.
     */
    TextView[] mNewTabs;
    LibraryAdapter newLibraryAdapter;
    ViewHolder vh;
    @BindView(R.id.tv_make)
    TextView tvMake;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.sv_container)
    ScollViewRefreshLayout svContainer;

    @Override
    protected int setTitleId() {
        return R.string.answer;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ast_home;
    }

    /**
     * Order matters: vh must exist before mNewTabs and initNewTabs use its views, and initView
     * must add vh.llAskOther to askViews before any row built from a result can be toggled.
     */
    @Override
    protected void initData() {
        //首次进入显示规则
        showRuleDialog();
        initShareButton(this);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_ask, null);
        // The inflated layout becomes the scrollable content; pull-up refresh is disabled below,
        // so only pull-down triggers reloads.
        svContainer.addRefreshView(view);
        vh = new ViewHolder(view);
        mNewTabs = new TextView[]{vh.tvNewUpdate, vh.tvNewPlay, vh.tvHotStars};
        initNewTabs();
        initAllLibrary();
        setScrollView(svContainer);
        svContainer.setPullUpRefreshable(false);
        initView();
        loadData();
    }

    /**
     * Shows the rule dialog only while the stored flag reads false, then stores true so later
     * launches skip it.
     */
    private void showRuleDialog(){
        boolean isFirst = SUtils.getBooleanData(context,FIRST_SHOW_RULE);
        if(!isFirst){
            //显示规则页面
            AskRuleDialog dialog = new AskRuleDialog(context);
            dialog.show();
            SUtils.saveBooleanData(context,FIRST_SHOW_RULE,true);
        }
    }

    /**
     * This activity is the listener for these views; onClick tells them apart by id.
     */
    private void initView() {
        askViews.add(vh.llAskOther);
        vh.rlAskLadder.setOnClickListener(this);
        vh.rlInvite.setOnClickListener(this);
        vh.tvAllStar.setOnClickListener(this);
        vh.llAskInfo.setOnClickListener(this);
    }

    private void initAllLibrary() {
    }

    private void initNewTabs() {
        int count = mNewTabs.length;
        // Analytics codes sent on tab taps; index i pairs codes[i] with mNewTabs[i].
        String[] codes = new String[]{"ask_new", "ask_update", "ask_hot"};
        for (int i = 0; i < count; i++) {
            TextView tvTab = mNewTabs[i];
            // Copied into final locals so the anonymous listener can capture each tab's own code
            // and index.
            final String code = codes[i];
            final int finalI = i;
            tvTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CUtils.onClick(code);
                    // Stores the chosen tab before changeTabStyle, which both requests that tab's
                    // data and repaints the tabs.
                    curTabPosition = finalI;
                    changeTabStyle();
                }
            });
        }
        newLibraryAdapter = new LibraryAdapter(context, onReturnLibraryListener);
        // Three-column grid; the arrow offset in onReturnLibraryListener assumes this column
        // count.
        vh.nvNewLibrary.setGridView(3);
        vh.nvNewLibrary.setAdapter(newLibraryAdapter);
        changeTabStyle();
    }

    /**
     * Issues the request for the current tab first, so every tab change reloads the tab grid. The
     * selected tab swaps background and text colours relative to the others.
     */
    private void changeTabStyle() {
        requestNewLibrary(curTabPosition);
        int count = mNewTabs.length;
        for (int i = 0; i < count; i++) {
            TextView tvTab = mNewTabs[i];
            if (i == curTabPosition) {
                tvTab.setBackgroundColor(getResColor(R.color.red_ffec));
                tvTab.setTextColor(getResColor(R.color.red_ff6));
            } else {
                tvTab.setBackgroundColor(getResColor(R.color.red_ff6));
                tvTab.setTextColor(getResColor(R.color.red_ffec));
            }
        }
    }

    @Override
    protected void loadData() {
        requestUserInfo();
        requestNewLibrary(curTabPosition);
        requestAllLibrary();
    }

    private void requestAllLibrary() {
        SummerParameter parameter = Const.getPostParameters();
        // Asks the server for nine libraries with caching disabled, which fills three rows of
        // three in handleAllLibaryView.
        parameter.put("count", 9);
        parameter.setDisableCache();
        requestData(REQUEST_ALL_LIBRARY, LibraryInfo.class, parameter, Server.SERVER + "qus/question/getQuestionRepositorys", true, true);
    }

    /**
     * Tab 1 uses the recently played endpoint and tab 2 the hot endpoint; 0 and any other value
     * fall back to the recently updated endpoint.
     */
    private void requestNewLibrary(int tabPostion) {
        String subUrl = "qus/question/getLatelyUpdate";
        if (tabPostion == 1) {
            subUrl = "qus/user/getLatelySelectRepositorys";
        } else if (tabPostion == 2) {
            subUrl = "qus/question/getHot";
        }
        SummerParameter parameter = Const.getPostParameters();
        requestData(REQUEST_TAB_LIBRARY, LibraryInfo.class, parameter, Server.SERVER + subUrl, true, true);
    }

    private void requestUserInfo() {
        SummerParameter parameter = Const.getPostParameters();
        requestData(REQUEST_USER_INFO, AskUserInfo.class, parameter, Server.SERVER + "qus/user/homeUserInfo", true);
    }

    /**
     * Casts the result to the type that matches the request code; the two library requests return
     * lists of LibraryInfo.
     */
    @Override
    protected void dealDatas(int what, Object object) {
        switch (what) {
            case REQUEST_USER_INFO:
                userInfo = (AskUserInfo) object;
                handleUserView();
                break;
            case REQUEST_ALL_LIBRARY:
                List<LibraryInfo> infos = (List<LibraryInfo>) object;
                handleAllLibaryView(infos);
                break;
            case REQUEST_TAB_LIBRARY:
                List<LibraryInfo> libraryInfos = (List<LibraryInfo>) object;
                newLibraryAdapter.notifyDataChanged(libraryInfos);
                break;
        }
    }

    /**
     * Splits the list into rows of three. For 7 items: dCount = 7 / 3 = 2, bumped to 3 because 7 %
     * 3 = 1, giving subLists [0,3), [3,6) and [6,7).
     */
    private void handleAllLibaryView(List<LibraryInfo> infos) {
        // An empty or null result returns early and leaves the previously built rows in place.
        if (SUtils.isEmptyArrays(infos)) {
            return;
        }
        vh.llAllContainer.removeAllViews();
        // Rebuilds askViews so it holds the header panel plus one panel per new row, dropping
        // panels of the rows just removed.
        askViews.clear();
        askViews.add(vh.llAskOther);
        int count = infos.size();
        int dCount = count / 3;
        // Up to three items fit in a single row, so the whole list is passed at once.
        if (count <= 3) {
            createAllLibraryView(infos);
        } else {
            if (count % 3 > 0) {
                dCount++;
            }
            for (int i = 0; i < dCount; i++) {
                int s = i * 3;
                int end = s + 3;
                if (end > count) {
                    end = count;
                }
                List<LibraryInfo> subInfos = infos.subList(s, end);
                createAllLibraryView(subInfos);
            }
        }
    }

    /**
     * Inflates one row with its own grid, detail panel and arrow, and registers that panel in
     * askViews so taps in other grids can hide it.
     */
    private void createAllLibraryView(List<LibraryInfo> subInfos) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_library, null);
        vh.llAllContainer.addView(view);
        SViewUtils.setViewMargin(view, 1, SViewUtils.SDirection.LEFT);
        SViewUtils.setViewMargin(view, 1, SViewUtils.SDirection.RIGHT);
        view.setBackgroundResource(R.drawable.trans);
        NRecycleView nvLibrary = (NRecycleView) view.findViewById(R.id.nv_new_library);
        //底部的标准item
        RelativeLayout rlLadder = (RelativeLayout) view.findViewById(R.id.rl_ask_ladder);
        rlLadder.setOnClickListener(this);
        RelativeLayout rlInvite = (RelativeLayout) view.findViewById(R.id.rl_invite);
        rlInvite.setOnClickListener(this);
        LinearLayout llAskOther = (LinearLayout) view.findViewById(R.id.ll_ask_other);
        askViews.add(llAskOther);
        llAskOther.setBackgroundResource(R.drawable.trans);
        ImageView ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);

        LibraryAdapter allLibraryAdapter = new LibraryAdapter(context, new OnReturnLibraryListener() {
            @Override
            public void onClick(LibraryInfo info, int position) {
                // Taken before all panels are hidden; a second tap on the same item while the
                // panel shows leaves it hidden, any other tap shows it.
                boolean wasVisible = llAskOther.getVisibility() == View.VISIBLE;
                for (LinearLayout llAskOther : askViews) {
                    llAskOther.setVisibility(View.GONE);
                }
                if (wasVisible) {
                    if (info.getId() == curUserId) {
                        llAskOther.setVisibility(View.GONE);
                    } else {
                        llAskOther.setVisibility(View.VISIBLE);
                    }
                } else {
                    llAskOther.setVisibility(View.VISIBLE);
                }
                // The arrow's left margin follows the tapped column. With a 1080 px screen width
                // and position 4, modPosi is 1 and the margin is getDip(context, 40) + 360 -
                // getDip(context, 10); column 0 gets no subtraction.
                int modPosi = position % 3;
                int div = 0;
                if (modPosi != 0) {
                    div = SUtils.getDip(context, 10);
                }
                SViewUtils.setViewMargin(ivArrow, SUtils.getDip(context, 40) + (SUtils.screenWidth / 3 * modPosi - div), SViewUtils.SDirection.LEFT);
                // The margin change only shows after a new layout pass, hence the layout request.
                ivArrow.invalidate();
                ivArrow.requestLayout();
                curLibraryInfo = info;
                curUserId = info.getId();
            }
        });
        nvLibrary.setGridView(3);
        nvLibrary.setAdapter(allLibraryAdapter);
        allLibraryAdapter.notifyDataChanged(subInfos);
    }

    /**
     * 给问都排行榜单赋值
     */
    private void handleUserView() {
        // Nothing is drawn until the user info request has returned a result.
        if (userInfo == null) {
            return;
        }
        // Publishes the grade name to the shared HxqUser static so other screens can read it.
        HxqUser.GRADE_NAME=userInfo.getGradeName();
        AvatarHangingHelper.setAvatarWithHanging(vh.ivAvatar, userInfo.getUserImg(), userInfo.getHangingImg(), 0, R.color.white);
        vh.ivAvatar.setFansGroup(userInfo.isFansGroup());
        STextUtils.setNotEmptText(vh.tvName, userInfo.getRealName());
        // The coin count comes from the shared HxqUser.USER_INTEGRAL, not from this response.
        STextUtils.setSpliceText(vh.tvCoins, "剩余积分: ", "" + HxqUser.USER_INTEGRAL);
        // The VIP icon shows only when getHasMember() returns 1; otherwise the trans drawable is
        // set.
        SUtils.setPicResource(vh.ivVip, userInfo.getHasMember() == 1 ? R.drawable.xufeihuiyuan_icon : R.drawable.trans);
        STextUtils.setNotEmptText(vh.tvLevel, userInfo.getGradeName());
        STextUtils.setSpliceText(vh.tvLevelHint, "还差", "" + userInfo.getNeedIntegral(), "得分升级");
        STextUtils.setSpliceText(vh.tvWinrate, "" + userInfo.getWinRate(), "%");
        int rank = userInfo.getRank();
        // A rank of -1 means the user is not on the weekly board and shows that label instead of a
        // number.
        vh.tvWeekRank.setText(rank == -1 ? "未入榜" : "" + rank);
        vh.tvWeekScore.setText("" + userInfo.getWeekIntegral());
    }

    /**
     * Tap handler for the tab grid; it toggles the header's detail panel the same way each row's
     * handler toggles its own panel.
     */
    OnReturnLibraryListener onReturnLibraryListener = new OnReturnLibraryListener() {
        @Override
        public void onClick(LibraryInfo info,int position) {
            boolean wasVisible = vh.llAskOther.getVisibility() == View.VISIBLE;
            for (LinearLayout llAskOther : askViews) {
                llAskOther.setVisibility(View.GONE);
            }
            if (wasVisible) {
                if (info.getId() == curUserId) {
                    vh.llAskOther.setVisibility(View.GONE);
                } else {
                    vh.llAskOther.setVisibility(View.VISIBLE);
                }
            } else {
                vh.llAskOther.setVisibility(View.VISIBLE);
            }
            int modPosi = position % 3;
            int div = 0;
            if (modPosi != 0) {
                div = SUtils.getDip(context, 10);
            }
            SViewUtils.setViewMargin(vh.ivArrow, SUtils.getDip(context, 40) + (SUtils.screenWidth / 3 * modPosi - div), SViewUtils.SDirection.LEFT);
            vh.ivArrow.invalidate();
            vh.ivArrow.requestLayout();
            curLibraryInfo = info;
            curUserId = info.getId();
        }
    };

    @Override
    public void onShare() {
        DialogShare shareDialog = new DialogShare(context);
        shareDialog.setOnShareItemListener(new OnShareItemListener() {
            @Override
            public void onPosition(int position) {
                // Share item 6 reopens the rule dialog and also marks it as seen.
                if(position==6){
                    AskRuleDialog dialog = new AskRuleDialog(context);
                    dialog.show();
                    SUtils.saveBooleanData(context,FIRST_SHOW_RULE,true);
                }
            }
        });
        ShareEntity shareEntity = new ShareEntity().withTitle("我猜你是你爱豆的假饭，不服来战？").withUrl(ShareModule.ASK_HOME);
        shareDialog.withShareEntity(shareEntity);
        shareDialog.show();
    }

    /**
     * Every detail panel that can be toggled, so that a tap in any grid can hide all of them
     * first.
     */
    List<LinearLayout> askViews = new ArrayList<>();

    /**
     * tv_make and tv_record arrive through the OnClick binding; the other ids arrive through
     * setOnClickListener(this) calls in initView and createAllLibraryView.
     */
    @Override
    @OnClick({R.id.tv_make, R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_star:
                JumpTo.getInstance().commonJump(context, AllLibraryActivity.class, userInfo);
                break;
            case R.id.ll_ask_info:
                CUtils.onClick("ask_mine_rank");
                JumpTo.getInstance().commonJump(context, WeekRecordActivity.class, userInfo);
                break;
            case R.id.tv_record:
                CUtils.onClick("ask_week_record");
                JumpTo.getInstance().commonJump(context, AskRecordActivity.class, userInfo);
                break;
            case R.id.tv_make:
                CUtils.onClick("ask_make");
                JumpTo.getInstance().commonJump(context, SubmitQuestionActivity.class);
                break;
            case R.id.rl_ask_ladder:
                CUtils.onClick("ask_ladder");
                // Both the ladder and invite entries pass whatever item was last tapped in any
                // grid; curLibraryInfo is null until an item has been tapped.
                JumpTo.getInstance().commonJump(context, ChooseLeveBeforeResponseActivity.class, curLibraryInfo, curUserId);
                break;
            case R.id.rl_invite:
                //selectBet
                CUtils.onClick("ask_invite");
                JumpTo.getInstance().commonJump(context, SelectBetActivity.class, curLibraryInfo);
                break;
        }
    }

     /**
      * Holds the views of the inflated inner layout; fields are filled by the ViewHolder binding
      * class when this is constructed.
      */
     class ViewHolder {
        @BindView(R.id.iv_cover_top)
        ImageView ivCoverTop;
        @BindView(R.id.iv_cover_bottom)
        ImageView ivCoverBottom;
        @BindView(R.id.iv_ladder)
        ImageView ivLadder;
        @BindView(R.id.iv_avatar)
        BlueVipImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_coins)
        TextView tvCoins;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_level_hint)
        TextView tvLevelHint;
        @BindView(R.id.tv_winrate)
        TextView tvWinrate;
        @BindView(R.id.tv_week_rank)
        TextView tvWeekRank;
        @BindView(R.id.tv_week_score)
        TextView tvWeekScore;
        @BindView(R.id.ll_ask_info)
        LinearLayout llAskInfo;
        @BindView(R.id.tv_new_update)
        TextView tvNewUpdate;
        @BindView(R.id.tv_new_play)
        TextView tvNewPlay;
        @BindView(R.id.tv_hot_stars)
        TextView tvHotStars;
        @BindView(R.id.nv_new_library)
        NRecycleView nvNewLibrary;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.iv_ask_ladder)
        ImageView ivAskLadder;
        @BindView(R.id.tv_ask_ladder)
        TextView tvAskLadder;
        @BindView(R.id.rl_ask_ladder)
        RelativeLayout rlAskLadder;
        @BindView(R.id.iv_invite)
        ImageView ivInvite;
        @BindView(R.id.tv_invite)
        TextView tvInvite;
        @BindView(R.id.rl_invite)
        RelativeLayout rlInvite;
        @BindView(R.id.ll_ask_other)
        LinearLayout llAskOther;
        @BindView(R.id.ll_new_ask)
        LinearLayout llNewAsk;
        @BindView(R.id.ll_all_container)
        LinearLayout llAllContainer;
        @BindView(R.id.tv_all_star)
        TextView tvAllStar;
        @BindView(R.id.ll_all)
        LinearLayout llAll;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
         /**
          * Binding runs in the constructor, so every field is set as soon as the holder exists; a
          * missing id makes construction throw.
          */
         ViewHolder(View view){
             ButterKnife.bind(this,view);
         }
    }
}
