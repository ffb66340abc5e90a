/*
 * Binds VideoDetailActivity's video player, comment list and back button from the source view.
 * unbind nulls all three fields and drops the target reference.
 */
package com.fx.hxq.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.Button;
import com.fx.hxq.ui.video.HXQVideoPlayer;
import com.talrarel.helper.view.SRecycleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
/**
 * Attaches the view fields and click handlers of VideoDetailActivity. unbind undoes both.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type. The string names
    // the field in the error.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", HXQVideoPlayer.class);
    target.svComment = Utils.findRequiredViewAsType(source, R.id.sv_comment, "field 'svComment'", SRecycleView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Guards against a second unbind, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the player, the list and the button.
    target.videoPlayer = null;
    target.svComment = null;
    target.btnBack = null;
  }
}
