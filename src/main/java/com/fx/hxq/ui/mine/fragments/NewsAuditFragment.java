/*
 * Shows news under review (status 1) together with drafts stored locally under DBType.UNPOST_NEWS.
 * When page 0 arrives, dealDatas reads the stored list, reverses it and puts it ahead of the
 * server items; localData keeps those rows. setSendNewsData repeats the merge later. A background
 * thread waits 500 ms, then a Handler removes the previous local rows from the adapter's items and
 * inserts a fresh read. sendOkRefresh resets to page 0 so the merge runs again through dealDatas.
 */
package com.fx.hxq.ui.mine.fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.mine.NewsStateListActivity;
import com.fx.hxq.ui.mine.bean.NewsStateInfo;
import com.fx.hxq.ui.mine.fragments.adapter.NewsStateListAdapter;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 正在审核Fragment
 */
public class NewsAuditFragment extends BaseFragment {
    private SRecycleView recycler;
    private NewsStateListAdapter newsStateListAdapter;
    /**
     * Holds the local rows last placed at the top of the adapter. removeAll matches them by
     * equals, so it must contain the same entries that were inserted.
     */
    private ArrayList<NewsStateInfo> localData = new ArrayList<NewsStateInfo>();

    @Override
    protected void initView(View view) {
        recycler = (SRecycleView) view.findViewById(R.id.recycler);
        setSRecyleView(recycler);
        newsStateListAdapter = new NewsStateListAdapter(getActivity(), 1);
        recycler.setAdapter(newsStateListAdapter);
        loadData();
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        ArrayList<NewsStateInfo> newsStateInfo = (ArrayList<NewsStateInfo>) obj;

        // Drafts are merged only on page 0, so they appear once, at the top, and later pages carry
        // server rows only.
        if (pageIndex == 0) {
            List<NewsStateInfo> arrayData = (ArrayList<NewsStateInfo>) new CommonService(
                    context).getListData(DBType.UNPOST_NEWS);
            // A null read is treated as no drafts.
            if (arrayData == null)
                arrayData = new ArrayList<NewsStateInfo>();
            // The copy is taken before the reverse; order does not matter to removeAll, only
            // membership.
            localData = new ArrayList<NewsStateInfo>(arrayData);
            if (arrayData.size() > 0) {
                // The list is reversed so the last stored entry comes first; stored A, B, C is
                // shown as C, B, A above the server rows.
                Collections.reverse(arrayData);
                newsStateInfo.addAll(0, arrayData);
            }
        }
        handleViewData(newsStateInfo);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_news_audit;
    }

    @Override
    public void loadData() {
        SummerParameter params = Const.getPostParameters();
        params.put("page", pageIndex);
        params.put("count", 10);
        params.put("status", 1);
        requestData(NewsStateInfo.class, params, Server.NEWS_STATE_LIST, true);
        ((NewsStateListActivity) context).loadData();
    }

    /**
     * 从第一页重新加载
     */
    public void sendOkRefresh() {
        // Resetting pageIndex makes the next dealDatas take the page-0 branch and re-read the
        // drafts.
        pageIndex = 0;
        loadData();
    }

    /**
     * 延时将本地保存的数据插入列表顶部
     */
    public void setSendNewsData() {

        // The thread only sleeps. The Handler is created in the thread's field initializer on the
        // calling thread, so it runs there. This method therefore needs a thread with a Looper,
        // and the read and adapter update happen on that thread.
        new Thread() {

            Handler handler = new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // 读取本地保存的数据
                    try {
                        List<NewsStateInfo>
                                arrayData = (ArrayList<NewsStateInfo>) new CommonService(
                                context).getListData(DBType.UNPOST_NEWS);
                        if (arrayData == null) {
                            arrayData = new ArrayList<NewsStateInfo>();
                        }
                        Collections.reverse(arrayData);
                        // items can be null before any data has been shown, so an empty list is
                        // created to insert into.
                        if (newsStateListAdapter.items == null) {
                            newsStateListAdapter.items = new ArrayList();
                        }
                        // 更新数据
                        newsStateListAdapter.items.removeAll(localData);
                        // Fresh drafts go to index 0 in reversed order, ahead of any server rows
                        // already shown.
                        newsStateListAdapter.items.addAll(0, arrayData);
                        // The reversed list is saved so the next call removes exactly these rows.
                        localData = new ArrayList<NewsStateInfo>(arrayData);
                        newsStateListAdapter.notifyDataChanged(newsStateListAdapter.items);
                    } catch (NullPointerException e) {
                        // A null pointer during the merge is only printed; rows already removed or
                        // inserted at that point stay as they are.
                        e.printStackTrace();
                    }
                }
            };

            public void run() {
                super.run();
                try {
                    // This delay is the only wait before the merge runs on the Handler's thread.
                    this.sleep(500);
                    handler.sendMessage(new Message());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


            }

        }.start();

    }
}
