/*
 * Builds its own child views in the constructor and drives a VideoView along three paths: start
 * sets the source and plays, pause and resume toggle playback, and completion resets the controls.
 * The paused flag decides what the play button does. One static field, shared by every instance,
 * holds the player currently reparented into the activity's content view; enterFullscreen saves
 * its old parent, index and params, and exitFullscreen puts it back. setup must be given a url
 * before the play button does anything.
 */
package com.fx.hxq.ui.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import com.talrarel.helper.utils.SUtils;

/**
 * The app's video player: a video (played from the local cache when it is there) under its cover
 * picture until it plays, with a play / pause button (a tap on the playing video shows it) and a
 * full-screen button. Back in full screen (backPress) returns the player to its place.
 */
public class HXQVideoPlayer extends FrameLayout {

    /**
     * onPlayPrepareing fires from start before the source is set, onPlayResume from start and
     * resume, onPlayPause only when pause really paused, and onPlayComplete at the end of the
     * video.
     */
    public interface OnPlayListener {
        void onPlayPrepareing();

        void onPlayResume();

        void onPlayPause();

        void onPlayComplete();
    }

    /**
     * The player shown full screen, if any.
     */
    private static HXQVideoPlayer fullscreenPlayer;

    private final VideoView videoView;
    private final ImageView ivCover;
    private final ImageButton btnPlay;
    private final ImageButton btnFullscreen;
    private OnPlayListener onPlayListener;
    private String url;
    private boolean prepared;
    /**
     * True only between a pause that took effect and the next start, resume, setup, release or
     * completion; it makes the play button resume in place rather than restart.
     */
    private boolean paused;
    /**
     * The parent, child index and layout params saved by enterFullscreen so exitFullscreen can put
     * the player back in the same slot.
     */
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public HXQVideoPlayer(Context context) {
        this(context, null);
    }

    public HXQVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ivCover = new ImageView(context);
        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        btnPlay = new ImageButton(context);
        btnPlay.setBackgroundColor(Color.TRANSPARENT);
        btnPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(btnPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        btnFullscreen = new ImageButton(context);
        btnFullscreen.setBackgroundColor(Color.TRANSPARENT);
        btnFullscreen.setImageResource(android.R.drawable.ic_menu_crop);
        addView(btnFullscreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        btnPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A playing video pauses, a paused one resumes from its position, and anything
                // else (new, completed, or still preparing while isPlaying is false) goes through
                // start.
                if (isPlaying()) {
                    pause();
                } else if (paused) {
                    resume();
                } else {
                    start();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the player only shows the button; showPlaying is what hides it again.
                btnPlay.setVisibility(VISIBLE);
            }
        });
        btnFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullscreenPlayer == HXQVideoPlayer.this) {
                    exitFullscreen();
                } else {
                    enterFullscreen();
                }
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Clearing paused means the next tap on play calls start, which sets the source
                // again and plays from the beginning.
                paused = false;
                btnPlay.setVisibility(VISIBLE);
                btnPlay.setImageResource(android.R.drawable.ic_media_play);
                if (onPlayListener != null) {
                    onPlayListener.onPlayComplete();
                }
            }
        });
    }

    /**
     * The video to play; playing starts on the play button.
     */
    public void setup(String url) {
        // release runs first so the previous video stops and the player leaves full screen before
        // the new url is stored.
        release();
        this.url = url;
        prepared = false;
        paused = false;
        ivCover.setVisibility(VISIBLE);
        btnPlay.setVisibility(VISIBLE);
        btnPlay.setImageResource(android.R.drawable.ic_media_play);
    }

    /**
     * The picture shown until the video plays.
     */
    public void setCover(String image) {
        SUtils.setPic(ivCover, image);
    }

    private void start() {
        // With no url nothing happens and no listener is called.
        if (url == null) {
            return;
        }
        if (onPlayListener != null) {
            onPlayListener.onPlayPrepareing();
        }
        // The path is set on every start, so playback begins from the start; a cached local file
        // is used when VideoCacheManager finds one, else the url.
        videoView.setVideoPath(VideoCacheManager.getManager(getContext()).getCacheVideoUrl(url));
        videoView.start();
        ivCover.setVisibility(GONE);
        showPlaying();
    }

    private void showPlaying() {
        paused = false;
        btnPlay.setImageResource(android.R.drawable.ic_media_pause);
        // The icon is switched to pause while hidden, so a tap on the player then shows a pause
        // button.
        btnPlay.setVisibility(GONE);
        if (onPlayListener != null) {
            onPlayListener.onPlayResume();
        }
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public boolean isPause() {
        return paused;
    }

    public void pause() {
        // Does nothing, not even the callback, unless the VideoView reports it is playing.
        if (videoView.isPlaying()) {
            videoView.pause();
            paused = true;
            btnPlay.setImageResource(android.R.drawable.ic_media_play);
            btnPlay.setVisibility(VISIBLE);
            if (onPlayListener != null) {
                onPlayListener.onPlayPause();
            }
        }
    }

    public void resume() {
        if (paused) {
            videoView.start();
            showPlaying();
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void release() {
        if (fullscreenPlayer == this) {
            exitFullscreen();
        }
        videoView.stopPlayback();
        paused = false;
        prepared = false;
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    /**
     * Leaves full screen if a player is in it; returns whether the back press was used so.
     */
    public static boolean backPress() {
        if (fullscreenPlayer != null) {
            fullscreenPlayer.exitFullscreen();
            return true;
        }
        return false;
    }

    private void enterFullscreen() {
        Activity activity = findActivity(getContext());
        if (activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        // A view can have only one parent, so it must leave the old one before joining the content
        // view.
        normalParent.removeView(this);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenPlayer = this;
    }

    private void exitFullscreen() {
        if (fullscreenPlayer != this) {
            return;
        }
        fullscreenPlayer = null;
        ((ViewGroup) getParent()).removeView(this);
        if (normalParent != null) {
            // normalIndex was taken before removal, so the player returns to its old position
            // among its siblings with its old params.
            normalParent.addView(this, normalIndex, normalParams);
        }
    }

    private static Activity findActivity(Context context) {
        // Walks down the wrapper chain until an Activity turns up; a base context that isn't a
        // ContextWrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
