/*
 * Shows the comment list for one guess event inside GuessDetailActivity. A CommentHelper built
 * from the id returned by getLongValue() loads and pages the comments. Pull-down refresh is turned
 * off, so a full reload goes through refresh(), which resets the helper and pageIndex before
 * requesting. loadData() requests without any reset.
 */
package com.fx.hxq.ui.fun;

import android.view.View;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.helper.CommentHelper;
import com.talrarel.helper.view.SRecycleView;

public class GuessCommentFragment extends BaseFragment {
    @BindView(R.id.sv_container)
    SRecycleView svContainer;

    private CommentHelper mCommentHelper;

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initView(View v) {
        long id = getLongValue();
        setSRecyleView(svContainer);
        svContainer.setPullDownRefreshable(false);
        mCommentHelper = new CommentHelper(this, id, 2);
        mCommentHelper.withSRecycleView(svContainer);
        // The cast means this fragment must be hosted by a GuessDetailActivity; any other host
        // throws ClassCastException when the comment count is clicked.
        mCommentHelper.setOnCommentCountClickListener(() -> {
            ((GuessDetailActivity) getActivity()).scrollCommentToFirst();
        });
        refresh();
    }

    public void refresh() {
        // refresh() can be called from outside before initView() has created the helper, and in
        // that case it does nothing.
        if (mCommentHelper != null) {
            mCommentHelper.initRefresh();
            pageIndex = 0;
            mCommentHelper.requestCommentsData();
        }
    }

    @Override
    public void loadData() {
        if (mCommentHelper != null) {
            mCommentHelper.requestCommentsData();
        }
    }

    /**
     * Left empty because this fragment never calls requestData itself.
     */
    @Override
    protected void dealDatas(int requestCode, Object data) {

    }
}
