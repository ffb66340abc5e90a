package com.fx.hxq.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.server.CodeRespondUtils;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.view.SRecycleView;
import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: a title bar (title from setTitleId, back button, share button) above
 * the layout of setContentView, bound with ButterKnife, then initData. Requests go through
 * requestData and come back in dealDatas, or in dealErrors when they fail or the server answers a
 * failure code. Also offers paging for a pull-to-refresh list (setSRecyleView, pageIndex,
 * handleViewData), broadcasts (initBroadcast, onMsgReceiver) and a Handler (myHandlder, handleMsg).
 */
public abstract class BaseActivity extends FragmentActivity {
    protected final String TAG = getClass().getSimpleName();
    public Context context;
    /**
     * The page being asked for; 0 on a pull-down refresh, one more on each load-more.
     */
    protected int pageIndex;
    /**
     * The cursor of lists paged by the id of their last item; 0 on a refresh.
     */
    protected long fromId;
    protected Handler myHandlder;
    protected BaseHelper baseHelper;
    /**
     * The container the screen's layout is put in, below the title bar.
     */
    protected FrameLayout flContainer;
    protected RelativeLayout rlTitle;
    protected LinearLayout llBack;
    protected TextView rightTv;
    protected TextView tvTitle;
    protected Button btnShare;

    private TextView tvEmpty;
    private SRecycleView sRecycleView;
    private ScollViewRefreshLayout scrollView;
    private OnShareListener shareListener;
    private boolean returnFailureMsg;
    private final BaseBroadcast broadcast = new BaseBroadcast();
    private final ListPager pager = new ListPager();
    /**
     * An answer that arrives after the screen is gone is dropped.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        myHandlder = new BaseMsgHandler() {
            @Override
            boolean returnFailureAsData() {
                return returnFailureMsg;
            }

            @Override
            void onData(int requestCode, Object obj) {
                if (!isFinishing() && !destroyed) {
                    dealDatas(requestCode, obj);
                }
            }

            @Override
            void onError(int requestCode, String requestType, String errString, boolean isCode) {
                if (!isFinishing() && !destroyed) {
                    dealErrors(requestCode, requestType, errString, isCode);
                }
            }

            @Override
            void onFinish(int requestCode) {
                finishLoad();
            }

            @Override
            void onMsg(int what, Object obj) {
                handleMsg(what, obj);
            }
        };
        baseHelper = new BaseHelper(this, myHandlder);
        super.setContentView(R.layout.activity_base);
        flContainer = (FrameLayout) findViewById(R.id.fl_base_container);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        llBack = (LinearLayout) rlTitle.findViewById(R.id.ll_back);
        rightTv = (TextView) rlTitle.findViewById(R.id.tv_base_right);
        tvTitle = (TextView) rlTitle.findViewById(R.id.tv_base_title);
        btnShare = (Button) rlTitle.findViewById(R.id.btn_share);
        tvEmpty = (TextView) findViewById(R.id.tv_base_empty);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        // Through setTitle, so the title survives onPostCreate (which shows the activity's title).
        int titleId = setTitleId();
        if (titleId != 0) {
            setTitle(titleId);
        } else {
            setTitle("");
        }
        int layoutId = setContentView();
        if (layoutId != 0) {
            LayoutInflater.from(this).inflate(layoutId, flContainer, true);
        }
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The title's string resource; 0 leaves the title empty.
     */
    protected abstract int setTitleId();

    /**
     * The screen's layout; 0 when the screen adds its views to flContainer itself.
     */
    protected abstract int setContentView();

    protected abstract void initData();

    /**
     * A successful answer of the request sent with requestCode.
     */
    protected abstract void dealDatas(int requestCode, Object obj);

    /**
     * (Re)loads the screen's data; a pull-down refresh sets pageIndex to 0 first, a load-more adds
     * one.
     */
    protected void loadData() {
    }

    /**
     * A failed request: requestType is the server's code (isCode true) or "-1" when no answer came
     * (isCode false); errString the message. Shows the message, or opens the login screen when the
     * session has ended.
     */
    protected void dealErrors(int requestCode, String requestType, String errString, boolean isCode) {
        finishLoad();
        if (isCode && CodeRespondUtils.handleCode(context, requestType)) {
            return;
        }
        if (!((BaseMsgHandler) myHandlder).toastDisabled) {
            BaseHelper.toastError(context, errString);
        }
    }

    /**
     * Ends the refresh and load-more indicators.
     */
    protected void finishLoad() {
        if (sRecycleView != null) {
            finishLoad(sRecycleView);
        }
        if (scrollView != null) {
            finishLoad(scrollView);
        }
    }

    protected void finishLoad(View view) {
        ListPager.finishLoad(view);
    }

    /**
     * A broadcast of initBroadcast's actions; actionIndex is the action's position there.
     */
    protected void onMsgReceiver(int actionIndex, Intent intent) {
    }

    /**
     * A message sent to myHandlder.
     */
    protected void handleMsg(int what, Object obj) {
    }

    protected void onBackClick() {
        finish();
    }

    protected void requestData(int requestCode, Class<?> clazz, SummerParameter parameter, String url,
                               boolean isPost) {
        baseHelper.requestData(requestCode, clazz, parameter, url, isPost);
    }

    protected void requestData(Class<?> clazz, SummerParameter parameter, String url, boolean isPost) {
        requestData(0, clazz, parameter, url, isPost);
    }

    protected void requestData(int requestCode, Class<?> clazz, SummerParameter parameter, String url,
                               boolean isPost, boolean isCache) {
        baseHelper.requestData(requestCode, clazz, parameter, url, isPost, isCache);
    }

