package com.fx.hxq.ui.discover;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.video.HXQVideoPlayer;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

/**
 * Detail page with a media head (an image, or the video player) above the subclass's content, all
 * in one scroll view. The title comes from getHeadTitle() and the title bar's share button calls
 * onRightClick(). onHeadPlayButtonClick() is called each time the head video starts playing.
 * <p>
 * Paging: initData loads page 0; when a list bound with bindMoreRefreshView has been scrolled to
 * the bottom, pageIndex goes up by one and loadData() runs again.
 */
public abstract class BaseVideoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Distance from the bottom, in dp, at which the next page is asked for.
     */
    private static final int LOAD_MORE_DISTANCE = 50;

    protected ScrollView svContent;
    private LinearLayout llContent;
    private FrameLayout flHead;
    private ImageView ivHead;
    private HXQVideoPlayer videoPlayer;

    private String mVideoUrl;
    private NRecycleView mMoreRefreshView;
    /**
     * Content height when the last page was asked for; the next page is asked for only after the
     * content has grown past it.
     */
    private int mLoadMoreHeight = -1;

    /**
     * String resource of the title.
     */
    protected abstract int getHeadTitle();

    /**
     * The page content shown under the media head.
     */
    abstract View onCreateContentView();

    /**
     * The title bar's share button.
     */
    abstract void onRightClick();

    @Override
    protected int setTitleId() {
        return getHeadTitle();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_base_video;
    }

    @Override
    protected void initData() {
        svContent = (ScrollView) findViewById(R.id.sv_content);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        flHead = (FrameLayout) findViewById(R.id.fl_head);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        videoPlayer = (HXQVideoPlayer) findViewById(R.id.video_player);
        videoPlayer.setOnPlayListener(new HXQVideoPlayer.OnPlayListener() {
            @Override
            public void onPlayPrepareing() {
                onHeadPlayButtonClick();
            }

            @Override
            public void onPlayResume() {
            }

            @Override
            public void onPlayPause() {
            }

            @Override
            public void onPlayComplete() {
            }
        });
        // Cover height follows the 16:9 screen width, e.g. 1080 px wide gives 607 px.
        flHead.getLayoutParams().height = SUtils.screenWidth > 0 ? SUtils.screenWidth * 9 / 16 : flHead.getLayoutParams().height;

        View contentView = onCreateContentView();
        if (contentView != null) {
            contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            llContent.addView(contentView);
        }
        initShareButton(new OnShareListener() {
            @Override
            public void onShare() {
                onRightClick();
            }
        });
        svContent.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                checkLoadMore();
            }
        });
        pageIndex = 0;
        loadData();
    }

    /**
     * Lets scrolling to the bottom of the page load the next page of this list (e.g. comments).
     */
    protected void bindMoreRefreshView(NRecycleView recycleView) {
        mMoreRefreshView = recycleView;
        // The list scrolls with the page instead of on its own.
        recycleView.setNestedScrollingEnabled(false);
    }

    private void checkLoadMore() {
        if (mMoreRefreshView == null || svContent == null || svContent.getChildCount() == 0) {
            return;
        }
        int contentHeight = svContent.getChildAt(0).getHeight();
        int bottomGap = contentHeight - (svContent.getScrollY() + svContent.getHeight());
        if (bottomGap <= SUtils.getDip(context, LOAD_MORE_DISTANCE) && contentHeight > mLoadMoreHeight) {
            mLoadMoreHeight = contentHeight;
            pageIndex++;
            loadData();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (pageIndex == 0) {
            mLoadMoreHeight = -1;
        }
    }

    /**
     * Shows the video player in the head, ready to play videoUrl under the headImg cover. The same
     * video arriving again (e.g. on a reload) leaves the player as it is.
     */
    protected void showVideoPlay(String videoUrl, String headImg) {
        flHead.setVisibility(View.VISIBLE);
        ivHead.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.VISIBLE);
        if (videoUrl != null && !videoUrl.equals(mVideoUrl)) {
            mVideoUrl = videoUrl;
            videoPlayer.setup(SUtils.checkUri(videoUrl));
            videoPlayer.setCover(headImg);
        }
    }

    /**
     * Shows only the head image, without a video.
     */
    protected void showHeadImage(String headImg) {
        mVideoUrl = null;
        flHead.setVisibility(View.VISIBLE);
        ivHead.setVisibility(View.VISIBLE);
        releasePlayer();
        videoPlayer.setVisibility(View.GONE);
        SUtils.setPic(ivHead, headImg);
    }

    /**
     * Hides the whole media head.
     */
    protected void hideVideoPlay() {
        mVideoUrl = null;
        releasePlayer();
        videoPlayer.setVisibility(View.GONE);
        flHead.setVisibility(View.GONE);
    }

    /**
     * The head video started playing; subclasses count it.
     */
    protected void onHeadPlayButtonClick() {
    }

    /**
     * Clicks of the content views a subclass registers with this activity.
     */
    @Override
    public void onClick(View view) {
    }

    private void releasePlayer() {
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
            videoPlayer.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null && videoPlayer.isPause()) {
            videoPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, e.g. to leave full screen.
        if (!HXQVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }
}
