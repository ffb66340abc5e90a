/*
 * Lists comments for one user inside the journey detail screen, with a CommentHelper loading them
 * into the NRecycleView. initView reads the user id from the arguments, attaches the helper and
 * requests the first page. Scrolling down near the end increments the inherited pageIndex and
 * requests again. refreshData starts over from page zero.
 */
package com.fx.hxq.ui.group.journey;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.helper.CommentHelper;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.NRecycleView;

/**
 * 评论
 */
public class JourneyCommentFragment extends BaseGroupFragment {
    @BindView(R.id.sv_container)
    NRecycleView svContainer;
    private CommentHelper commentHelper;
    public long xUserId;

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    protected int setContentView() {
        return R.layout.view_nrecyleview;
    }

    @Override
    protected void initView(View view) {
        // The arguments must carry the user id under JumpTo.TYPE_LONG; Bundle.getLong returns 0
        // when the key is absent.
        xUserId = getArguments().getLong(JumpTo.TYPE_LONG);
        svContainer.setList();
        // The helper is tied to this fragment and user before the list is attached to it.
        commentHelper = new CommentHelper(this, xUserId, 6);
        commentHelper.withNReceylerView(svContainer);
        svContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView nvContainerView, int dx, int dy) {
                super.onScrolled(nvContainerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) nvContainerView.getLayoutManager();
                int last = manager.findLastCompletelyVisibleItemPosition();
                int totalCount = manager.getItemCount();
                // The host activity is cast to JourneyDetailActivity on every scroll, so this
                // fragment must be placed in that activity.
                Logs.i("--------," + ((JourneyDetailActivity) getActivity()).checkLoadMore());
                // More is loaded only while scrolling down and when the last fully visible item is
                // within two of the end. For example, with 20 items this fires once position 18 is
                // fully shown.
                if (last >= totalCount - 2 && dy > 0) {
                    pageIndex++;
                    loadData();
                }
            }
        });
        // Leaves a 70dp margin below the list.
        SViewUtils.setViewMargin(svContainer, SUtils.getDip(context, 70), SViewUtils.SDirection.BOTTOM);
        Logs.i("请求话题数据");
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        commentHelper.requestCommentsData();
    }

    @Override
    public View getScrollableView() {
        return svContainer;
    }

    public void refreshData(){
        // Resets paging and the helper's state before requesting again.
        pageIndex=0;
        commentHelper.initRefresh();
        commentHelper.requestCommentsData();
    }




}
