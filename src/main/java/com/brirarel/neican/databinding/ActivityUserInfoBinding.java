/*
 * Declares the binding type for R.layout.activity_user_info. It holds three @Bindable String
 * variables (name, sex, phone) and five final view fields. The getters read the protected fields
 * directly. The abstract setters are implemented in ActivityUserInfoBindingImpl: each stores the
 * value, sets its dirty flag, notifies the matching BR id and asks for a rebind that writes the
 * text to tvName, tvSex or tvPhone. The inflate and bind overloads route through DataBindingUtil
 * and use the default component when none is given.
 */
package com.brirarel.neican.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirarel.neican.R;
import com.brirarel.neican.widget.CustomTitleBar;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String name;
    @Bindable
    protected String sex;
    @Bindable
    protected String phone;
    // variable setters
    public abstract void setName(@Nullable String name);
    /**
     * ActivityUserInfoBindingImpl also calls this from phoneListener when the text in tvPhone
     * changes, so user edits flow back into the field.
     */
    public abstract void setPhone(@Nullable String phone);
    /**
     * An edit to tvSex reaches here through sexListener. setVariable(BR.sex, ...) also ends here.
     */
    public abstract void setSex(@Nullable String sex);
    // variable getters
    @Nullable
    public String getName() {return name;}
    /**
     * Returns the stored field only, which is null until a setter or its listener has run.
     */
    @Nullable
    public String getSex() {return sex;}
    @Nullable
    public String getPhone() {return phone;}
    /**
     * These views are not null as long as the layout holds the matching ids.
     */
    @NonNull
    public final CustomTitleBar customTitle;
    @NonNull
    public final AppCompatImageView ivUserHead;
    @NonNull
    public final AppCompatTextView tvPhone;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvSex;
    // inflate methods legacy & attach
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the component from DataBindingUtil.getDefaultComponent() when none is passed.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_info
                , parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, attachToParent is fixed to false.
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_info
                , null, false, bindingComponent);
    }
    /**
     * The view should be the root inflated from activity_user_info.
     */
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if bind returns another binding class. A null result
        // passes through.
        return (ActivityUserInfoBinding)bind(bindingComponent, view, R.layout.activity_user_info);
    }
    /**
     * Views are matched by position. ActivityUserInfoBindingImpl passes tvPhone from slot 3,
     * tvName from slot 1 and tvSex from slot 2, so the parameter order must stay in step with
     * those casts.
     */
    protected ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root_view, int localFieldCount
        , CustomTitleBar customTitle
        , AppCompatImageView ivUserHead
        , AppCompatTextView tvPhone
        , AppCompatTextView tvName
        , AppCompatTextView tvSex
        ) {
        super(bindingComponent, root_view, localFieldCount);
        this.customTitle = customTitle;
        this.ivUserHead = ivUserHead;
        this.tvPhone = tvPhone;
        this.tvName = tvName;
        this.tvSex = tvSex;
    }

}
