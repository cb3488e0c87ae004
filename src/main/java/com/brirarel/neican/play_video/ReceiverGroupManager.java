/*
 * Keeps one shared instance whose only job is to build a new ReceiverGroup on each call, holding a
 * ControllerCover and a CompleteCover under the keys "controller_cover" and "complete_cover".
 */
package com.brirarel.neican.play_video;

import android.content.Context;

import com.kk.taurus.playerbase.receiver.ReceiverGroup;

/**
 * 创建播放器的覆盖层组
 */
public class ReceiverGroupManager {

    private static final ReceiverGroupManager instance = new ReceiverGroupManager();

    public static ReceiverGroupManager getInstance() {
        return instance;
    }

    public ReceiverGroup createReceiverGroup(Context context) {
        // A new group and new covers on every call, so two players never share a cover instance.
        ReceiverGroup receiverGroup = new ReceiverGroup();
        receiverGroup.addReceiver("controller_cover", new ControllerCover(context));
        receiverGroup.addReceiver("complete_cover", new CompleteCover(context));
        return receiverGroup;
    }
}
