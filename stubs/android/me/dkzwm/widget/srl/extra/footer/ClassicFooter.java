/*
 * Fixed Chinese labels replace the library's localized string resources.
 */
package me.dkzwm.widget.srl.extra.footer;

import android.content.Context;

import me.dkzwm.widget.srl.extra.AbsClassicRefreshView;

/**
 * Stand-in for SmoothRefreshLayout 1.x's ClassicFooter (me.dkzwm.widget.srl.extra.footer):
 * the pull-up load-more indicator.
 */
public class ClassicFooter extends AbsClassicRefreshView {

    public ClassicFooter(Context context) {
        super(context, "上拉加载", "松开加载", "正在加载...");
    }
}
