/*
 * Declares what PLVideoView hands a playback controller: the player controls and an anchor view.
 */
package com.pili.pldroid.player;

import android.view.View;

/**
 * Stand-in for PLDroidPlayer's IMediaController (com.pili.pldroid.player): what a playback
 * controller offers to PLVideoView, and the player controls it gets back.
 */
public interface IMediaController {

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);

    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canSeekForward();
    }
}
