package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for PlayerBase's ReceiverGroup (com.kk.taurus.playerbase.receiver): the covers shown
 * over one video view and their shared GroupValue. Events a cover sends go to the listener the
 * video view sets.
 */
public class ReceiverGroup {

    private final GroupValue groupValue = new GroupValue();
    private final Map<String, BaseCover> receivers = new LinkedHashMap<>();
    private OnReceiverEventListener listener;

    /**
     * Unlike the library, adding a cover here does not call onReceiverBind; this stub's
     * BaseVideoView calls it when the group is set.
     */
    public void addReceiver(String key, BaseCover receiver) {
        receiver.group = this;
        receivers.put(key, receiver);
    }

    public GroupValue getGroupValue() {
        return groupValue;
    }

    public List<BaseCover> getReceivers() {
        return new ArrayList<>(receivers.values());
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        this.listener = listener;
    }

    void dispatchReceiverEvent(int eventCode, Bundle bundle) {
        if (listener != null) {
            listener.onReceiverEvent(eventCode, bundle);
        }
    }

    public interface OnReceiverEventListener {
        void onReceiverEvent(int eventCode, Bundle bundle);
    }
}
