package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * Stand-in for PlayerBase's OnVideoViewEventHandler (com.kk.taurus.playerbase.assist): gets every
 * event the covers send and carries out the covers' requests on the video view.
 */
public class OnVideoViewEventHandler {

    public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case BaseCover.CODE_REQUEST_PAUSE:
                assist.pause();
                break;
            case BaseCover.CODE_REQUEST_RESUME:
                assist.resume();
                break;
            case BaseCover.CODE_REQUEST_REPLAY:
                assist.rePlay(0);
                break;
            // Other request codes, such as stop or retry, are ignored here, whereas the library's
            // handler acts on them.
            default:
                break;
        }
    }

    /**
     * Plays again from the position in the bundle's "int_data", or from the start. The app's handler
     * overrides it; none of its covers asks for a retry.
     */
    public void requestRetry(BaseVideoView videoView, Bundle bundle) {
        videoView.rePlay(bundle == null ? 0 : bundle.getInt("int_data"));
    }
}
