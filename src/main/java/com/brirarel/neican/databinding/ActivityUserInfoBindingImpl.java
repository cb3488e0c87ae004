package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brirarel.neican.BR;
import com.brirarel.neican.R;
import com.brirarel.neican.widget.CustomTitleBar;

/**
 * Two-way binding of name, phone and sex to three text views. Flags 0x1, 0x2 and 0x4 track each
 * variable, and 0x8 forces a full pass.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the title and head image have id entries. The text views take slots 1 to 3, so the
        // array holds 6 slots: 0 to 5.
        sViewsWithIds.put(R.id.custom_title, 4);
        sViewsWithIds.put(R.id.iv_user_head, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        // Passes the value read from tvPhone to setPhone, which sets flag 0x2 and notifies BR.phone.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvPhone);
            String phone = ActivityUserInfoBindingImpl.this.phone;
            if (ActivityUserInfoBindingImpl.this != null) {

                ActivityUserInfoBindingImpl.this.setPhone(callbackArg_0);
            }
        }
    };
    private InverseBindingListener nameListener = new InverseBindingListener() {
        // Passes the value read from tvName to setName, which sets flag 0x4 and notifies BR.name.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvName);
            String name = ActivityUserInfoBindingImpl.this.name;
            if (ActivityUserInfoBindingImpl.this != null) {

                ActivityUserInfoBindingImpl.this.setName(callbackArg_0);
            }
        }
    };
    private InverseBindingListener sexListener = new InverseBindingListener() {
        // Passes the value read from tvSex to setSex, which sets flag 0x1 and notifies BR.sex.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvSex);
            String sex = ActivityUserInfoBindingImpl.this.sex;
            if (ActivityUserInfoBindingImpl.this != null) {

                ActivityUserInfoBindingImpl.this.setSex(callbackArg_0);
            }
        }
    };

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvPhone comes from slot 3, tvName from slot 1 and tvSex from slot 2.
        super(bindingComponent, root, 0
            , (CustomTitleBar) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared here only for views without an id entry: the root and the three text
        // views.
        this.tvPhone.setTag(null);
        this.tvName.setTag(null);
        this.tvSex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask in executeBindings(), so all three texts are written and the
                // listeners are attached.
                mDirtyFlags = 0x8L;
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
        // Ids match those the setters send to notifyPropertyChanged. Any other id returns false and
        // stores nothing.
        if (BR.sex == variableId) {
            setSex((String) variable);
        }
        else if (BR.phone == variableId) {
            setPhone((String) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSex(@Nullable String Sex) {
        // The field is written before the flag is set. executeBindings() reads it after taking the same lock, so
        // a pass that sees 0x1 also sees the new value.
        this.sex = Sex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Flag and notification are both sent, even if the new value equals the old one.
        notifyPropertyChanged(BR.sex);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable String Phone) {
        this.phone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String sex = this.sex;
        String phone = this.phone;
        String name = this.name;
        // Each mask pairs one variable with 0x8. After setPhone alone, flags are 0x2: 0x2 & 0xa is
        // nonzero, so tvPhone is written, while 0x2 & 0x9 and 0x2 & 0xc are 0.

        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(tvPhone, phone);
        }
        // attach the inverse binding listeners only on a full rebind
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(tvPhone
                , (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , phoneListener);
            TextViewBindingAdapter.setTextWatcher(tvName
                , (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , nameListener);
            TextViewBindingAdapter.setTextWatcher(tvSex
                , (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , sexListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // name is written as read, including null.
            TextViewBindingAdapter.setText(tvName, name);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(tvSex, sex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sex
        flag 1 (0x2L): phone
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/
}
