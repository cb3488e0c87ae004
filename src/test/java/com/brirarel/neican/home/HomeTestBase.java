package com.brirarel.neican.home;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brirarel.neican.AppTestBase;
import com.brirarel.neican.R;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.activity.MainActivity;
import com.brirarel.neican.ui.fragment.HomeFragment;
import com.brirarel.neican.viewmodel.HomeVM;

import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the home-area tests: requests through the app's HomeVM, the home tab, list rows. */
abstract class HomeTestBase extends AppTestBase {
    static final String MOBILE = "13900000009";

    /** Sends one HomeVM request and waits for its reply. */
    static String call(Consumer<BaseObserver<String>> request) {
        String[] reply = new String[1];
        request.accept(new BaseObserver<String>() {
            @Override
            protected void handleData(String s) {
                reply[0] = s;
            }
        });
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    static HomeVM vm() {
        return new HomeVM(RuntimeEnvironment.getApplication());
    }

    /** Logs in a new user, who then picks grade 1 (高一) as the login flow asks. */
    static void logInWithGrade() {
        logIn(MOBILE);
        call(o -> vm().submitGrade("1", o));
    }

    /** MainActivity started; its home tab once the first course page has arrived. */
    static HomeFragment home(MainActivity main) {
        HomeFragment[] home = new HomeFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment) {
                    home[0] = (HomeFragment) f;
                }
            }
            return home[0] != null && list(home[0].getView(), R.id.recommend_recycler)
                    .getAdapter().getItemCount() > 0;
        });
        return home[0];
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** The row's view at position, laid out on screen (scrolled to it first). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Measures and lays out the view on a 480 x 800 screen now, as the next frame would. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }
}
