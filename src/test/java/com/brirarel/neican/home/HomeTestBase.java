/*
 * Helpers shared by the home tests: one mobile number, a new HomeVM per request, a wait for the
 * home tab's first page, and a pull gesture that scrolls the tab's nested scroll view to one end
 * before dragging its refresh layout.
 */
package com.brirarel.neican.home;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.fragment.HomeFragment;
import com.brirarel.neican.viewmodel.HomeVM;

import org.robolectric.RuntimeEnvironment;

/** Helpers of the home-area tests: the user, requests through the app's HomeVM, the home tab. */
abstract class HomeTestBase extends AppTestBase {
    static final String MOBILE = "13900000009";

    static HomeVM vm() {
        return new HomeVM(RuntimeEnvironment.getApplication());
    }

    /** MainActivity started; its home tab once the first course page has arrived. */
    static HomeFragment home(MainActivity main) {
        // Polls until the fragment's view exists and the recommended list has at least one row.
        waitFor(() -> fragment(main, HomeFragment.class) != null
                && count(fragment(main, HomeFragment.class).getView().findViewById(R.id.recommend_recycler)) > 0);
        return fragment(main, HomeFragment.class);
    }

    /** The user scrolls the home tab to its top and pulls down (dy > 0), or to its end and pulls up (dy < 0). */
    static void pullHome(View home, float dy) {
        View refresh = home.findViewById(R.id.refresh_layout);
        // Laid out first so the scroll view has a size; Integer.MAX_VALUE is clamped to the end of
        // the content, which puts the list at its end before the drag.
        layOut(refresh);
        find(refresh, v -> v instanceof NestedScrollView).scrollTo(0, dy > 0 ? 0 : Integer.MAX_VALUE);
        drag(refresh, dy);
    }
}