    /**
     * Sends the request after delayMillis.
     */
    protected void requestData(int requestCode, int delayMillis, Class<?> clazz, SummerParameter parameter,
                               String url, boolean isPost) {
        baseHelper.requestData(requestCode, delayMillis, clazz, parameter, url, isPost);
    }

    /**
     * With true, an answer with a failure code goes to dealDatas as its BaseResp instead of
     * dealErrors.
     */
    protected void setReturnFailureMsg(boolean returnFailureMsg) {
        this.returnFailureMsg = returnFailureMsg;
    }

    /**
     * The server time of the last answer.
     */
    public long getHandleTime() {
        return baseHelper.getHandleTime();
    }

    protected void cancelLoading(LoadingDialog loadingDialog) {
        if (loadingDialog != null) {
            loadingDialog.cancelLoading();
        }
    }

    /**
     * Pull-down refreshes from page 0, pull-up loads the next page, both through loadData.
     */
    protected void setSRecyleView(SRecycleView sRecycleView) {
        this.sRecycleView = sRecycleView;
        sRecycleView.setMaterialRefreshListener(refreshListener);
    }

    protected void setSRecyleViewForGrid(SRecycleView sRecycleView, int columns) {
        sRecycleView.setGridView(columns);
        setSRecyleView(sRecycleView);
    }

    /**
     * A pull-to-refresh scroll page: pull-down reloads through loadData, pull-up loads the next
     * page.
     */
    protected void setScrollView(ScollViewRefreshLayout scrollView) {
        this.scrollView = scrollView;
        scrollView.setMaterialRefreshListener(refreshListener);
    }

    /**
     * Registers a scroll page whose refresh the screen handles itself; finishLoad still ends it.
     */
    protected void setOnlyScrollView(ScollViewRefreshLayout scrollView) {
        this.scrollView = scrollView;
    }

    private final MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            pageIndex = 0;
            fromId = 0;
            loadData();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            pageIndex++;
            loadData();
        }

        @Override
        public void onfinish() {
        }
    };

    /**
     * Shows a page of the list set with setSRecyleView: page 0 replaces the list, later pages are
     * appended; a short page ends load-more.
     */
    protected void handleViewData(Object obj) {
        handleViewData(obj, sRecycleView == null ? null : sRecycleView.getRefreshViewForTypeRecycleView());
    }

    protected void handleViewData(Object obj, SRecycleView sRecycleView) {
        finishLoad();
        finishLoad(sRecycleView);
        pager.show(obj, sRecycleView.getRefreshViewForTypeRecycleView(), sRecycleView, true, pageIndex, 0);
    }

    protected void handleViewData(Object obj, RecyclerView recyclerView) {
        finishLoad();
        pager.show(obj, recyclerView, sRecycleView, true, pageIndex, 0);
    }

    /**
     * Shows the empty view over the content with the hint (or none), or hides it.
     */
    protected void showEmptyView(String hint, int visibility) {
        tvEmpty.setText(TextUtils.isEmpty(hint) ? "" : hint);
        tvEmpty.setVisibility(visibility);
    }

    /**
     * Sends a broadcast of this action.
     */
    public void sendBroadcast(String action) {
        sendBroadcast(new Intent(action));
    }

    protected void initBroadcast(String... actions) {
        broadcast.register(this, actions, new BaseBroadcast.Callback() {
            @Override
            public void onReceive(int actionIndex, Intent intent) {
                onMsgReceiver(actionIndex, intent);
            }
        });
    }

    public int getResColor(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    /**
     * Shows the title's share button; a tap calls the listener's onShare.
     */
    protected void initShareButton(OnShareListener listener) {
        shareListener = listener;
        initShareButton();
    }

    /**
     * Shows the share button for the listener set with setShareListener.
     */
    protected void initShareButton() {
        btnShare.setVisibility(View.VISIBLE);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onShare();
                }
            }
        });
    }

    protected void setShareListener(OnShareListener listener) {
        shareListener = listener;
    }

    /**
     * Takes the title bar away; the content fills the screen.
     */
    protected void removeTitle() {
        rlTitle.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * Lays the title bar, with a transparent background, over the content, which then starts at
     * the top of the screen. showTitle keeps the title text and bottom line. Returns the title bar.
     */
    protected View setBlankTitleView(boolean showTitle) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flContainer.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, 0);
        flContainer.setLayoutParams(params);
        rlTitle.setBackgroundColor(0);
        tvTitle.setVisibility(showTitle ? View.VISIBLE : View.INVISIBLE);
        rlTitle.findViewById(R.id.v_base_title_line).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        return rlTitle;
    }

    protected void hideViewBack() {
        llBack.setVisibility(View.GONE);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setTitleString(String title) {
        setTitle(title);
    }

    public <T extends View> T fv(int id) {
        return (T) findViewById(id);
    }

    public <T extends View> T fv(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * Draws the screen under a transparent status bar.
     */
    public void setLayoutFullscreen() {
        setLayoutFullscreen(false);
    }

    /**
     * darkIcons: dark status bar icons for a light page.
     */
    public void setLayoutFullscreen(boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(0);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkIcons && Build.VERSION.SDK_INT >= 23) {
                option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            getWindow().getDecorView().setSystemUiVisibility(option);
        }
    }

    /**
     * Colours the status bar above a page without a title bar.
     */
    public void changeHeaderStyleTrans(int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        broadcast.unregister();
        myHandlder.removeCallbacksAndMessages(null);
        baseHelper.cancelLoading();
        super.onDestroy();
    }
}
