/*
 * Declares the thirteen views of activity_course_detail and the courseDetail variable, and offers
 * factory methods that return a concrete binding. The inflate overloads go through DataBindingUtil
 * with this layout's id, and the bind overloads go through ViewDataBinding.bind. Either way
 * DataBinderMapper picks ActivityCourseDetailBindingImpl, whose constructor feeds the views into
 * the constructor here. The subclass supplies setCourseDetail, while getCourseDetail only reads
 * mCourseDetail, so it reflects whatever that setter left there.
 */
package com.brirarel.neican.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirarel.neican.R;
import com.brirarel.neican.model.CourseDetailBean;

/**
 * Holder for the views of activity_course_detail and its courseDetail variable (BR id 3). View
 * fields are final and set once in the constructor.
 */
public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar customTitle;
    @NonNull
    public final android.widget.ImageView ivShoucang;
    @NonNull
    public final android.widget.LinearLayout llCollect;
    @NonNull
    public final android.widget.LinearLayout llDownLoad;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.TextView clickCount;
    @NonNull
    public final android.widget.TextView tvCollectionStatus;
    @NonNull
    public final android.widget.TextView downLoadContent;
    @NonNull
    public final android.widget.TextView downloadFile;
    @NonNull
    public final android.widget.TextView fileName;
    @NonNull
    public final android.widget.TextView fileSize;
    @NonNull
    public final android.widget.TextView interestTime;
    @NonNull
    public final android.widget.TextView sizeFile;

    // variables
    @Bindable
    protected CourseDetailBean mCourseDetail;

    /**
     * _localFieldCount passes through to ViewDataBinding unchanged. The views arrive already found
     * and cast by the subclass, in the order of the fields above.
     */
    protected ActivityCourseDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.brirarel.neican.widget.CustomTitleBar customTitle, android.widget.ImageView ivShoucang, android.widget.LinearLayout llCollect, android.widget.LinearLayout llDownLoad, android.support.v7.widget.RecyclerView recycler, android.widget.TextView clickCount, android.widget.TextView tvCollectionStatus, android.widget.TextView downLoadContent, android.widget.TextView downloadFile, android.widget.TextView fileName, android.widget.TextView fileSize, android.widget.TextView interestTime, android.widget.TextView sizeFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTitle = customTitle;
        this.ivShoucang = ivShoucang;
        this.llCollect = llCollect;
        this.llDownLoad = llDownLoad;
        this.recycler = recycler;
        this.clickCount = clickCount;
        this.tvCollectionStatus = tvCollectionStatus;
        this.downLoadContent = downLoadContent;
        this.downloadFile = downloadFile;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.interestTime = interestTime;
        this.sizeFile = sizeFile;
    }

    public abstract void setCourseDetail(@Nullable CourseDetailBean courseDetail);

    /**
     * Null until a value has been set; this class only reads the field and never copies the bean.
     */
    @Nullable
    public CourseDetailBean getCourseDetail() {
        return mCourseDetail;
    }

    /**
     * Delegates with DataBindingUtil's default component. With attachToRoot true the new tree is
     * added to root, which also supplies the layout params.
     */
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_course_detail and binds it through DataBinderMapper, so
     * the root's tag must read layout/activity_course_detail_0 or the mapper throws.
     */
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_course_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as the two-argument form below, using the default component.
     */
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the root itself.
     */
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_course_detail, null, false, bindingComponent);
    }
    public static ActivityCourseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from activity_course_detail. The cast holds because the mapper
     * returns ActivityCourseDetailBindingImpl for this layout id, and a view tagged for another
     * layout throws in the mapper first.
     */
    public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCourseDetailBinding) bind(bindingComponent, view, R.layout.activity_course_detail);
    }
}
