/*
 * Exposes the seven views of the fragment_note layout as final, typed fields, among them a
 * SmoothRefreshLayout from me.dkzwm.widget.srl and an AppCompatSpinner. The static inflate
 * overloads all end in DataBindingUtil.inflate with R.layout.fragment_note. They supply the
 * default DataBindingComponent, or a null, unattached parent, when those are left out. bind wraps
 * an already inflated view, and a concrete subclass finds the views and passes them to the
 * protected constructor.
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
 * Holder for the views of fragment_note. All fields are final and set once in the constructor.
 */
public abstract class FragmentNoteBinding extends ViewDataBinding {
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar commonTitleBar;
    @NonNull
    public final android.widget.LinearLayout emptyView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner spinnerGrade;
    @NonNull
    public final android.widget.TextView tvCreateNote;
    @NonNull
    public final android.widget.TextView tvNoteCount;

    /**
     * Parameters follow the field order and the slots 1 to 7 filled by FragmentNoteBindingImpl.
     * tvCreateNote and tvNoteCount share a type, so swapping them still compiles but crosses the
     * two fields.
     */
    protected FragmentNoteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.brirarel.neican.widget.CustomTitleBar commonTitleBar, android.widget.LinearLayout emptyView, android.support.v7.widget.RecyclerView recyclerView, me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout, android.support.v7.widget.AppCompatSpinner spinnerGrade, android.widget.TextView tvCreateNote, android.widget.TextView tvNoteCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonTitleBar = commonTitleBar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.spinnerGrade = spinnerGrade;
        this.tvCreateNote = tvCreateNote;
        this.tvNoteCount = tvNoteCount;
    }

    @NonNull
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so all inflate paths share one call into
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_note, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false the root comes back detached; the caller adds
        // it to a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_note, null, false, bindingComponent);
    }
    public static FragmentNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNoteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks which binding class to build; the cast assumes the view is the root
        // of a fragment_note layout.
        return (FragmentNoteBinding) bind(bindingComponent, view, R.layout.fragment_note);
    }
}
