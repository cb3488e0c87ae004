/*
 * Concrete binding for dialog_user_xieyi. The public constructor maps three ids to array slots
 * with one walk of the tree, and the private constructor casts those slots to the parent's fields.
 * It binds no variables or observables, so the only state is dirtyFlags: invalidateAll sets it to
 * 1, executeBindings resets it to 0, and hasPendingBindings tests it for nonzero.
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
import android.widget.TextView;

import com.brirarel.neican.R;

public class DialogUserXieyiBindingImpl extends DialogUserXieyiBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Values are array slots, with 0 kept for the root; for example, R.id.bt_go lands in slot
        // 3 and becomes goButton.
        viewIdMap.put(R.id.tv_xieyi, 1);
        viewIdMap.put(R.id.bt_canle, 2);
        viewIdMap.put(R.id.bt_go, 3);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public DialogUserXieyiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the three mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private DialogUserXieyiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes cancelButton, 3 goButton and 1 xieyiText; a different widget type in the
        // layout throws ClassCastException here.
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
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
        // Nothing is evaluated, so a pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the count passed to super is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
