/*
 * Declares the per-fragment graph. It draws the application Context from ApplicationComponent and
 * the Activity and its Context from FragmentModule, and lists the four fragments that may be
 * injected.
 */
package com.brirarel.neican.di.component;

import android.app.Activity;
import android.content.Context;

import com.brirarel.neican.di.module.FragmentModule;
import com.brirarel.neican.di.scope.ContextLife;
import com.brirarel.neican.di.scope.PerFragment;
import com.brirarel.neican.ui.fragment.CrowdfundingFragment;
import com.brirarel.neican.ui.fragment.HomeFragment;
import com.brirarel.neican.ui.fragment.MineFragment;
import com.brirarel.neican.ui.fragment.NoteFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {FragmentModule.class})

public interface FragmentComponent {

    // The qualifier separates this Context from the application one, since both bindings have type
    // Context.
    @ContextLife("Activity")
    Context getActivityContext();

    @ContextLife("Application")
    Context getApplicationContext();

    Activity getActivity();

    // In the implementation, only NoteFragment's inject sets a member; this call and the next two
    // do nothing.
    void inject(CrowdfundingFragment crowdfundingFragment);

    void inject(HomeFragment homeFragment);

    void inject(MineFragment mineFragment);

    void inject(NoteFragment noteFragment);


}
