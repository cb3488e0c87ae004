/*
 * Builds the concrete binding for the course download layout by mapping its five views into slots
 * and handing four of them to the superclass. The constructor chain runs mapBindings, the casts,
 * setRootTag and then invalidateAll, which sets the single flag 0x1 and requests a pass.
 * hasPendingBindings stays true from the initial -1 until that pass zeroes mDirtyFlags.
 */
package com.brirarel.neican.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brirarel.neican.R;

/**
 * Layout with no variables or binding expressions. The dirty flags are kept for bookkeeping only,
 * and executeBindings() updates no view.
 */
public class ActivityCourseDownloadBindingImpl extends ActivityCourseDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 here must match the bindings indexes cast in the private constructor. For
        // example, bt_copy at 4 becomes copyButton.
        sViewsWithIds.put(R.id.custom_title, 1);
        sViewsWithIds.put(R.id.tv_down_load_address, 2);
        sViewsWithIds.put(R.id.tv_get_code, 3);
        sViewsWithIds.put(R.id.bt_copy, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * There are five slots: the four ids above plus slot 0 for the root LinearLayout.
     */
    public ActivityCourseDownloadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDownloadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. The Button from slot 4
        // comes first, then slots 1, 2 and 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.brirarel.neican.widget.CustomTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root, held in this class rather than in the superclass fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable to track separately.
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
        // No observable fields are registered (the constructor passes a count of 0), so there is
        // never a field change to rebind for.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the pending flags, after which hasPendingBindings() returns
        // false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
