/*
 * Concrete binding for fragment_crowdfunding. mapBindings turns the seven ids in viewIdMap into
 * slots of one array during a single tree walk. The private constructor casts each slot to the
 * type the parent expects and stores the root RelativeLayout. No variables or observables take
 * part, so the rebind cycle only toggles dirtyFlags: 1 after invalidateAll, 0 after
 * executeBindings.
 */
package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirarel.neican.R;
import com.brirarel.neican.widget.CustomTitleBar;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class FragmentCrowdfundingBindingImpl extends FragmentCrowdfundingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The number is the array slot for that id, with 0 reserved for the root; for example,
        // R.id.custom_title goes to slot 1 and becomes titleBar, and R.id.ll_crowd_sucess goes to
        // slot 2, which becomes crowdSuccessLayout.
        viewIdMap.put(R.id.custom_title, 1);
        viewIdMap.put(R.id.ll_crowd_sucess, 2);
        viewIdMap.put(R.id.tv_num, 3);
        viewIdMap.put(R.id.tv_sss, 4);
        viewIdMap.put(R.id.refresh_layout, 5);
        viewIdMap.put(R.id.recycler, 6);
        viewIdMap.put(R.id.bt_crowd, 7);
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

    public FragmentCrowdfundingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers the seven mapped ids plus the root slot, so it must remain greater than
        // every value in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private FragmentCrowdfundingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // R.id.bt_crowd sits in slot 7 and is cast to LinearLayout for crowdButtonLayout, and
        // R.id.tv_num in slot 3 becomes numText. A widget of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (CustomTitleBar) bindings[1], (LinearLayout) bindings[2], (RecyclerView) bindings[6], (SmoothRefreshLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass through the base class.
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
        // With no expressions, the pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variable is stored; every id and value is ignored and true is returned.
        return true;
    }
}
