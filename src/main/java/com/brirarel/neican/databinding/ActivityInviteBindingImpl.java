/*
 * Builds the activity_invite binding by locating views. At construction it walks the inflated tree
 * once, files each view with a known id into a slot of an array, and passes the slots to the
 * abstract parent as typed fields. There are no variables or observed fields, so mDirtyFlags only
 * records whether the one empty binding pass is still due. invalidateAll sets the flag and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it.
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
 * Binding for activity_invite without variables; every view is found by id.
 */
public class ActivityInviteBindingImpl extends ActivityInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
     * LinearLayout, so the nine ids take slots 1 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.current_invite_num_text, 1);
        sViewsWithIds.put(R.id.custom_title_bar, 2);
        sViewsWithIds.put(R.id.free_num_text, 3);
        sViewsWithIds.put(R.id.give_num_text, 4);
        sViewsWithIds.put(R.id.invite_code_text, 5);
        sViewsWithIds.put(R.id.invite_person_num_text, 6);
        sViewsWithIds.put(R.id.ll_invite_rule, 7);
        sViewsWithIds.put(R.id.bt_look, 8);
        sViewsWithIds.put(R.id.surplus_num_text, 9);
    }
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the array size: the root in slot 0 plus the nine id slots from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gave that id, for example slot 1 becomes
     * currentInviteNumText and slot 9 becomes surplusNumText. If the map and this order disagree,
     * fields get the wrong views or the casts fail.
     */
    private ActivityInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.brirarel.neican.widget.CustomTitleBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root view.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later bind on the same view returns this instance
        // instead of building another.
        setRootTag(root);
        // Puts the single pass in pending state and schedules it through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes happen under the instance lock because hasPendingBindings and executeBindings
        // read or reset the flag under the same lock.
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
