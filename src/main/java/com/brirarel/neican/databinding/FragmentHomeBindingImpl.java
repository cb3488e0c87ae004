/*
 * Concrete binding for fragment_home. The public constructor walks the inflated tree once, putting
 * each of the nine ids from viewIdMap into its array slot, and the private constructor casts those
 * slots into the parent's fields. It binds no variables or observables, so dirtyFlags is the only
 * state: invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings checks it
 * under the same lock.
 */
package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brirarel.neican.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Numbers are array slots, with 0 reserved for the root; for example, R.id.tv_grade fills
        // slot 1 and becomes gradeText, and R.id.courses_Recycler fills slot 6 and becomes
        // coursesRecycler.
        viewIdMap.put(R.id.tv_grade, 1);
        viewIdMap.put(R.id.ll_search, 2);
        viewIdMap.put(R.id.iv_message, 3);
        viewIdMap.put(R.id.iv_management, 4);
        viewIdMap.put(R.id.refresh_layout, 5);
        viewIdMap.put(R.id.courses_Recycler, 6);
        viewIdMap.put(R.id.ll_message, 7);
        viewIdMap.put(R.id.nearby_flipper, 8);
        viewIdMap.put(R.id.recommend_recycler, 9);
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

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the nine mapped ids plus the root slot, so it must exceed the highest index
        // in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 4
        // (R.id.iv_management) becomes managementIcon and slot 3 (R.id.iv_message) becomes
        // messageIcon. A view of another type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0, (RecyclerView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[2], (ViewFlipper) bindings[8], (RecyclerView) bindings[9], (SmoothRefreshLayout) bindings[5], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Attaches this binding to the root, then sets the flag to 1 and schedules the first pass.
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
            // The flag is nonzero from construction until executeBindings runs.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, a pass only resets the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, because the count passed to super is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
