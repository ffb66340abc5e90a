package com.fx.hxq.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fx.hxq.server.CodeRespondUtils;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates setContentView, binds it with ButterKnife and hands it to
 * initView. Requests, paging, broadcasts and the Handler work as in BaseActivity; errors come to
 * dealErrors without the isCode flag. Fragments made by create(cls, values...) read their values
 * back with getIntValue, getLongValue, getShortValue and getBooleanValue.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The first page index.
     */
    protected static final int PAGE_FROM = 0;
    private static final String KEY_VALUE_COUNT = "base_value_count";
    private static final String KEY_VALUE = "base_value_";

    protected Context context;
    public int pageIndex;
    protected long fromId;
    protected Handler myHandlder;
    protected BaseHelper baseHelper;
    protected SRecycleView sRecycleView;

    private View rootView;
    private final List<Object[]> pending = new ArrayList<Object[]>();
    private boolean loadMore = true;
    private Unbinder unbinder;
    private OnFragmentLoadedListener onFragmentLoadedListener;
    private boolean loaded;
    private final BaseBroadcast broadcast = new BaseBroadcast();
    private final ListPager pager = new ListPager();

    /**
     * Told once the fragment's view is built and initView has run.
     */
    public interface OnFragmentLoadedListener {
        void onFragmentLoaded(BaseFragment fragment);
    }

    /**
     * A new fragment of cls holding the values for its getters.
     */
    public static <T extends BaseFragment> T create(Class<T> cls, Object... values) {
        T fragment;
        try {
            fragment = cls.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("can not create " + cls, e);
        }
        Bundle bundle = new Bundle();
        int count = values == null ? 0 : values.length;
        bundle.putInt(KEY_VALUE_COUNT, count);
        for (int i = 0; i < count; i++) {
            bundle.putSerializable(KEY_VALUE + i, (Serializable) values[i]);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The first value of create given as that type, else the first number for the numeric getters.
     */
    private Object getValue(Class<?> type) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        int count = bundle.getInt(KEY_VALUE_COUNT);
        for (int i = 0; i < count; i++) {
            Object value = bundle.getSerializable(KEY_VALUE + i);
            if (type.isInstance(value)) {
                return value;
            }
        }
        return null;
    }

    public long getLongValue() {
        Object value = getValue(Long.class);
        if (value == null) {
            value = getValue(Number.class);
        }
        return value == null ? 0 : ((Number) value).longValue();
    }

    public int getIntValue() {
        Object value = getValue(Integer.class);
        if (value == null) {
            value = getValue(Number.class);
        }
        return value == null ? 0 : ((Number) value).intValue();
    }

    public short getShortValue() {
        Object value = getValue(Short.class);
        if (value == null) {
            value = getValue(Number.class);
        }
        return value == null ? 0 : ((Number) value).shortValue();
    }

    public boolean getBooleanValue() {
        Object value = getValue(Boolean.class);
        return value != null && (Boolean) value;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        baseHelper.setContext(context);
    }

    {
        // Made with the fragment, so a page may be asked to load before it is attached; answers
        // that come before its view wait for it (pending).
        myHandlder = new BaseMsgHandler() {
            @Override
            void onData(int requestCode, Object obj) {
                if (rootView == null) {
                    pending.add(new Object[]{requestCode, obj});
                } else if (isAdded()) {
                    dealDatas(requestCode, obj);
                }
            }

            @Override
            void onError(int requestCode, String requestType, String errString, boolean isCode) {
                if (isAdded()) {
                    dealErrors(requestCode, requestType, errString);
                }
            }

            @Override
            void onFinish(int requestCode) {
                if (rootView != null && isAdded()) {
                    finishLoad();
                }
            }

            @Override
            void onMsg(int what, Object obj) {
                handleMsg(what, obj);
            }
        };
        baseHelper = new BaseHelper(null, myHandlder);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(setContentView(), container, false);
        rootView = root;
        unbinder = ButterKnife.bind(this, root);
        initView(root);
        loaded = true;
        while (!pending.isEmpty()) {
            Object[] answer = pending.remove(0);
            dealDatas((Integer) answer[0], answer[1]);
        }
        if (onFragmentLoadedListener != null) {
            onFragmentLoadedListener.onFragmentLoaded(this);
        }
        return root;
    }

    protected abstract int setContentView();

    /**
     * The inflated and bound view.
     */
    protected abstract void initView(View view);

    public abstract void loadData();

    protected abstract void dealDatas(int requestCode, Object obj);

    /**
     * A failed request: requestType is the server's code, or "-1" when no answer came.
     */
    protected void dealErrors(int requestCode, String requestType, String errString) {
        finishLoad();
        if (CodeRespondUtils.handleCode(getActivity(), requestType)) {
            return;
        }
        if (!((BaseMsgHandler) myHandlder).toastDisabled) {
            BaseHelper.toastError(context, errString);
        }
    }

    protected void handleMsg(int what, Object obj) {
    }

    protected void onMsgReceiver(int actionIndex, Intent intent) {
    }

    /**
     * The fragment became the visible one.
     */
    public void onShow() {
    }

    public void scrollToTop() {
    }

    /**
     * A page of a ViewPager (FragmentPagerAdapter) is shown: it is told onShow once its view is
     * built.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && loaded) {
            onShow();
        }
    }

    /**
     * Whether the view is built (the loaded listener has been told).
     */
    public boolean isLoaded() {
        return loaded;
    }

    public void setOnFragmentLoadedListener(OnFragmentLoadedListener listener) {
        onFragmentLoadedListener = listener;
        if (loaded && listener != null) {
            listener.onFragmentLoaded(this);
        }
    }

    protected void requestData(int requestCode, Class<?> clazz, SummerParameter parameter, String url,
                               boolean isPost) {
        baseHelper.requestData(requestCode, clazz, parameter, url, isPost);
    }

    /**
     * Whether a request with this code is still waiting for its answer, so that scrolling sends no
     * second page request meanwhile.
     */
    protected boolean isRequesting(int requestCode) {
        return baseHelper.isRunning(requestCode);
    }

    protected void requestData(Class<?> clazz, SummerParameter parameter, String url, boolean isPost) {
        requestData(0, clazz, parameter, url, isPost);
    }

    protected void requestData(int requestCode, Class<?> clazz, SummerParameter parameter, String url,
                               boolean isPost, boolean isCache) {
        baseHelper.requestData(requestCode, clazz, parameter, url, isPost, isCache);
    }

    protected void requestData(int requestCode, int delayMillis, Class<?> clazz, SummerParameter parameter,
                               String url, boolean isPost) {
        baseHelper.requestData(requestCode, delayMillis, clazz, parameter, url, isPost);
    }

    public long getHandleTime() {
        return baseHelper.getHandleTime();
    }

    protected void setSRecyleView(SRecycleView sRecycleView) {
        setSRecyleView(sRecycleView, true);
    }

    /**
     * loadMore: whether pulling up loads the next page.
     */
    protected void setSRecyleView(SRecycleView sRecycleView, boolean loadMore) {
        this.sRecycleView = sRecycleView;
        this.loadMore = loadMore;
        sRecycleView.setPullUpRefreshable(loadMore);
        sRecycleView.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = PAGE_FROM;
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
        });
    }

    protected void finishLoad() {
        if (sRecycleView != null) {
            ListPager.finishLoad(sRecycleView);
        }
    }

    protected void finishLoad(View view) {
        ListPager.finishLoad(view);
    }

    /**
     * Shows a page of the list set with setSRecyleView: page 0 replaces the rows, later pages are
     * appended.
     */
    protected void handleViewData(Object obj) {
        handleViewData(obj, sRecycleView == null ? null : sRecycleView.getRefreshViewForTypeRecycleView());
    }

    protected void handleViewData(Object obj, SRecycleView sRecycleView) {
        handleViewData(obj, sRecycleView.getRefreshViewForTypeRecycleView());
    }

    protected void handleViewData(Object obj, RecyclerView recyclerView) {
        finishLoad();
        pager.show(obj, recyclerView, sRecycleView, loadMore, pageIndex, 0);
    }

    /**
     * extraRows: rows of the page that are not items of the server's page (inserted ads).
     */
    protected void handleViewData(Object obj, int extraRows) {
        finishLoad();
        pager.show(obj, sRecycleView == null ? null : sRecycleView.getRefreshViewForTypeRecycleView(), sRecycleView, loadMore,
                pageIndex, extraRows);
    }

    protected void initBroadcast(String... actions) {
        broadcast.register(getActivity(), actions, new BaseBroadcast.Callback() {
            @Override
            public void onReceive(int actionIndex, Intent intent) {
                if (isAdded()) {
                    onMsgReceiver(actionIndex, intent);
                }
            }
        });
    }

    public int getResColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * A view of the fragment's layout.
     */
    public <T extends View> T fv(int id) {
        return (T) rootView.findViewById(id);
    }

    public <T extends View> T fv(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        loaded = false;
        rootView = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        broadcast.unregister();
        myHandlder.removeCallbacksAndMessages(null);
        baseHelper.cancelLoading();
        super.onDestroy();
    }
}
