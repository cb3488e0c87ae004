/*
 * Abstract binding base that declares no views: the protected constructor only hands the binding
 * component, root view and local field count to ViewDataBinding.
 */
package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * SplashActivity declares a field of this type but binds no layout, so no Impl exists.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
