/*
 * Lists all comments for the item whose id comes from JumpTo.getLong. CommentHelper requests the
 * comments and fills svContainer, then reports the total through getCommentCount, which puts it in
 * the title.
 */
package com.fx.hxq.ui.news;

import android.view.View;
import android.widget.Button;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.CommentHelper;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.SRecycleView;

public class ViewAllCommentsActivity extends BaseActivity implements OnCommentReceiveListener {
    /*评论模块的处理handlder*/
    CommentHelper commentHelper;
    SRecycleView svContainer;
    /**
     * True means newest comments; the right button flips it.
     */
    boolean isNewMode = true;

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        handleViewData(obj);

    }

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_vote_comment;
    }

    @Override
    protected void initData() {
        svContainer = (SRecycleView) findViewById(R.id.sv_container);
        // The empty view still shows when the list has a header.
        svContainer.setShowEmptyViewDespiteHeader(true);

        commentHelper = new CommentHelper(this, JumpTo.getLong(this), 3);
        // 设置评论列表使用的SRecycleView
        commentHelper.withSRecycleView(svContainer, false);
        commentHelper.setOnCommentReceiveListener(this);
        setSRecyleView(svContainer);


        loadData();
    }

    /**
     * Each click flips the mode and reloads from the first page with the matching request; the
     * label then shows the new mode.
     */
    private void setCommentsMode() {
        Button btnRight = (Button) findViewById(R.id.btn_right);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setTextColor(getResColor(R.color.red_ff6));
        btnRight.setText("最新");
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNewMode = !isNewMode;
                if (isNewMode) {
                    commentHelper.requestCommentsData(true);
                } else {
                    commentHelper.reqeustHotComments(true);
                }
                btnRight.setText(isNewMode ? "最新" : "最热");


            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();

        // The list state is reset only when loading the first page.
        if (pageIndex == 0) {
            commentHelper.initRefresh();
        }
        // The comment request runs 500 ms later on myHandlder, not at once.
        myHandlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                commentHelper.requestCommentsData();
            }
        }, 500);
    }

    @Override
    public void getCommentCount(int count) {
        // A count of 12, for example, gives the title "全部评论 (12)".
        setTitle("全部评论 (" + count + ")");
    }


}
