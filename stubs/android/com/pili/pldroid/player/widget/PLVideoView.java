/*
 * Wraps one platform VideoView that fills the frame and forwards every player control to it;
 * setMediaController only wires and enables the controller, and nothing here later shows or hides
 * it.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.pili.pldroid.player.IMediaController;

/**
 * Stand-in for PLDroidPlayer's PLVideoView (com.pili.pldroid.player.widget), only the members this
 * app calls. It plays through the platform's VideoView instead of the vendor's native engine, and
 * gives the controller the player controls and itself as the anchor.
 */
public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {

    private final VideoView videoView;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMediaController(IMediaController controller) {
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
        controller.setEnabled(true);
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    @Override
    public void start() {
        videoView.start();
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    @Override
    public long getDuration() {
        return videoView.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public void seekTo(long pos) {
        videoView.seekTo((int) pos);
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return videoView.getBufferPercentage();
    }

    @Override
    public boolean canSeekForward() {
        return videoView.canSeekForward();
    }
}
