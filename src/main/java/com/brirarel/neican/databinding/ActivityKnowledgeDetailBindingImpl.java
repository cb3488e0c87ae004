/*
 * Builds the activity_knowledge_detail binding by locating thirteen views in one walk of the
 * inflated tree and passing them, in slot order, to the abstract parent. The layout binds no
 * variables, so the only state is a dirty flag. The constructor sets it and schedules a pass
 * through invalidateAll, hasPendingBindings reports it, and executeBindings clears it. Tab
 * switching, counts and pager content are therefore set directly on the fields by the code that
 * owns the binding, not by this class.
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
 * Binding for activity_knowledge_detail without variables; every view is found by id.
 */
public class ActivityKnowledgeDetailBindingImpl extends ActivityKnowledgeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each of the thirteen view ids a slot from 1 to 13, in the same order as the parent's
     * constructor parameters. Slot 0 is the root LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tab_course_ware, 1);
        sViewsWithIds.put(R.id.iv_tab_video, 2);
        sViewsWithIds.put(R.id.ll_look_detail, 3);
        sViewsWithIds.put(R.id.ll_tab_left, 4);
        sViewsWithIds.put(R.id.ll_tab_right, 5);
        sViewsWithIds.put(R.id.tv_add_note, 6);
        sViewsWithIds.put(R.id.tv_click_num, 7);
        sViewsWithIds.put(R.id.tv_play_num, 8);
        sViewsWithIds.put(R.id.tv_tab_course_ware, 9);
        sViewsWithIds.put(R.id.tv_tab_video, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_viewpager_title, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
    }
    /**
     * Starts with all bits set, so the binding is pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityKnowledgeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen id slots, for example viewpager in the last slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityKnowledgeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot sViewsWithIds gave its id. Slots 1 and 2 must be ImageViews and
        // 3 to 5 LinearLayouts, or the casts fail at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.brirarel.neican.widget.CanBanScrollViewPager) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root now that mapBindings has matched the layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view reuses it.
        setRootTag(root);
        // Puts the one binding pass in pending state and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock that hasPendingBindings and executeBindings take.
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
