/*
 * Fixed Chinese labels replace the library's localized string resources.
 */
package me.dkzwm.widget.srl.extra.header;

import android.content.Context;

import me.dkzwm.widget.srl.extra.AbsClassicRefreshView;

/**
 * Stand-in for SmoothRefreshLayout 1.x's ClassicHeader (me.dkzwm.widget.srl.extra.header):
 * the pull-to-refresh indicator.
 */
public class ClassicHeader extends AbsClassicRefreshView {

    public ClassicHeader(Context context) {
        super(context, "下拉刷新", "松开刷新", "正在刷新...");
    }
}
