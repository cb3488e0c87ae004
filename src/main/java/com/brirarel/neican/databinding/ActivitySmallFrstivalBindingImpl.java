/*
 * Maps the eight child views of activity_small_frstival and its root LinearLayout into a nine-slot
 * array via ViewDataBinding.mapBindings. It then casts each slot into the matching
 * ActivitySmallFrstivalBinding field and requests a first rebind. Since the layout declares no
 * variables or observed fields, the rebind state is just a dirty flag: invalidateAll sets it and
 * executeBindings clears it, both under the instance lock.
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
 * Binding for activity_small_frstival without variables; every view is found by id.
 */
public class ActivitySmallFrstivalBindingImpl extends ActivitySmallFrstivalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root; ids take 1 to 8 in the superclass parameter order, e.g. ll_tab_video
     * goes to slot 6 for videoTab.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_ware_icon, 1);
        sViewsWithIds.put(R.id.ll_tab_course_ware, 2);
        sViewsWithIds.put(R.id.course_ware_text, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.video_icon, 5);
        sViewsWithIds.put(R.id.ll_tab_video, 6);
        sViewsWithIds.put(R.id.video_text, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    /**
     * Begins with every bit set, so the binding reads as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySmallFrstivalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = root + eight ids; this must grow along with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySmallFrstivalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match both the layout's widget types and the superclass parameter order; a
        // mismatch throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.brirarel.neican.widget.CustomTitleBar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.brirarel.neican.widget.CanBanScrollViewPager) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with hasPendingBindings and executeBindings.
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
        // Zero observed fields, so this never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flag, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
}
