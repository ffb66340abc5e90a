/*
 * Shows and runs one topic's comments, keyed by topicId and type. A constructor adds an input bar
 * when it finds a supported parent layout. withSRecycleView or withNReceylerView then attaches a
 * list fed by a CommonCommentAdapter. Each request posts the topic, the page size, the page and
 * the last id received, and replies come back through the main-thread handler. onComments then
 * merges the page into comments, moves the paging on and updates the count. Sending a comment
 * restarts the list at the newest first page. modeGeneration makes replies that were asked for
 * before a switch between new and hot get dropped.
 */
package com.fx.hxq.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.CodeRespondUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.news.OnCommentReceiveListener;
import com.fx.hxq.ui.starwar.CommonCommentAdapter;
import com.fx.hxq.ui.starwar.bean.StarCommentInfo;
import com.fx.hxq.ui.starwar.bean.StarCommentResp;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.SRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one topic (id and comment type): the input bar put into the host's
 * rl_comment_parent (or at the bottom of the host), the newest or hottest comments listed page by
 * page in a CommonCommentAdapter, replies, likes and the comment count.
 */
public class CommentHelper {
    /**
     * Comments asked for per page.
     */
    static final int PAGE_COUNT = 20;

    /**
     * Told when the count on the bar is tapped, after the tap is logged.
     */
    public interface OnCommentCountClickListener {
        void onCommentCountClick();
    }

    /**
     * Told after a comment is accepted, once the count has been raised and a reload of the newest
     * comments has been started.
     */
    public interface OnCommentSucceedListener {
        void onCommented();
    }

    private final Context context;
    private long topicId;
    private final int type;
    /**
     * Every network callback is reposted through this main-thread handler before it touches views,
     * the list or the paging fields, so all that work runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * These stay null when no bar was added, because the parent was not a ViewGroup or was not a
     * FrameLayout, RelativeLayout or LinearLayout; the bar methods check etInput or the view
     * itself before use.
     */
    private EditText etInput;
    private TextView tvCount;
    private Button btnSend;

    /**
     * Null when the list is an NRecycleView or no list is attached; the refresh-indicator and
     * pull-up calls are skipped then.
     */
    private SRecycleView sRecycleView;
    private RecyclerView listView;
    private CommonCommentAdapter adapter;
    /**
     * Pages received so far, in order; a reply for page 0 clears it first, and later pages are
     * appended.
     */
    private final List<StarCommentInfo> comments = new ArrayList<StarCommentInfo>();
    /**
     * The page to ask for next, set to the answered page plus one after each successful reply.
     */
    private int pageIndex;
    /**
     * Id of the last comment received, sent with the next request; initRefresh sets it back to 0.
     */
    private long fromId;
    private boolean hotMode;
    /**
     * Raised on every switch between new and hot. A reply whose request saw an older value is
     * dropped: for example, a hot page asked for at 1 that arrives after a switch to new made it 2
     * is ignored.
     */
    private int modeGeneration;
    /**
     * 0 means a plain comment; any other value is sent as replyId and is cleared after a
     * successful send.
     */
    private long replyId;
    private int commentCount;
    private boolean commentEnable = true;

    private OnCommentCountClickListener onCommentCountClickListener;
    private OnCommentSucceedListener onCommentSucceedListener;
    private OnCommentReceiveListener onCommentReceiveListener;

    /**
     * Looks for rl_comment_parent under the content view and, if there is none, uses the content
     * root itself.
     */
    public CommentHelper(Activity activity, long topicId, int type) {
        this(activity, findBarParent(activity.findViewById(android.R.id.content)), topicId, type);
    }

    /**
     * The bar goes into the host activity's rl_comment_parent, when it has one.
     */
    public CommentHelper(Fragment fragment, long topicId, int type) {
        // Unlike the other constructors, this one has no fallback: without rl_comment_parent, or
        // with no activity yet, no bar is added.
        this(fragment.getActivity(), fragment.getActivity() == null ? null
                : fragment.getActivity().findViewById(R.id.rl_comment_parent), topicId, type);
    }

    public CommentHelper(View view, long topicId, int type) {
        this(view.getContext(), findBarParent(view), topicId, type);
    }

