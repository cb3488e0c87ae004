package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for PlayerBase's BaseVideoView (com.kk.taurus.playerbase.widget), only the members this
 * app calls. It plays through the platform's VideoView, lays the group's covers over it (higher
 * cover level on top), sends them the player events (-99001 data source set, -99004 start, -99005
 * pause, -99006 resume, -99007 stop, -99015 video ready, -99016 play complete) and passes the
 * events the covers send to the event handler.
 */
public class BaseVideoView extends FrameLayout implements ReceiverGroup.OnReceiverEventListener {

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_PLAYBACK_COMPLETE = 6;
    private static final int STATE_END = 7;

    private final VideoView videoView;
    private ReceiverGroup receiverGroup;
    private OnVideoViewEventHandler eventHandler;
    private DataSource dataSource;
    private MediaPlayer mediaPlayer;
    private float speed = 1.0f;
    private int state = STATE_IDLE;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            if (state == STATE_INITIALIZED) {
                state = STATE_PREPARED;
            }
            applySpeed();
            playerEvent(-99015);
        });
        videoView.setOnCompletionListener(mp -> {
            state = STATE_PLAYBACK_COMPLETE;
            playerEvent(-99016);
        });
        // Unlike PlayerBase, which passes player errors to the covers' onErrorEvent, an error here
        // only sets the error state and reaches no cover.
        videoView.setOnErrorListener((mp, what, extra) -> {
            state = STATE_ERROR;
            return true;
        });
    }

    public void setReceiverGroup(ReceiverGroup group) {
        if (receiverGroup != null) {
            for (BaseCover cover : receiverGroup.getReceivers()) {
                removeView(cover.getView());
                cover.onReceiverUnBind();
            }
        }
        receiverGroup = group;
        group.setOnReceiverEventListener(this);
        List<BaseCover> covers = group.getReceivers();
        Collections.sort(covers, (a, b) -> Integer.compare(a.getCoverLevel(), b.getCoverLevel()));
        for (BaseCover cover : covers) {
            cover.onReceiverBind();
            addView(cover.getView(),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setEventHandler(OnVideoViewEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** The platform VideoView draws on its own surface, so the render type is not used. */
    public void setRenderType(int renderType) {
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        mediaPlayer = null;
        Uri uri = dataSource.getUri();
        videoView.setVideoURI(uri != null ? uri : Uri.parse(dataSource.getData()));
        state = STATE_INITIALIZED;
        playerEvent(-99001);
    }

    public void start() {
        videoView.start();
        state = STATE_STARTED;
        playerEvent(-99004);
    }

    public void pause() {
        videoView.pause();
        state = STATE_PAUSED;
        playerEvent(-99005);
    }

    public void resume() {
        videoView.start();
        state = STATE_STARTED;
        playerEvent(-99006);
    }

    /** Releases the player; rePlay opens the data source again. */
    public void stop() {
        videoView.stopPlayback();
        state = STATE_STOPPED;
        playerEvent(-99007);
    }

    public void stopPlayback() {
        videoView.stopPlayback();
        state = STATE_END;
    }

    /** Opens the data source again and plays from msc milliseconds. */
    public void rePlay(int msc) {
        if (dataSource != null) {
            setDataSource(dataSource);
            videoView.seekTo(msc);
            start();
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    private void applySpeed() {
        if (mediaPlayer != null && state == STATE_STARTED) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    public int getState() {
        return state;
    }

    public boolean isInPlaybackState() {
        return state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED
                || state == STATE_PLAYBACK_COMPLETE;
    }

    private void playerEvent(int eventCode) {
        if (receiverGroup != null) {
            for (BaseCover cover : receiverGroup.getReceivers()) {
                // Covers always get a null bundle here, while the library attaches data to some
                // events. Only the event codes listed in the class comment are ever sent.
                cover.onPlayerEvent(eventCode, null);
            }
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        if (eventHandler != null) {
            eventHandler.onAssistHandle(this, eventCode, bundle);
        }
    }
}
