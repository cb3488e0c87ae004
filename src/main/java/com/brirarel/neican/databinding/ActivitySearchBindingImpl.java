/*
 * Finds the nineteen child views of activity_search plus its root LinearLayout, and hands them to
 * ActivitySearchBinding in one constructor call. ViewDataBinding.mapBindings walks the inflated
 * tree and places each view whose id is a key of sViewsWithIds at the mapped index of a
 * twenty-slot array. The private constructor casts those slots to the expected widget types and
 * schedules a rebind. Because the layout binds no variables and observes no fields, invalidateAll
 * and executeBindings only set and clear a dirty flag guarded by the instance lock.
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
 * Binding for activity_search without variables; every view is found by id.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for the bindings array. Slot 0 is reserved for the root, so ids run from 1
     * (search_edit_text) to 19 (pager). An id missing from the layout leaves its slot null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_edit_text, 1);
        sViewsWithIds.put(R.id.history_flow_layout, 2);
        sViewsWithIds.put(R.id.iv_cha, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.search_icon_image, 5);
        sViewsWithIds.put(R.id.delete_image, 6);
        sViewsWithIds.put(R.id.hot_layout, 7);
        sViewsWithIds.put(R.id.history_layout, 8);
        sViewsWithIds.put(R.id.result_layout, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.price_layout, 11);
        sViewsWithIds.put(R.id.ll_tab_left, 12);
        sViewsWithIds.put(R.id.ll_tab_right, 13);
        sViewsWithIds.put(R.id.ll_updata, 14);
        sViewsWithIds.put(R.id.tag_flow_layout, 15);
        sViewsWithIds.put(R.id.tv_canle, 16);
        sViewsWithIds.put(R.id.hint_text, 17);
        sViewsWithIds.put(R.id.empty_text, 18);
        sViewsWithIds.put(R.id.pager, 19);
    }
    /**
     * Every bit set at start, so hasPendingBindings is true even before invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 = root + 19 ids. Adding an id to sViewsWithIds without raising this count leaves its
        // slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the layout's widget types slot by slot; for example, slot 4 (iv_clear) is
        // cast to LinearLayout and slot 19 (pager) to CanBanScrollViewPager. Changing a view's
        // type in the layout without changing its cast here throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.brirarel.neican.widget.FlowLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.brirarel.neican.widget.FlowLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.brirarel.neican.widget.CanBanScrollViewPager) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root, then setRootTag attaches this binding to it for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until executeBindings runs, hasPendingBindings stays true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that hasPendingBindings and executeBindings also hold.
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
        // Zero local fields are registered, so nothing here requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since no view properties are bound.
            mDirtyFlags = 0;
        }
    }
}
