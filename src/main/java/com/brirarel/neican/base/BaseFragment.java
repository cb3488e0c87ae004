/*
 * Runs every fragment's view creation in a fixed order. The subclass inflates its binding, then a
 * FragmentComponent is built on App's ApplicationComponent. Injection, view setup, listeners and
 * data loading follow, and the binding's root becomes the fragment's view.
 */
package com.brirarel.neican.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirarel.neican.app.App;
import com.brirarel.neican.di.component.DaggerFragmentComponent;
import com.brirarel.neican.di.component.FragmentComponent;
import com.brirarel.neican.di.module.FragmentModule;

/**
 * 所有 Fragment 的基类：绑定布局 → 建立 FragmentComponent → 注入 → 初始化界面 → 设置监听 → 加载数据
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentComponent mFragmentComponent;

    protected Context mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set again on every view creation; getActivity is the attached activity at this point,
        // which the cast below also relies on.
        mContext = getActivity();
        ViewDataBinding binding = getLayoutBinding(inflater, container);
        mFragmentComponent = DaggerFragmentComponent.builder()
                .setModule(new FragmentModule(this))
                .setApplicationComponent(((App) getActivity().getApplication()).getApplicationComponent())
                .build();
        initInjector();
        initView();
        initListener();
        initData();
        // getLayoutBinding must return a binding, because a null one fails here after all the init
        // steps have already run.
        return binding.getRoot();
    }

    protected abstract ViewDataBinding getLayoutBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initInjector();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();
}
