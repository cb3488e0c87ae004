/*
 * Exposes the thirteen views of activity_knowledge_detail, including two tab groups with an icon,
 * a label and a container each, several text views and a CanBanScrollViewPager, as final public
 * fields. It also offers static factories for that layout. The inflate overloads converge on
 * DataBindingUtil.inflate with R.layout.activity_knowledge_detail, and the bind overloads converge
 * on ViewDataBinding.bind with the same id. The concrete subclass that the data binding library
 * creates for the layout fills every field. Overloads that omit a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
 */
package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirarel.neican.R;

/**
 * Holder for the views of activity_knowledge_detail. All fields are final and set once in the constructor.
 */
public abstract class ActivityKnowledgeDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTabCourseWare;
    @NonNull
    public final android.widget.ImageView ivTabVideo;
    @NonNull
    public final android.widget.LinearLayout llLookDetail;
    @NonNull
    public final android.widget.LinearLayout llTabLeft;
    @NonNull
    public final android.widget.LinearLayout llTabRight;
    @NonNull
    public final android.widget.TextView tvAddNote;
    @NonNull
    public final android.widget.TextView tvClickNum;
    @NonNull
    public final android.widget.TextView tvPlayNum;
    @NonNull
    public final android.widget.TextView tvTabCourseWare;
    @NonNull
    public final android.widget.TextView tvTabVideo;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvViewpagerTitle;
    @NonNull
    public final com.brirarel.neican.widget.CanBanScrollViewPager viewpager;

    /**
     * Stores every view handed over by the subclass, in parameter order. _localFieldCount is
     * forwarded to ViewDataBinding; ActivityKnowledgeDetailBindingImpl passes 0, because it
     * observes nothing.
     */
    protected ActivityKnowledgeDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTabCourseWare, android.widget.ImageView ivTabVideo, android.widget.LinearLayout llLookDetail, android.widget.LinearLayout llTabLeft, android.widget.LinearLayout llTabRight, android.widget.TextView tvAddNote, android.widget.TextView tvClickNum, android.widget.TextView tvPlayNum, android.widget.TextView tvTabCourseWare, android.widget.TextView tvTabVideo, android.widget.TextView tvTitle, android.widget.TextView tvViewpagerTitle, com.brirarel.neican.widget.CanBanScrollViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTabCourseWare = ivTabCourseWare;
        this.ivTabVideo = ivTabVideo;
        this.llLookDetail = llLookDetail;
        this.llTabLeft = llTabLeft;
        this.llTabRight = llTabRight;
        this.tvAddNote = tvAddNote;
        this.tvClickNum = tvClickNum;
        this.tvPlayNum = tvPlayNum;
        this.tvTabCourseWare = tvTabCourseWare;
        this.tvTabVideo = tvTabVideo;
        this.tvTitle = tvTitle;
        this.tvViewpagerTitle = tvViewpagerTitle;
        this.viewpager = viewpager;
    }

    /**
     * Default-component form. attachToRoot true adds the layout to root; false uses root only for
     * layout parameters.
     */
    @NonNull
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Fixes the layout to activity_knowledge_detail, so all inflate paths return bindings over
     * that layout.
     */
    @NonNull
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_knowledge_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * For callers that add the root themselves, for example through
     * setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * null and false leave the root unparented, with no layout parameters taken from a parent.
     */
    @NonNull
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_knowledge_detail, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from activity_knowledge_detail, using the default component.
     */
    public static ActivityKnowledgeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityKnowledgeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id chooses the binding class, so the cast succeeds only for a view from
        // activity_knowledge_detail.
        return (ActivityKnowledgeDetailBinding) bind(bindingComponent, view, R.layout.activity_knowledge_detail);
    }
}
