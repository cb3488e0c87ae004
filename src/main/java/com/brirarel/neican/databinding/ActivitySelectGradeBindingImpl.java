/*
 * Maps the three child views of activity_select_grade and its root LinearLayout into a four-slot
 * array via ViewDataBinding.mapBindings. It then casts the children into
 * ActivitySelectGradeBinding's fields. After construction, invalidateAll requests a rebind. With
 * no variables or observed fields, the only state is a dirty flag, which is set there and cleared
 * in executeBindings under the instance lock.
 */
package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brirarel.neican.R;

/**
 * Binding for activity_select_grade without variables; every view is found by id.
 */
public class ActivitySelectGradeBindingImpl extends ActivitySelectGradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root, so gao_recycler, jump_text and ok_button take 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gao_recycler, 1);
        sViewsWithIds.put(R.id.jump_text, 2);
        sViewsWithIds.put(R.id.ok_button, 3);
    }
    /**
     * Starts fully set so the binding counts as pending before invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectGradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = root + three ids, and it must track the size of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySelectGradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the superclass parameter's type; a layout type change without a
        // matching cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag, then setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Shares its lock with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
