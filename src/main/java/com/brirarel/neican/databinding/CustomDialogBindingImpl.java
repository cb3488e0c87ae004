/*
 * Concrete binding for custom_dialog. mapBindings resolves the seven ids in viewIdMap into array
 * slots in a single tree walk. The private constructor then casts each slot to its widget type and
 * passes them to the parent fields. No variables or observables are bound. dirtyFlags is set to 1
 * by invalidateAll and reset to 0 by executeBindings, and hasPendingBindings reads it under the
 * same lock.
 */
package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirarel.neican.R;

public class CustomDialogBindingImpl extends CustomDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each value is the array slot for that id, with slot 0 reserved for the root; for
        // example, R.id.bt_canle maps to slot 5, which becomes cancelButton.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.iv_close, 3);
        viewIdMap.put(R.id.tv_content, 4);
        viewIdMap.put(R.id.bt_canle, 5);
        viewIdMap.put(R.id.view, 6);
        viewIdMap.put(R.id.bt_sure, 7);
    }

    /*
     * 根控件
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /*
     * 记录属性是否更改:
     * 相当于位移器,记录哪一个属性更改了
     * */
    private long dirtyFlags = -1L;

    public CustomDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the seven mapped ids plus the root slot, so it must stay above the largest
        // index in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private CustomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach super in parameter order, not index order: 5 and 7 are the cancel and sure
        // buttons, 3 the close image, 1 the title frame, 4 and 2 the content and title text, and 6
        // the divider. A wrong widget type throws ClassCastException here.
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[7], (ImageView) bindings[3], (FrameLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (View) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view only after every field is assigned.
        setRootTag(root);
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
        // With no expressions to evaluate, a pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
