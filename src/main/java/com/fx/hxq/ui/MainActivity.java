package com.fx.hxq.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.constant.BroadConst;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.base.BaseMainFragment;
import com.fx.hxq.ui.dialog.HomeReleaseDialog;
import com.fx.hxq.ui.fun.FunFragment2;
import com.fx.hxq.ui.group.CircleDetFragment;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.MainHelper;
import com.fx.hxq.ui.helper.ShareHelper;
import com.fx.hxq.ui.home.HomeFragment;
import com.fx.hxq.ui.home.ShowPkInviteActivity;
import com.fx.hxq.ui.home.bean.ShareInfo;
import com.fx.hxq.ui.mine.MineFragment;
import com.fx.hxq.ui.mine.bean.BooleanResp;
import com.fx.hxq.ui.mine.bean.CustomerInfo;
import com.fx.hxq.ui.shop.ShopFragment;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.web.CustomWebView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The main screen: a placeholder (or the splash ad) while MainHelper starts up, then the tab bar
 * with home, circle, fun, shop and mine, each tab's fragment created the first time it is chosen,
 * and a release button that opens HomeReleaseDialog. A "JUMPT_FRAGMENT" or "EXIST_APP" broadcast
 * (or a start) with a TYPE_INT tab index selects that tab; the fun tab's "DESTINATION_GUESS" and
 * "DESTINATION_VOTE" bring the fun tab forward.
 */