    /**
     * Without a ViewGroup parent no bar is built, but the listing and paging still work.
     */
    private CommentHelper(Context context, View barParent, long topicId, int type) {
        this.context = context;
        this.topicId = topicId;
        this.type = type;
        if (barParent instanceof ViewGroup) {
            initBar((ViewGroup) barParent);
        }
    }

    /**
     * rl_comment_parent when the view holds one, else the view itself.
     */
    private static View findBarParent(View root) {
        if (root == null) {
            return null;
        }
        // findViewById also matches the root itself, so a root that is rl_comment_parent is
        // returned as it is.
        View parent = root.findViewById(R.id.rl_comment_parent);
        return parent != null ? parent : root;
    }

    private void initBar(ViewGroup parent) {
        // The bar is inflated without attaching it, so the layout params chosen below decide where
        // it sits.
        View bar = LayoutInflater.from(context).inflate(R.layout.view_comment_bar, parent, false);
        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            parent.addView(bar, params);
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            parent.addView(bar, params);
        } else if (parent instanceof LinearLayout) {
            parent.addView(bar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // For any other parent the bar is dropped and the bar fields stay null.
            return;
        }
        etInput = (EditText) bar.findViewById(R.id.et_comment_input);
        tvCount = (TextView) bar.findViewById(R.id.tv_comment_count);
        btnSend = (Button) bar.findViewById(R.id.btn_comment_send);
        tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("Comment_Count");
                if (onCommentCountClickListener != null) {
                    onCommentCountClickListener.onCommentCountClick();
                }
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        // The bar is built during construction, so this shows commentCount, which is still 0
        // unless a later setCommentCount changes it.
        showCount();
    }

    /**
     * Only the id is updated; the list and the paging are kept, so a caller switching topics must
     * call initRefresh before requesting again.
     */
    public void setTopicId(long topicId) {
        this.topicId = topicId;
        if (adapter != null) {
            adapter.setTopicInfo(topicId, type);
        }
    }

    /**
     * Lists the comments in the host's pull-to-refresh list (its paging is the host's: it calls
     * initRefresh and requestCommentsData), with the new/hot header.
     */
    public void withSRecycleView(SRecycleView sRecycleView) {
        withSRecycleView(sRecycleView, true);
    }

    /**
     * showTabHeader: the new/hot header above the comments; headerViews go above it.
     */
    public void withSRecycleView(SRecycleView sRecycleView, boolean showTabHeader, View... headerViews) {
        this.sRecycleView = sRecycleView;
        // The inner RecyclerView is kept for handleCommentScroll.
        this.listView = sRecycleView.getRefreshViewForTypeRecycleView();
        adapter = createAdapter(showTabHeader, headerViews);
        sRecycleView.setAdapter(adapter);
    }

    /**
     * The new/hot header is always shown here, and since sRecycleView is null, no refresh
     * indicators or pull-up switching apply.
     */
    public void withNReceylerView(NRecycleView nRecycleView) {
        this.sRecycleView = null;
        this.listView = nRecycleView;
        adapter = createAdapter(true);
        nRecycleView.setAdapter(adapter);
    }

    /**
     * Going by the removal of one header when the tab is hidden, the adapter's header count
     * includes the new/hot header. The current hot mode is passed on, so an adapter made after a
     * switch shows the right tab.
     */
    private CommonCommentAdapter createAdapter(boolean showTabHeader, View... headerViews) {
        CommonCommentAdapter commentAdapter = new CommonCommentAdapter(context, this, headerViews);
        if (!showTabHeader) {
            commentAdapter.setHeaderCount(commentAdapter.getHeaderCount() - 1);
        }
        commentAdapter.setTopicInfo(topicId, type);
        commentAdapter.setHotType(hotMode);
        return commentAdapter;
    }

    /**
     * The next request starts from the first page.
     */
    public void initRefresh() {
        pageIndex = 0;
        fromId = 0;
    }

    /**
     * The next page of the list shown (newest or hottest).
     */
    public void requestCommentsData() {
        // Continues the current mode from the current page, without resetting anything.
        requestComments(hotMode ? Server.HOT_COMMENT_LIST : Server.COMMENT_LIST);
    }

