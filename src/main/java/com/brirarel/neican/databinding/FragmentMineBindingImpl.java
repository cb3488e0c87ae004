/*
 * Concrete binding for fragment_mine with no variables and no observed fields. The public
 * constructor has mapBindings walk the view tree and collect views into a 17-slot array, using
 * sViewsWithIds to map each view id to a slot. Slot 0 is the root LinearLayout and slots 1 to 16
 * feed the parent constructor. Because nothing is bound, the dirty-flag cycle only marks and
 * clears mDirtyFlags.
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
 * Binding for fragment_mine without variables; every view is found by id.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the bindings index its view lands in; for example R.id.ll_favorite goes
        // to slot 4, which the private constructor passes as llFavorite. Renumbering a slot here
        // without changing the matching cast below would put the wrong view, or a wrong type, into
        // a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_exit, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.ll_account_security, 3);
        sViewsWithIds.put(R.id.ll_favorite, 4);
        sViewsWithIds.put(R.id.ll_feed_back, 5);
        sViewsWithIds.put(R.id.ll_invite, 6);
        sViewsWithIds.put(R.id.ll_sign_in, 7);
        sViewsWithIds.put(R.id.ll_updata, 8);
        sViewsWithIds.put(R.id.ll_user_info, 9);
        sViewsWithIds.put(R.id.tv_expiration_time, 10);
        sViewsWithIds.put(R.id.tv_open_vip, 11);
        sViewsWithIds.put(R.id.tv_user_name, 12);
        sViewsWithIds.put(R.id.tv_user_type, 13);
        sViewsWithIds.put(R.id.tv_user_xieyi, 14);
        sViewsWithIds.put(R.id.tv_user_yinsi, 15);
        sViewsWithIds.put(R.id.tv_version, 16);
    }
    /**
     * Starts at -1 so every bit reads as dirty until the first executeBindings; afterwards only
     * 0x1 is ever set again.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching onFieldChange, which has no fields to react to.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root; setRootTag then stores this binding on
        // root so a later lookup of the binding for that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; executeBindings will simply reset the
        // flag.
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
            // Any non-zero value, the initial -1 or 0x1 from invalidateAll, counts as pending; it
            // becomes zero only in executeBindings.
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
            // No view takes values from variables, so running the bindings amounts to clearing the
            // dirty flags.
            mDirtyFlags = 0;
        }
    }
}
