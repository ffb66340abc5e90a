package com.fx.hxq.ui.starwar;

import android.text.TextUtils;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.video.HXQVideoPlayer;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * A video shown on its own over a black screen (started like a dialog with the video URL as
 * TYPE_STRING, from star wars and web pages). It plays in the app's player; the close button or
 * back leaves, pausing and releasing the player.
 */
public class ShowVideoDialog extends BaseActivity {
    HXQVideoPlayer videoPlayer;

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_show_video;
    }

    @Override
    protected void initData() {
        removeTitle();
        String url = JumpTo.getString(this);
        if (TextUtils.isEmpty(url)) {
            SUtils.makeToast(context, "视频地址无效");
            finish();
            return;
        }
        videoPlayer = (HXQVideoPlayer) findViewById(R.id.video_player);
        videoPlayer.setup(SUtils.checkUri(url));
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
    }

    @Override
    public void onBackPressed() {
        // The player leaves its own full-screen mode first.
        if (HXQVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onDestroy();
    }
}
