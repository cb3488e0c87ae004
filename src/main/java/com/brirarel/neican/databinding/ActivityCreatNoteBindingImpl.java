/*
 * Builds ActivityCreatNoteBinding from an activity_creat_note tree. In one pass, mapBindings
 * collects the root and the six views with ids into a seven-slot array. The private constructor
 * then casts slots 1 to 6 into the holder in order. Nothing is observed or bound, so each pass
 * that invalidateAll schedules only resets mDirtyFlags.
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
 * Binding for activity_creat_note without variables; every view is found by id.
 */
public class ActivityCreatNoteBindingImpl extends ActivityCreatNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the holder constructor's parameter order: bt_next in slot 1 becomes
        // btNext, and tv_subject in slot 6 becomes tvSubject.
        sViewsWithIds.put(R.id.bt_next, 1);
        sViewsWithIds.put(R.id.custom_title, 2);
        sViewsWithIds.put(R.id.ll_select_grade, 3);
        sViewsWithIds.put(R.id.ll_select_subject, 4);
        sViewsWithIds.put(R.id.tv_select_grade, 5);
        sViewsWithIds.put(R.id.tv_subject, 6);
    }
    /**
     * Starts at -1, with all bits set, and holds 1 from the constructor's invalidateAll until a
     * binding pass clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreatNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root's slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCreatNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.brirarel.neican.widget.CustomTitleBar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Any id reports success, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, as the 0 passed to the holder constructor shows, so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
