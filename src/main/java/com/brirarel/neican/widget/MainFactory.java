/*
 * Maps a bottom tab index to a new instance of that tab's fragment.
 */
package com.brirarel.neican.widget;

import android.support.v4.app.Fragment;

import com.brirarel.neican.ui.fragment.CrowdfundingFragment;
import com.brirarel.neican.ui.fragment.HomeFragment;
import com.brirarel.neican.ui.fragment.MineFragment;
import com.brirarel.neican.ui.fragment.NoteFragment;

/**
 * 首页四个标签页：0 首页，1 笔记，2 众筹，3 我的。
 */
public class MainFactory {

    /**
     * Every call returns a new fragment, so the caller has to keep it to reuse it.
     */
    public static Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new NoteFragment();
            case 2:
                return new CrowdfundingFragment();
            // Any other index, including negative ones and numbers above 3, gives MineFragment.
            default:
                return new MineFragment();
        }
    }
}
