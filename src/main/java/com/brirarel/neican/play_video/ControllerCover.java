/*
 * Builds a player control layer in code and lays it over the video in a FrameLayout. A top bar
 * holds a back button, and a bottom bar holds play/pause, a speed button and a full-screen button.
 * The buttons do not act on the player themselves: they raise receiver events or call
 * requestPause/requestResume. onPlayerEvent feeds the playing flag back so the play icon and the
 * next tap stay in step. Tapping the layer outside the buttons toggles both bars together.
 */
package com.brirarel.neican.play_video;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * 播放控制层：顶部返回(-100)，底部播放/暂停、倍速(-112~-117)、全屏切换(-104)。点击画面显示/隐藏控制条。
 * 顶部栏只在 "controller_top_enable" 为 true 时显示。
 */
public class ControllerCover extends BaseCover {

    private static final String[] SPEED_NAMES = {"0.5X", "0.75X", "1.0X", "1.25X", "1.5X", "2.0X"};
    /**
     * Parallel to SPEED_NAMES: the same index gives the label shown and the event sent, so both
     * arrays must keep the same length and order.
     */
    private static final int[] SPEED_EVENTS = {-112, -113, -114, -115, -116, -117};

    // 这些控件在父类构造里(onCreateCoverView)赋值，所以不能带初始值
    private LinearLayout topBar;
    private LinearLayout bottomBar;
    private ImageView playView;
    private TextView speedView;
    /**
     * Index 2 is "1.0X", the label put on the speed button at creation. This initializer runs
     * after the super constructor, which does no harm because the value is only read on click.
     */
    private int speedIndex = 2;
    /**
     * False until a start or resume event arrives, so a first tap on the play button requests
     * resume.
     */
    private boolean playing;

    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // The bars start out visible as soon as the cover is bound.
        showBars(true);
    }

    private void showBars(boolean show) {
        // The top bar shows only when both show and the group flag are true; the bottom bar
        // follows show alone.
        topBar.setVisibility(show && getGroupValue().getBoolean("controller_top_enable") ? View.VISIBLE : View.GONE);
        bottomBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        FrameLayout root = new FrameLayout(context);
        // Uses the bottom bar's state for both bars: if it is visible the tap hides both,
        // otherwise it shows both, with the top one subject to its flag.
        root.setOnClickListener(v -> showBars(bottomBar.getVisibility() != View.VISIBLE));

        topBar = bar(context);
        TextView backView = text(context, "返回");
        backView.setOnClickListener(v -> notifyReceiverEvent(-100, null));
        topBar.addView(backView);
        root.addView(topBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        bottomBar = bar(context);
        playView = new ImageView(context);
        playView.setImageResource(android.R.drawable.ic_media_play);
        playView.setOnClickListener(v -> {
            if (playing) {
                requestPause(null);
            } else {
                requestResume(null);
            }
        });
        bottomBar.addView(playView);
        View space = new View(context);
        // A zero-width view with weight 1 takes the spare width, pushing the speed and full-screen
        // buttons to the right end.
        bottomBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        speedView = text(context, SPEED_NAMES[2]);
        speedView.setOnClickListener(v -> {
            // Cycles through the six speeds. From index 2 a tap goes to 3, showing "1.25X" and
            // sending -115. From index 5, (5 + 1) % 6 wraps to 0, showing "0.5X" and sending -112.
            speedIndex = (speedIndex + 1) % SPEED_NAMES.length;
            speedView.setText(SPEED_NAMES[speedIndex]);
            notifyReceiverEvent(SPEED_EVENTS[speedIndex], null);
        });
        bottomBar.addView(speedView);
        TextView screenView = text(context, "全屏");
        screenView.setOnClickListener(v -> notifyReceiverEvent(-104, null));
        bottomBar.addView(screenView);
        root.addView(bottomBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    private static LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x80000000);
        int padding = PUtil.dp2px(context, 8);
        bar.setPadding(padding, padding, padding, padding);
        return bar;
    }

    private static TextView text(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        int padding = PUtil.dp2px(context, 8);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99004://开始
            case -99006://继续
                playing = true;
                break;
            case -99005://暂停
            case -99007://停止
            case -99016://播放完成
                playing = false;
                break;
            default:
                // Other player events return early, so the icon is refreshed only when the playing
                // state has been set.
                return;
        }
        // The icon shows the action a tap will take: pause while playing, play otherwise.
        playView.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }
}
