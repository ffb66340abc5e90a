/*
 * Does all its work on a main-thread Handler. shootRunnable reposts itself every INTERVAL while
 * playing, takes the comment at nextIndex from the shared list and wraps to 0 at the end.
 * requestOrResume sets the event, loads comments when the list is empty and starts the loop.
 * stopPlay, which also runs on detach, removes the pending runnable. Each shot adds a TextView on
 * the next of LINES rows and removes it once its fly-across animation ends.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.starwar.bean.StarCommentInfo;
import com.fx.hxq.ui.starwar.bean.StarCommentResp;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The star war's comments flying across the header as danmaku: the event's comments are loaded
 * once, then shown one after another on a few lines, round and round; new comments (from the
 * socket) come next.
 */
public class StarDanmakuView extends FrameLayout {
    static final int LINES = 3;
    static final long INTERVAL = 1500;
    static final long FLY_DURATION = 6000;
    /**
     * The comment type of a star war's comments.
     */
    static final int COMMENT_TYPE = 2;
    static final int LOAD_COUNT = 50;

    /**
     * Network callbacks are reposted to this handler, so comments, loading and eventId are only
     * touched on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<StarCommentInfo> comments = new ArrayList<StarCommentInfo>();
    private long eventId;
    private boolean playing;
    private boolean loading;
    private int nextIndex;
    private int nextLine;

    private final Runnable shootRunnable = new Runnable() {
        @Override
        public void run() {
            // Guards the loop: once playing is false, the runnable neither shoots nor reposts
            // itself.
            if (!playing) {
                return;
            }
            if (!comments.isEmpty()) {
                // Wraps around: with 3 comments, the order shown is 0, 1, 2, 0, 1 and so on.
                if (nextIndex >= comments.size()) {
                    nextIndex = 0;
                }
                shoot(comments.get(nextIndex++));
            }
            // Reposts even when the list is empty, so comments that arrive later start showing
            // within one INTERVAL.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public StarDanmakuView(Context context) {
        this(context, null);
    }

    public StarDanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventId(long eventId) {
        // Only a change of event drops the held comments; calling again with the same id keeps
        // both the list and the position.
        if (this.eventId != eventId) {
            this.eventId = eventId;
            comments.clear();
            nextIndex = 0;
        }
    }

    /**
     * Plays the event's comments, loading them first when none are held.
     */
    public void requestOrResume(long eventId) {
        setEventId(eventId);
        if (comments.isEmpty()) {
            requestComments();
        }
        startPlay();
    }

    private void requestComments() {
        // Only one request runs at a time. A call made while loading returns at once, and the
        // finishing callback reissues the request if the event changed in the meantime.
        if (loading) {
            return;
        }
        loading = true;
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("topicId", eventId);
        parameter.put("type", COMMENT_TYPE);
        parameter.put("count", LOAD_COUNT);
        parameter.put("page", 0);
        parameter.putLog("弹幕评论");
        // Captures the event this request is for, so the callbacks can compare it with eventId and
        // spot an event switch during the request.
        final long requested = eventId;
        EasyHttp.post(getContext(), Server.COMMENT_LIST, StarCommentResp.class, parameter,
                new RequestCallback<StarCommentResp>() {
                    @Override
                    public void done(final StarCommentResp resp) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loading = false;
                                // If the event changed while loading, the response belongs to the
                                // old event, so it is dropped and the new event's comments are
                                // requested instead.
                                if (requested != eventId) {
                                    requestComments();
                                } else if (resp != null && resp.getDatas() != null) {
                                    // Appended rather than replaced, so comments added through
                                    // addNewComment before the response arrived stay in the list.
                                    comments.addAll(resp.getDatas());
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int errorCode, String errorStr) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loading = false;
                                // After an error the same event is not retried; only an event
                                // switch triggers a new request.
                                if (requested != eventId) {
                                    requestComments();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * A comment just sent: it is the next one shown.
     */
    public void addNewComment(StarCommentInfo info) {
        if (info == null) {
            return;
        }
        // Inserting at nextIndex makes the comment the very next one shot. For example, with 5
        // comments and nextIndex 2, it goes to index 2 and the old comment 2 moves to 3. The clamp
        // keeps add() within range.
        if (nextIndex > comments.size()) {
            nextIndex = comments.size();
        }
        comments.add(nextIndex, info);
    }

    public void startPlay() {
        if (!playing) {
            playing = true;
            // The playing flag keeps a second start from running two loops at once. post defers
            // the first shot to the next main-loop pass.
            handler.post(shootRunnable);
        }
    }

    public void stopPlay() {
        playing = false;
        handler.removeCallbacks(shootRunnable);
    }

    public boolean isPlaying() {
        return playing;
    }

    private void shoot(StarCommentInfo info) {
        // Skips blank comments, and skips every shot before the view is laid out (width 0), since
        // the flight distance comes from getWidth(). The comment's turn in the rotation is still
        // used up.
        if (TextUtils.isEmpty(info.getContent()) || getWidth() == 0) {
            return;
        }
        final TextView textView = new TextView(getContext());
        textView.setText(info.getContent());
        textView.setTextColor(Color.WHITE);
        textView.setShadowLayer(2, 1, 1, Color.BLACK);
        textView.setTextSize(14);
        textView.setSingleLine(true);
        // Rows split the height evenly: at 300 px tall each of the 3 rows is 100 px, and nextLine
        // cycles 0, 1, 2, giving top margins of 0, 100 and 200.
        int lineHeight = getHeight() / LINES;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = lineHeight * nextLine;
        nextLine = (nextLine + 1) % LINES;
        addView(textView, params);
        // The TextView is measured by hand because it has not been laid out yet, and its width
        // decides how far left it must travel to leave fully.
        textView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Moves from the right edge to minus the text's own width, so the text starts just past
        // the right edge and ends just past the left one.
        TranslateAnimation animation = new TranslateAnimation(getWidth(), -textView.getMeasuredWidth(), 0, 0);
        animation.setDuration(FLY_DURATION);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted rather than done inside the animation's end callback, which
                // runs during drawing, so the child list is not changed mid-draw.
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeView(textView);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        textView.startAnimation(animation);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop on detach so the handler holds no pending shootRunnable for a view that
        // is gone.
        stopPlay();
        super.onDetachedFromWindow();
    }
}
