/*
 * Concrete binding for activity_new_note with no variables or expressions: it locates the 31 views
 * once, passes them to the parent constructor and keeps a dirty-flag word whose only job is to
 * report pending work. Construction runs mapBindings over the root, which fills an array by the
 * viewIdMap indices, and then casts each slot into the parent's fields. invalidateAll sets the
 * flag and requests a rebind, executeBindings later clears it, and after that hasPendingBindings
 * returns false.
 */
package com.brirarel.neican.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brirarel.neican.R;

public class ActivityNewNoteBindingImpl extends ActivityNewNoteBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Indices start at 1 because slot 0 holds the root LinearLayout; thirty ids plus the root
        // give the array size 31 used below.
        viewIdMap.put(R.id.custom_title, 1);
        viewIdMap.put(R.id.editor, 2);
        viewIdMap.put(R.id.scrollView, 3);
        viewIdMap.put(R.id.action_undo, 4);
        viewIdMap.put(R.id.action_redo, 5);
        viewIdMap.put(R.id.action_insert_image, 6);
        viewIdMap.put(R.id.action_bold, 7);
        viewIdMap.put(R.id.action_italic, 8);
        viewIdMap.put(R.id.action_subscript, 9);
        viewIdMap.put(R.id.action_superscript, 10);
        viewIdMap.put(R.id.action_strikethrough, 11);
        viewIdMap.put(R.id.action_underline, 12);
        viewIdMap.put(R.id.action_heading1, 13);
        viewIdMap.put(R.id.action_heading2, 14);
        viewIdMap.put(R.id.action_heading3, 15);
        viewIdMap.put(R.id.action_heading4, 16);
        viewIdMap.put(R.id.action_heading5, 17);
        viewIdMap.put(R.id.action_heading6, 18);
        viewIdMap.put(R.id.action_txt_color, 19);
        viewIdMap.put(R.id.action_bg_color, 20);
        viewIdMap.put(R.id.action_indent, 21);
        viewIdMap.put(R.id.action_outdent, 22);
        viewIdMap.put(R.id.action_align_left, 23);
        viewIdMap.put(R.id.action_align_center, 24);
        viewIdMap.put(R.id.action_align_right, 25);
        viewIdMap.put(R.id.action_insert_bullets, 26);
        viewIdMap.put(R.id.action_insert_numbers, 27);
        viewIdMap.put(R.id.action_blockquote, 28);
        viewIdMap.put(R.id.action_insert_link, 29);
        viewIdMap.put(R.id.action_insert_checkbox, 30);
    }
    // pending rebind flags; -1 until the first invalidation
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityNewNoteBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 must be the largest index in viewIdMap plus one, or mapBindings would index
        // past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includedLayouts, viewIdMap));
    }
    private ActivityNewNoteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here to match the parent constructor's parameter order. For example,
        // R.id.action_align_center maps to 24, and bindings[24] becomes the first button argument,
        // alignCenterButton, while R.id.custom_title maps to 1 and becomes titleBar. The 0 is the
        // local field count, since nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[4]
            , (com.brirarel.neican.widget.CustomTitleBar) bindings[1]
            , (com.brirarel.neican.richeditor.RichEditor) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the layout.
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root so a later lookup by view finds it instead of
        // creating a second binding.
        setRootTag(root);
        // Leaves a rebind pending from the start, even though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever the flag word is non-zero, which holds from construction until
        // executeBindings resets it to 0.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step; the layout has no expressions, so there
        // is nothing else to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (localFieldCount is 0), so a field change never triggers a
        // rebind.
        return false;
    }

}
