/*
 * Has empty setup hooks: it sets no layout and wires no listeners. Only initInjector does any
 * work, calling the component's inject(this).
 */
package com.brirarel.neican.ui.activity;

import com.brirarel.neican.base.BaseActivity;

/**
 * Nothing starts this screen; it exists because the activity component injects it.
 */
public class FavoriteListActivity extends BaseActivity {

    @Override
    protected void initDataBinding() {
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }
}
