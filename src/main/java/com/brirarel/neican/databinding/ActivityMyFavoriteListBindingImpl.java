/*
 * Connects the favorite-list layout to five typed view fields. A static table assigns the title,
 * grade spinner, keyword field, refresh layout and recycler ids to slots 1 to 5 of the array that
 * mapBindings fills, and slot 0 holds the root LinearLayout. The public constructor builds that
 * array, and the private one casts each slot and passes the views up in superclass order, then
 * tags the root and marks everything dirty. The only state is mDirtyFlags, changed under this
 * object's lock: invalidateAll sets it and executeBindings clears it.
 */
package com.brirarel.neican.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brirarel.neican.R;

public class ActivityMyFavoriteListBindingImpl extends ActivityMyFavoriteListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.custom_title, 1);
        sViewsWithIds.put(R.id.sp_grade, 2);
        sViewsWithIds.put(R.id.et_keyword, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyFavoriteListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root plus five ids, one more than the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyFavoriteListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The spinner comes from bindings[2] yet is passed last, and the recycler at bindings[5]
        // comes before the refresh layout at bindings[4], because the superclass parameters fix
        // the order.
        super(bindingComponent, root, 0
            , (com.brirarel.neican.widget.CustomTitleBar) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[4]
            , (android.support.v7.widget.AppCompatSpinner) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll() follows every field assignment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() report pending work.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules executeBindings rather than running it
        // inline.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset runs under the lock hasPendingBindings() uses, so hasPendingBindings() stays false until invalidateAll() runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