    /**
     * switchToNew: shows the newest comments from the first page.
     */
    public void requestCommentsData(boolean switchToNew) {
        // When switchToNew is false, hotMode and the paging are left as they are, and the newest
        // list is asked for from the current page and fromId.
        if (switchToNew) {
            hotMode = false;
            modeGeneration++;
            initRefresh();
            if (adapter != null) {
                adapter.setHotType(false);
            }
        }
        requestComments(Server.COMMENT_LIST);
    }

    /**
     * switchToHot: shows the hottest comments from the first page.
     */
    public void reqeustHotComments(boolean switchToHot) {
        // When switchToHot is false, hotMode and the paging are left as they are, and the hot list
        // is asked for from the current page and fromId.
        if (switchToHot) {
            hotMode = true;
            modeGeneration++;
            initRefresh();
            if (adapter != null) {
                adapter.setHotType(true);
            }
        }
        requestComments(Server.HOT_COMMENT_LIST);
    }

    private void requestComments(String url) {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("topicId", topicId);
        parameter.put("type", type);
        parameter.put("count", PAGE_COUNT);
        parameter.put("page", pageIndex);
        parameter.put("fromId", fromId);
        parameter.putLog("评论列表");
        // The page and generation are captured now, because the fields can change before the reply
        // arrives.
        final int requestedPage = pageIndex;
        final int requestedGeneration = modeGeneration;
        EasyHttp.post(context, url, StarCommentResp.class, parameter, new RequestCallback<StarCommentResp>() {
            @Override
            public void done(final StarCommentResp resp) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (requestedGeneration == modeGeneration) {
                            onComments(resp, requestedPage);
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only stops the indicators; comments, pageIndex and fromId are
                        // unchanged, so the same page can be asked for again.
                        finishLoad();
                    }
                });
            }
        });
    }

    private void onComments(StarCommentResp resp, int requestedPage) {
        finishLoad();
        // Only code "0" counts as success; a null reply or any other code leaves the list and the
        // paging as they were.
        if (resp == null || !"0".equals(resp.getCode())) {
            return;
        }
        List<StarCommentInfo> page = resp.getDatas();
        if (page == null) {
            page = new ArrayList<StarCommentInfo>();
        }
        if (requestedPage == 0) {
            comments.clear();
        }
        comments.addAll(page);
        if (!page.isEmpty()) {
            // The count comes from the first comment of the whole list, not of this page. For
            // example, if page 0 held 20 comments with totalCount 57, the count shows 57 again
            // after page 1.
            fromId = page.get(page.size() - 1).getId();
            setCommentCount(comments.get(0).getTotalCount());
        } else if (requestedPage == 0) {
            setCommentCount(0);
        }
        // Taken from the answered page, not from the field: a reply for page 2 sets pageIndex to
        // 3.
        pageIndex = requestedPage + 1;
        if (sRecycleView != null) {
            // Pull-up stays on only after a full page: 20 comments keep it on, 13 turn it off.
            sRecycleView.setPullUpRefreshable(page.size() >= PAGE_COUNT);
        }
        if (adapter != null) {
            // The second argument is true when the page came back short, which marks the end of
            // the list.
            adapter.notifyDataChanged(comments, page.size() < PAGE_COUNT);
        }
    }

    private void finishLoad() {
        if (sRecycleView != null) {
            sRecycleView.finishPullDownRefresh();
            sRecycleView.finishPullUpRefresh();
        }
    }

    /**
     * Scrolls the list to the first comment.
     */
    public void handleCommentScroll() {
        if (listView != null && adapter != null) {
            // With custom headers this targets the last header row; for example, 3 headers give
            // position 2. Without custom headers it targets position 0. Math.max keeps a header
            // count of 0 from giving -1.
            int first = adapter.getHeaderCount() - 1;
            if (adapter.getCustomHeaderViews() == null) {
                first = 0;
            }
            listView.smoothScrollToPosition(Math.max(first, 0));
        }
    }

    /**
     * The next comment sent replies to this comment.
     */
    public void setReplyId(long replyId, String replyName) {
        // Ignored when commenting is closed or there is no bar; the reply target only changes the
        // hint and the next send.
        if (!commentEnable || etInput == null) {
            return;
        }
        this.replyId = replyId;
        // A null name is shown as an empty string in the hint.
        etInput.setHint(context.getString(R.string.comment_reply_hint, replyName == null ? "" : replyName));
        etInput.requestFocus();
    }

    private void sendComment() {
        // The checks run in order: closed commenting gives a toast, then the login check may stop
        // the send, then blank text after trimming gives a toast.
        if (!commentEnable) {
            SUtils.makeToast(context, R.string.comment_closed);
            return;
        }
        if (BaseUtils.jumpToLogin(context)) {
            return;
        }
        String content = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            SUtils.makeToast(context, R.string.comment_empty);
            return;
        }
        CUtils.onClick("Comment_Send", topicId);
        // Kept disabled until the reply arrives, so one tap gives one request; onSent and onError
        // both enable it again.
        btnSend.setEnabled(false);
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("topicId", topicId);
        parameter.put("type", type);
        parameter.put("content", content);
        if (replyId != 0) {
            parameter.put("replyId", replyId);
        }
        parameter.putLog("发表评论");
        EasyHttp.post(context, Server.COMMON_REPLY, BaseResp.class, parameter, new RequestCallback<BaseResp>() {
            @Override
            public void done(final BaseResp resp) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSent(resp);
                    }
                });
            }

            @Override
            public void onError(int errorCode, final String errorStr) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        btnSend.setEnabled(true);
                        if (!TextUtils.isEmpty(errorStr)) {
                            SUtils.makeToast(context, errorStr);
                        }
                    }
                });
            }
        });
    }

    private void onSent(BaseResp resp) {
        btnSend.setEnabled(true);
        // A null reply only enables the button again, keeping the text and the reply target for
        // another try.
        if (resp == null) {
            return;
        }
        if (!"0".equals(resp.getCode())) {
            // A non-zero code is handed to CodeRespondUtils, and the input is kept.
            new CodeRespondUtils(context, resp);
            return;
        }
        // The input, the hint and the reply target are reset, so the next comment is a plain one.
        etInput.setText("");
        etInput.setHint(R.string.comment_hint);
        replyId = 0;
        SUtils.makeToast(context, R.string.comment_success);
        // The count is raised locally at once; when a list is attached, the reload below replaces
        // it with the server's total from the first comment.
        setCommentCount(commentCount + 1);
        if (adapter != null) {
            requestCommentsData(true);
        }
        if (onCommentSucceedListener != null) {
            onCommentSucceedListener.onCommented();
        }
    }

    public void setCommentCount(int count) {
        // Negative values are stored as 0, and the listener gets the clamped value.
        commentCount = Math.max(count, 0);
        showCount();
        if (onCommentReceiveListener != null) {
            onCommentReceiveListener.getCommentCount(commentCount);
        }
    }

    private void showCount() {
        if (tvCount != null) {
            tvCount.setText(context.getString(R.string.comment_count, commentCount));
        }
    }

    /**
     * false closes commenting: the bar shows it and sends nothing.
     */
    public void setCommentEnable(boolean enable) {
        // The flag is kept even with no bar, and sendComment and setReplyId check it.
        commentEnable = enable;
        if (etInput != null) {
            etInput.setEnabled(enable);
            etInput.setHint(enable ? R.string.comment_hint : R.string.comment_closed);
            btnSend.setEnabled(enable);
        }
    }

    /**
     * The send button's background.
     */
    public void setDefaultSendBtnRes(int res) {
        if (btnSend != null) {
            btnSend.setBackgroundResource(res);
        }
    }

    /**
     * A like (isLike) or its undoing on a comment of the list: its flag and count change by one.
     */
    public void refreshAdapter(long commentId, boolean isLike) {
        // Linear search by id; only the first match changes, and an unknown id changes nothing.
        for (StarCommentInfo info : comments) {
            if (info.getId() == commentId) {
                info.setBePraiseFlag(isLike);
                // The count moves by exactly one, for example 5 becomes 6 on a like and 4 on its
                // undoing, whatever the flag was before.
                info.setBePraiseCount(info.getBePraiseCount() + (isLike ? 1 : -1));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    public void setOnCommentCountClickListener(OnCommentCountClickListener listener) {
        onCommentCountClickListener = listener;
    }

    public void setOnCommentSucceedListener(OnCommentSucceedListener listener) {
        onCommentSucceedListener = listener;
    }

    public void setOnCommentReceiveListener(OnCommentReceiveListener listener) {
        onCommentReceiveListener = listener;
    }
}
