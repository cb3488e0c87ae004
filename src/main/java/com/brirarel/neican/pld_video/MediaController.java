/*
 * Implements the IMediaController contract as a horizontal bar with a play/pause button and a seek
 * bar. setMediaPlayer must come before show, which returns early while no player is set.
 * setAnchorView adds the bar at the bottom of the anchor's FrameLayout, or of the anchor's parent,
 * and makes a tap on the anchor show the bar. While the bar is visible, progressRunnable polls the
 * player every 500 ms and hideRunnable hides the bar after the timeout; hide stops the polling.
 * Seek positions are scaled to 0..MAX_PROGRESS and back to milliseconds.
 */
package com.brirarel.neican.pld_video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pili.pldroid.player.IMediaController;

/**
 * 播放控制条：播放/暂停按钮和进度条，贴在播放器底部，显示后 3 秒自动隐藏
 */
public class MediaController extends LinearLayout implements IMediaController {

    private static final int DEFAULT_TIMEOUT = 3000;
    /**
     * The seek bar's scale counts thousandths of the duration, so 500 means halfway.
     */
    private static final int MAX_PROGRESS = 1000;
    private final ImageButton pauseButton;
    private final SeekBar seekBar;
    private MediaPlayerControl player;

    private final Runnable hideRunnable = this::hide;
    /**
     * Reposts itself every 500 ms only while the bar is visible; hide also removes it, so no poll
     * outlives the bar.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (isShowing()) {
                postDelayed(this, 500);
            }
        }
    };

    public MediaController(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x80000000);
        pauseButton = new ImageButton(context);
        pauseButton.setBackgroundColor(Color.TRANSPARENT);
        pauseButton.setOnClickListener(v -> {
            // Toggles playback, then refreshes the icon and calls show() so the 3-second hide
            // timer restarts after each tap.
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            updatePauseButton();
            show();
        });
        addView(pauseButton);
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX_PROGRESS);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek; setProgress calls from updateProgress also land here with
                // fromUser false and are ignored. Example: duration 200000 ms and progress 250
                // seek to 200000 * 250 / 1000 = 50000 ms.
                if (fromUser && player.canSeekForward()) {
                    player.seekTo(player.getDuration() * progress / MAX_PROGRESS);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Timeout 0 keeps the bar up for the whole drag; onStopTrackingTouch restarts the
                // normal 3-second timeout.
                show(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                show();
            }
        });
        // Width 0 with weight 1 lets the seek bar fill all the width left after the button.
        addView(seekBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Starts hidden; isShowing reads visibility, so the first show call is the one that starts
        // polling.
        setVisibility(GONE);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    @Override
    public void setAnchorView(View view) {
        // A FrameLayout anchor hosts the bar itself; any other anchor has the bar added to its
        // parent, where Gravity.BOTTOM pins it to the bottom edge.
        ViewGroup parent = view instanceof FrameLayout ? (ViewGroup) view : (ViewGroup) view.getParent();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(this, params);
        // 点击播放器显示控制条
        view.setOnClickListener(v -> show());
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * @param timeout 毫秒，0 表示一直显示
     */
    @Override
    public void show(int timeout) {
        if (player == null) {
            return;
        }
        // Polling starts only on the change from hidden to visible, so repeated show calls don't
        // stack progress callbacks.
        if (!isShowing()) {
            setVisibility(VISIBLE);
            post(progressRunnable);
        }
        updatePauseButton();
        // Any pending hide is cleared first so each call restarts the timer from now; with timeout
        // 0 nothing is reposted and the bar stays until hide is called.
        removeCallbacks(hideRunnable);
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        removeCallbacks(progressRunnable);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        pauseButton.setEnabled(enabled);
        seekBar.setEnabled(enabled);
    }

    private void updatePauseButton() {
        pauseButton.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateProgress() {
        long duration = player.getDuration();
        // Skipped while the duration is unknown (0 or less), which also avoids dividing by zero.
        // Example: position 30000 of 120000 ms gives 30000 * 1000 / 120000 = 250.
        if (duration > 0) {
            seekBar.setProgress((int) (player.getCurrentPosition() * MAX_PROGRESS / duration));
        }
        // The buffer percentage is scaled to thousandths, so 40 becomes 400.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * MAX_PROGRESS / 100);
    }
}
