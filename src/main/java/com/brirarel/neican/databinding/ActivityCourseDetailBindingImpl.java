/*
 * Keeps seven course-detail TextViews and one CourseDetailBean in step through a single
 * mDirtyFlags word guarded by synchronized(this). setCourseDetail and invalidateAll only raise
 * bits and call requestRebind. The view work happens later in executeBindings, which snapshots and
 * clears the bits, reads every getter when either bit is set, and attaches the text watchers only
 * on the full-invalidate bit. The constructor runs invalidateAll last, after the views are cast
 * and their tags cleared, so the first pass both fills the texts and wires the inverse listeners.
 * After that, an edit in a view travels back through its listener into whichever bean is current.
 */
package com.brirarel.neican.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brirarel.neican.BR;
import com.brirarel.neican.R;
import com.brirarel.neican.model.CourseDetailBean;

/**
 * Binds a CourseDetailBean to seven TextViews in both directions. executeBindings() pushes the bean's getters
 * into the views, and each listener below writes a view's edited text back through the matching
 * setter.
 */
public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding  {

    /**
     * No layouts are included, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots of the bindings array that mapBindings fills. Slots 0 to 7 are
     * absent because they are the root and the seven TextViews whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot here must equal the index the private constructor casts. For example,
        // ll_collect at 10 becomes the LinearLayout argument read from bindings[10].
        sViewsWithIds.put(R.id.custom_title, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.ll_collect, 10);
        sViewsWithIds.put(R.id.iv_shoucang, 11);
        sViewsWithIds.put(R.id.tv_collection_status, 12);
        sViewsWithIds.put(R.id.ll_down_load, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener clickCountandroidTextAttrChanged = new InverseBindingListener() {
        // Each listener pairs one view with one bean property, and the pairing mirrors the forward
        // assignment in executeBindings(). For example, interestTime shows getCourseTitle and writes back
        // through setCourseTitle.
        @Override
        public void onChange() {
            // getTextString returns the view's current text as a String, so the bean's setter
            // receives plain text rather than the TextView's CharSequence.
            String text = TextViewBindingAdapter.getTextString(clickCount);
            // The field is copied once, so the null check and the setter call below act on the
            // same bean even if setCourseDetail swaps the field in between.
            CourseDetailBean courseDetail = mCourseDetail;
            // With no bean bound, the edit stays in the view and is stored nowhere else.
            if (courseDetail != null) {
                courseDetail.setClickCount(text);
            }
        }
    };
    /**
     * fileName shows getCourseName and writes back through setCourseName.
     */
    private InverseBindingListener fileNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(fileName);
            CourseDetailBean courseDetail = mCourseDetail;
            if (courseDetail != null) {
                courseDetail.setCourseName(text);
            }
        }
    };
    /**
     * downloadFile shows getResourceType and writes back through setResourceType.
     */
    private InverseBindingListener downloadFileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(downloadFile);
            CourseDetailBean courseDetail = mCourseDetail;
            if (courseDetail != null) {
                courseDetail.setResourceType(text);
            }
        }
    };
    private InverseBindingListener interestTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(interestTime);
            CourseDetailBean courseDetail = mCourseDetail;
            if (courseDetail != null) {
                courseDetail.setCourseTitle(text);
            }
        }
    };
    /**
     * sizeFile pairs with downloadCount, while the similarly named fileSize below pairs with
     * resourceSize. Keep the two apart when editing either one.
     */
    private InverseBindingListener sizeFileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(sizeFile);
            CourseDetailBean courseDetail = mCourseDetail;
            if (courseDetail != null) {
                courseDetail.setDownloadCount(text);
            }
        }
    };
    /**
     * fileSize shows getResourceSize and writes back through setResourceSize.
     */
    private InverseBindingListener fileSizeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(fileSize);
            CourseDetailBean courseDetail = mCourseDetail;
            if (courseDetail != null) {
                courseDetail.setResourceSize(text);
            }
        }
    };
    /**
     * downLoadContent shows getUploadTime and writes back through setUploadTime.
     */
    private InverseBindingListener downLoadContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(downLoadContent);
            CourseDetailBean courseDetail = mCourseDetail;
            if (courseDetail != null) {
                courseDetail.setUploadTime(text);
            }
        }
    };
    // 0x1: courseDetail changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an array of 14 slots, indexes 0 to 13, which the private
     * constructor then casts to view types.
     */
    public ActivityCourseDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, so onFieldChange(int, Object, int) can
        // always return false. The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.brirarel.neican.widget.CustomTitleBar) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Only the views outside sViewsWithIds have their tags cleared here, meaning the root and
        // the seven TextViews. The id-mapped views keep their tags.
        this.clickCount.setTag(null);
        this.downLoadContent.setTag(null);
        this.downloadFile.setTag(null);
        this.fileName.setTag(null);
        this.fileSize.setTag(null);
        this.interestTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sizeFile.setTag(null);
        setRootTag(root);
        // The initial -1 already has both bits set. This call narrows it to 0x2 and requests the
        // first pass, which then both writes the text and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless
                // because executeBindings() refreshes text on either bit.
                mDirtyFlags = 0x2L;
        }
        // requestRebind only asks for a later pass; executeBindings, not this method, touches the
        // views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set. The initial -1 keeps this true until
        // the first executeBindings() pass.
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
        if (BR.courseDetail == variableId) {
            // A null bean is accepted. Any other type passed under this id fails the cast with
            // ClassCastException.
            setCourseDetail((com.brirarel.neican.model.CourseDetailBean) variable);
        }
        else {
            // An unknown id leaves the bean untouched and reports false, so the caller can tell
            // the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseDetail(@Nullable com.brirarel.neican.model.CourseDetailBean CourseDetail) {
        // The field is written before the flag is raised, so a executeBindings() pass that sees 0x1 also sees
        // the new bean.
        this.mCourseDetail = CourseDetail;
        synchronized(this) {
            // The bit is ORed in so that a pending 0x2 from invalidateAll survives. Setting the
            // bean right after construction gives 0x2 | 0x1 = 0x3, and the first pass still
            // attaches the watchers.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable(int, Object) accepts.
        notifyPropertyChanged(BR.courseDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one synchronized block. A setCourseDetail arriving
        // during the view updates therefore sets a fresh bit and gets its own pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null and stays null when no bean is bound, so clearing the bean
        // writes null into all seven TextViews.
        java.lang.String courseDetailClickCount = null;
        java.lang.String courseDetailUploadTime = null;
        java.lang.String courseDetailResourceSize = null;
        // The bean is read once into a local, so all seven getters in this pass come from the same
        // object.
        com.brirarel.neican.model.CourseDetailBean courseDetail = mCourseDetail;
        java.lang.String courseDetailCourseTitle = null;
        java.lang.String courseDetailDownloadCount = null;
        java.lang.String courseDetailResourceType = null;
        java.lang.String courseDetailCourseName = null;

        // The 0x3 mask accepts either bit. For example, dirty 0x1 after setCourseDetail gives 0x1
        // & 0x3 = 1, so the getters run. A value of 0 means nothing changed, and the pass does no
        // view work.
        if ((dirtyFlags & 0x3L) != 0) {



                if (courseDetail != null) {
                    // read courseDetail.clickCount
                    courseDetailClickCount = courseDetail.getClickCount();
                    // read courseDetail.uploadTime
                    courseDetailUploadTime = courseDetail.getUploadTime();
                    // read courseDetail.resourceSize
                    courseDetailResourceSize = courseDetail.getResourceSize();
                    // read courseDetail.courseTitle
                    courseDetailCourseTitle = courseDetail.getCourseTitle();
                    // read courseDetail.downloadCount
                    courseDetailDownloadCount = courseDetail.getDownloadCount();
                    // read courseDetail.resourceType
                    courseDetailResourceType = courseDetail.getResourceType();
                    // read courseDetail.courseName
                    courseDetailCourseName = courseDetail.getCourseName();
                }
        }
        // This uses the same mask as above, so the texts are written exactly when the getters were
        // read, including when the bean is null.
        if ((dirtyFlags & 0x3L) != 0) {

            // The texts are written before the watchers are attached in the same pass, so on the
            // first pass these writes cannot reach the inverse listeners.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.clickCount, courseDetailClickCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.downLoadContent, courseDetailUploadTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.downloadFile, courseDetailResourceType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, courseDetailCourseName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.interestTime, courseDetailCourseTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeFile, courseDetailDownloadCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fileSize, courseDetailResourceSize);
        }
        // Listeners are attached only on a full invalidate, as at construction where invalidateAll() leaves
        // 0x2. A later setCourseDetail sets only 0x1, which re-runs the text updates alone.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the inverse listener is passed. The three null callbacks mean no other
            // text-change handler is attached through this call.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.clickCount, 
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, 
                    clickCountandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fileName, 
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, 
                    fileNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.downloadFile, 
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, 
                    downloadFileandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.interestTime, 
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, 
                    interestTimeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sizeFile, 
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, 
                    sizeFileandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fileSize, 
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, 
                    fileSizeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.downLoadContent, 
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, 
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, 
                    downLoadContentandroidTextAttrChanged);
        }
    }
}
