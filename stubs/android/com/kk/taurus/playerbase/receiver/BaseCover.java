package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for PlayerBase's BaseCover (com.kk.taurus.playerbase.receiver, with its BaseReceiver
 * part), only the members this app calls: a view laid over the video that gets the player's
 * events and sends its own events and requests to the video view's event handler.
 */
public abstract class BaseCover {

    /** Requests a cover sends to the video view's event handler (the app's handler reads -66001). */
    public static final int CODE_REQUEST_PAUSE = -66001;
    public static final int CODE_REQUEST_RESUME = -66003;
    public static final int CODE_REQUEST_REPLAY = -66013;

    private static final int COVER_LEVEL_MEDIUM = 1 << 5;

    private final View coverView;
    ReceiverGroup group;

    public BaseCover(Context context) {
        coverView = onCreateCoverView(context);
        coverView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
            }
        });
    }

    protected abstract View onCreateCoverView(Context context);

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public abstract void onErrorEvent(int eventCode, Bundle bundle);

    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    public void onReceiverBind() {
    }

    public void onReceiverUnBind() {
    }

    protected void onCoverAttachedToWindow() {
    }

    protected void onCoverDetachedToWindow() {
    }

    /** Covers with a higher level lie on top. */
    public int getCoverLevel() {
        return 0;
    }

    protected final int levelMedium(int level) {
        return COVER_LEVEL_MEDIUM + level;
    }

    public final View getView() {
        return coverView;
    }

    protected final View findViewById(int id) {
        return coverView.findViewById(id);
    }

    protected final void setCoverVisibility(int visibility) {
        coverView.setVisibility(visibility);
    }

    protected final GroupValue getGroupValue() {
        return group.getGroupValue();
    }

    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        group.dispatchReceiverEvent(eventCode, bundle);
    }

    protected final void requestPause(Bundle bundle) {
        notifyReceiverEvent(CODE_REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyReceiverEvent(CODE_REQUEST_RESUME, bundle);
    }

    protected final void requestReplay(Bundle bundle) {
        notifyReceiverEvent(CODE_REQUEST_REPLAY, bundle);
    }
}