public class MainActivity extends FragmentActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_CIRCLE = 1;
    public static final int TAB_FUN = 2;
    public static final int TAB_MINE = 3;
    public static final int TAB_SHOP = 4;
    /**
     * The release button among the tab bar entries; it opens a dialog, not a tab.
     */
    static final int TAB_RELEASE = -1;

    /**
     * The tab bar's entries, left to right.
     */
    static final int[] BAR_TABS = {TAB_HOME, TAB_CIRCLE, TAB_RELEASE, TAB_FUN, TAB_SHOP, TAB_MINE};

    private static final long EXIT_INTERVAL = 2000;

    @BindView(R.id.nv_tabs)
    NRecycleView nvTabs;
    @BindView(R.id.home_content)
    FrameLayout funLayout;
    @BindView(R.id.home_content1)
    FrameLayout discoverLayout;
    @BindView(R.id.home_content2)
    FrameLayout groupLayout;
    @BindView(R.id.home_content3)
    FrameLayout mineLayout;
    @BindView(R.id.wb_container)
    CustomWebView mWebView;

    /**
     * The app's local store (the cached splash ad, the stored user).
     */
    public CommonService mService;

    Context context;
    MainHelper mainHelper;
    private FrameLayout[] frames;
    private final BaseFragment[] fragments = new BaseFragment[5];
    private int curTab = -1;
    /**
     * The tab asked for before the tabs were built.
     */
    private int pendingTab = TAB_HOME;
    private boolean tabsReady;
    private boolean orderStatusTip;
    private long lastBackTime;
    private TabAdapter tabAdapter;
    /**
     * A DESTINATION_GUESS / DESTINATION_VOTE that came before the fun tab was built.
     */
    private String funDestination;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case BroadConst.JUMPT_FRAGMENT:
                    selectTab(intent.getIntExtra(JumpTo.TYPE_INT, TAB_HOME));
                    break;
                case BroadConst.EXIST_APP:
                    // The account was left (logout): show the asked tab in its logged-out state.
                    selectTab(intent.getIntExtra(JumpTo.TYPE_INT, TAB_HOME));
                    break;
                case BroadConst.DESTINATION_GUESS:
                case BroadConst.DESTINATION_VOTE:
                    if (fragments[TAB_FUN] == null || !fragments[TAB_FUN].isLoaded()) {
                        // The fun tab is not built yet: it is told the destination once it is.
                        funDestination = action;
                    }
                    selectTab(TAB_FUN);
                    break;
                case BroadConst.RESPONSE_FROM_INVITER:
                    // An incoming PK invitation (IM or push) pops up over whatever is shown.
                    startActivity(new Intent(context, ShowPkInviteActivity.class).putExtras(intent));
                    break;
                case BroadConst.LOGIN:
                    if (mainHelper != null) {
                        mainHelper.requestJPush();
                    }
                    requestInviteDot();
                    break;
                case BroadConst.LOGOUT:
                    if (mainHelper != null) {
                        mainHelper.setEmtpyJpushTag();
                    }
                    sendBroadcast(new Intent(BroadConst.HIDE_GIF_TIP));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        SUtils.initScreenDisplayMetrics(this);
        frames = new FrameLayout[]{funLayout, discoverLayout, groupLayout, mineLayout,
                (FrameLayout) findViewById(R.id.home_content4)};
        pendingTab = getIntent().getIntExtra(JumpTo.TYPE_INT, TAB_HOME);
        mService = new CommonService(this);
        restoreUser();
        registerBroadcasts();

        mainHelper = new MainHelper(this);
        mainHelper.setLayoutFullscreen();
        mainHelper.updateNetworkState();
        mainHelper.startADShow();
    }

    /**
     * The user stored at the last login stays logged in.
     */
    private void restoreUser() {
        if (!HxqUser.isLogin()) {
            Object stored = mService.getObjectData(DBType.USER_INFO);
            if (stored instanceof CustomerInfo) {
                HxqUser.initUserInfo((CustomerInfo) stored, null);
            }
        }
    }

    private void registerBroadcasts() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadConst.JUMPT_FRAGMENT);
        filter.addAction(BroadConst.EXIST_APP);
        filter.addAction(BroadConst.DESTINATION_GUESS);
        filter.addAction(BroadConst.DESTINATION_VOTE);
        filter.addAction(BroadConst.RESPONSE_FROM_INVITER);
        filter.addAction(BroadConst.LOGIN);
        filter.addAction(BroadConst.LOGOUT);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Builds the tab bar (called by MainHelper once the placeholder goes).
     */
    public void initView() {
        nvTabs.setGridView(BAR_TABS.length);
        tabAdapter = new TabAdapter();
        nvTabs.setAdapter(tabAdapter);
        nvTabs.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the first tab: the one the screen was started with, else home.
     */
    public void setFisrtShow() {
        tabsReady = true;
        selectTab(pendingTab);
    }

    /**
     * Asks whether the invite page holds a gift for the user: the title bars show their gift dot
     * on SHOW_GIF_TIP and hide it on HIDE_GIF_TIP.
     */
    private void requestInviteDot() {
        if (!HxqUser.isLogin()) {
            return;
        }
        EasyHttp.post(context, Server.INVITE_HAS_DOT, BooleanResp.class, Const.getBasicParameters(), new RequestCallback<BooleanResp>() {
            @Override
            public void done(BooleanResp resp) {
                boolean gift = "0".equals(resp.getCode()) && resp.isDatas();
                sendBroadcast(new Intent(gift ? BroadConst.SHOW_GIF_TIP : BroadConst.HIDE_GIF_TIP));
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * Starts the session's requests once the main page is up.
     */
    public void initData() {
        mainHelper.activityApp();
        // The share and jump links that the screens read come from the server's share config.
        EasyHttp.get(context, Server.SHARE_DATA, ShareInfo.class, new SummerParameter(), new RequestCallback<ShareInfo>() {
            @Override
            public void done(ShareInfo info) {
                ShareHelper.initShare(info);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        if (HxqUser.isLogin()) {
            mainHelper.requestJPush();
            mainHelper.showFirstBindPhoneDialog();
        } else {
            mainHelper.setEmtpyJpushTag();
        }
    }

    public void switchToHome() {
        selectTab(TAB_HOME);
    }

    /**
     * Shows or hides the mark on the shop tab telling of changed orders.
     */
    public void setOrderStatusTip(boolean show) {
        orderStatusTip = show;
        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The index of the tab shown, -1 before the first.
     */
    public int getCurrentTab() {
        return curTab;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra(JumpTo.TYPE_INT)) {
            selectTab(intent.getIntExtra(JumpTo.TYPE_INT, TAB_HOME));
        }
    }

    private void selectTab(int tab) {
        if (tab < 0 || tab >= fragments.length) {
            tab = TAB_HOME;
        }
        if (!tabsReady) {
            pendingTab = tab;
            return;
        }
        if (tab == curTab) {
            if (fragments[tab] != null) {
                fragments[tab].scrollToTop();
            }
            return;
        }
        if (curTab >= 0) {
            frames[curTab].setVisibility(View.GONE);
            if (fragments[curTab] instanceof BaseMainFragment) {
                ((BaseMainFragment) fragments[curTab]).onHide();
            }
        }
        curTab = tab;
        frames[tab].setVisibility(View.VISIBLE);
        final int shownTab = tab;
        BaseFragment fragment = fragments[tab];
        if (fragment == null) {
            fragment = createFragment(tab);
            fragments[tab] = fragment;
            fragment.setOnFragmentLoadedListener(new BaseFragment.OnFragmentLoadedListener() {
                @Override
                public void onFragmentLoaded(BaseFragment loaded) {
                    if (curTab == shownTab) {
                        loaded.onShow();
                    }
                    // Each tab's title bar learns of the invite gift once it is built.
                    requestInviteDot();
                    if (shownTab == TAB_FUN && funDestination != null) {
                        sendBroadcast(new Intent(funDestination));
                        funDestination = null;
                    }
                }
            });
            FragmentManager manager = getSupportFragmentManager();
            manager.beginTransaction().add(frames[tab].getId(), fragment, "tab" + tab).commitAllowingStateLoss();
        } else if (fragment.isLoaded()) {
            fragment.onShow();
        }
        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
        }
    }

    private BaseFragment createFragment(int tab) {
        switch (tab) {
            case TAB_CIRCLE:
                return CircleDetFragment.create(0, 0);
            case TAB_FUN:
                return new FunFragment2();
            case TAB_MINE:
                return new MineFragment();
            case TAB_SHOP:
                return new ShopFragment();
            case TAB_HOME:
            default:
                return new HomeFragment();
        }
    }

    private void onTabClick(int tab) {
        if (tab == TAB_RELEASE) {
            CUtils.onClick("main_release");
            if (!BaseUtils.jumpToLogin(context)) {
                new HomeReleaseDialog(context).show();
            }
            return;
        }
        CUtils.onClick("main_tab_" + tab);
        selectTab(tab);
    }

    private static int tabTitle(int tab) {
        switch (tab) {
            case TAB_CIRCLE:
                return R.string.main_tab_circle;
            case TAB_FUN:
                return R.string.main_tab_fun;
            case TAB_SHOP:
                return R.string.main_tab_shop;
            case TAB_MINE:
                return R.string.main_tab_mine;
            case TAB_RELEASE:
                return R.string.main_tab_release;
            case TAB_HOME:
            default:
                return R.string.main_tab_home;
        }
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            SUtils.makeToast(context, R.string.main_exit_tip);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
        if (mainHelper != null) {
            mainHelper.offlineApp();
            mainHelper.myHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * The tab bar: a title per tab (the selected one in red, the shop's order mark), and the
     * release button in the middle.
     */
    class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabHolder> {

        @Override
        public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_main_tab, parent, false);
            return new TabHolder(view);
        }

        @Override
        public void onBindViewHolder(TabHolder holder, int position) {
            final int tab = BAR_TABS[position];
            boolean release = tab == TAB_RELEASE;
            holder.ivIcon.setVisibility(release ? View.VISIBLE : View.GONE);
            holder.tvTitle.setText(tabTitle(tab));
            holder.tvTitle.setTextColor(ContextCompat.getColor(context,
                    release ? R.color.white : tab == curTab ? R.color.red_f9 : R.color.grey_99));
            holder.tvTitle.setSelected(tab == curTab);
            holder.vDot.setVisibility(tab == TAB_SHOP && orderStatusTip ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(tab);
                }
            });
        }

        @Override
        public int getItemCount() {
            return BAR_TABS.length;
        }

        class TabHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            ImageView ivIcon;
            View vDot;

            TabHolder(View itemView) {
                super(itemView);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_main_tab);
                ivIcon = (ImageView) itemView.findViewById(R.id.iv_main_tab);
                vDot = itemView.findViewById(R.id.v_main_tab_dot);
            }
        }
    }
}
