/*
 * Concrete binding for activity_user_yinsi. The public constructor walks the inflated tree once
 * through mapBindings, turning the ids in viewIdMap into array slots, and the private constructor
 * hands those slots to the parent's fields. No variables or observables are bound, so after
 * construction dirtyFlags only moves between 1 (set by invalidateAll) and 0 (cleared by
 * executeBindings). hasPendingBindings reports whether that flag is nonzero.
 */
package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.brirarel.neican.R;
import com.brirarel.neican.widget.CustomTitleBar;

public class ActivityUserYinsiBindingImpl extends ActivityUserYinsiBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Values are slot indexes in the mapped array, and slot 0 holds the root; for example,
        // R.id.webview lands in slot 2 and becomes webView.
        viewIdMap.put(R.id.custom_title, 1);
        viewIdMap.put(R.id.webview, 2);
    }

    /*
     * 根控件
     */
    @NonNull
    private final LinearLayout rootLayout;

    /*
     * 记录属性是否更改:
     * 相当于位移器,记录哪一个属性更改了
     * */
    private long dirtyFlags = -1L;

    public ActivityUserYinsiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 is the two mapped ids plus the root slot, and it must stay above every
        // index in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ActivityUserYinsiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomTitleBar) bindings[1], (WebView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The plain tag is cleared once mapping has located the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks the base class for a rebind, so the first pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only resets the flag and
            // hasPendingBindings becomes false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the count passed to super is 0, so nothing
        // here triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
