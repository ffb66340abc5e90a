/*
 * Loads and shows up to five hot comments for one topic and comment type. The constructor sets up
 * the adapter and fires the request at once. The adapter's click callback passes either a tapped
 * comment, which becomes the reply target in the attached CommentHelper, or a like toggle, which
 * is forwarded to that helper. refreshAdapter updates a comment's like state and count in the
 * locally held list. setCommentHelper must be called before the first click for either path to
 * reach a helper.
 */
package com.fx.hxq.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.starwar.CommonCommentAdapter;
import com.fx.hxq.ui.starwar.bean.StarCommentInfo;
import com.fx.hxq.ui.starwar.bean.StarCommentResp;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class HotCommentHelper {
    NRecycleView recycleView;
    Context context;
    long topicId;
    int commentType;
    CommonCommentAdapter myCommentAdapter;
    List<StarCommentInfo> comments;
    View titleView;
    TextView tvTitle;
    CommentHelper commentHelper;

    public HotCommentHelper(NRecycleView recycleView, long topicId, int commentType) {
        this.recycleView = recycleView;
        this.topicId = topicId;
        this.commentType = commentType;
        // Besides supplying the adapter context, this context is later cast to Activity to get
        // back onto the UI thread, so the view must belong to an Activity.
        this.context = recycleView.getContext();
        init();
    }

    public void setCommentHelper(CommentHelper commentHelper) {
        this.commentHelper = commentHelper;
    }

    private void init() {

        myCommentAdapter = new CommonCommentAdapter(context, new OnReturnObjectClickListener() {
            @Override
            public void onClick(Object object) {
                if (object instanceof StarCommentInfo) {
                    StarCommentInfo commentInfo = (StarCommentInfo) object;
                    if (commentHelper != null) {
                        commentHelper.setReplyId(commentInfo.getId(), commentInfo.getRealname());

                    }
                } else {
                    // A non-comment click carries a two-element array: the comment id as a long
                    // and the new like state as a boolean.
                    Object[] objects = (Object[]) object;
                    long commentId = (long) objects[0];
                    boolean isLike = (boolean) objects[1];
                    commentHelper.refreshAdapter(commentId, isLike);
                }
            }
        });
        myCommentAdapter.setTopicInfo(topicId, 3);
        recycleView.setAdapter(myCommentAdapter);
        requestData();
    }

    /**
     * Asks for at most five comments of commentType for topicId; errors are ignored, leaving
     * whatever was shown before.
     */
    private void requestData() {
        SummerParameter paramter = Const.getPostParameters();
        paramter.put("count", 5);
        paramter.put("topicId", topicId);
        paramter.put("type", commentType);

        // The callback switches to the UI thread through the Activity before touching any view.
        EasyHttp.post(context, Server.HOT_COMMENT_LIST, StarCommentResp.class, paramter, new RequestCallback<StarCommentResp>() {
            @Override
            public void done(final StarCommentResp starCommentResp) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null response or an empty list hides the title view if one is set and
                        // keeps earlier comments. A non-empty list replaces them and shows both
                        // the title and the list.
                        if (starCommentResp != null) {
                            List<StarCommentInfo> items = starCommentResp.getDatas();
                            if (items == null || items.size() <= 0) {
                                if (titleView != null) {
                                    titleView.setVisibility(View.GONE);
                                }
                            } else {
                                comments = items;
                                myCommentAdapter.notifyDataChanged(comments, true);
                                if (titleView != null) {
                                    titleView.setVisibility(View.VISIBLE);
                                }
                                recycleView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (titleView != null) {
                                titleView.setVisibility(View.GONE);
                            }
                        }
                    }
                });

            }

            @Override
            public void onError(int errorCode, String errorStr) {

            }
        });
    }

    /**
     * Finds the first comment with the id, sets its like flag and moves its count by one, up for a
     * like and down for an unlike. An unknown id or no loaded comments changes nothing.
     */
    public void refreshAdapter(long commentId, boolean isLike) {
        if (comments != null) {
            for (StarCommentInfo info : comments) {
                if (info.getId() == commentId) {
                    info.setBePraiseFlag(isLike);
                    if (isLike) {
                        info.setBePraiseCount(info.getBePraiseCount() + 1);
                    } else {
                        info.setBePraiseCount(info.getBePraiseCount() - 1);
                    }
                    if (myCommentAdapter != null) {
                        myCommentAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
        }
    }

    /**
     * Number of loaded comments; 0 before a non-empty response arrives.
     */
    public int getFirstLevel() {
        return comments == null ? 0 : comments.size();
    }

}
