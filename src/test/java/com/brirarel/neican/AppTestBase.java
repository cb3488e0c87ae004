package com.brirarel.neican;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.brirarel.neican.model.LoginBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.server.StandInServer;
import com.brirarel.neican.utils.AppManager;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.viewmodel.LoginVM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.gson.Gson;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Runs each test in the app's host with the stand-in server started on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Started before any app class reads Constant, so the app points at it. */
    protected static final StandInServer server = StandInServer.startOnFreePort();

    @Before
    public void resetServer() {
        server.reset();
    }

    /**
     * Library statics outlive a test: Glide's jobs whose answers Robolectric dropped from the main looper at the
     * end of the test that started them (the same load later joins such a job and never ends), and FileProvider's
     * roots in that test's temporary folders.
     */
    @Before
    public void resetLibraries() {
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        ReflectionHelpers.setField(RequestManagerRetriever.get(), "applicationManager", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** The app's activity stack is static: a test's screens must not be the next test's current activity. */
    @After
    public void closeScreens() {
        AppManager.finishAllActivity();
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads); fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            sleep();
        }
    }

    /** Runs the main looper for a short while, for requests whose answer changes nothing to wait on. */
    protected static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Logs the phone in through the app's own LoginVM and keeps token and AES key as the login screen does. */
    protected static LoginBean logIn(String mobile) {
        LoginVM vm = new LoginVM(RuntimeEnvironment.getApplication());
        final String[] reply = new String[1];
        vm.sendSmsCode(mobile, new BaseObserver<String>() {
            @Override
            protected void handleData(String s) {
                reply[0] = s;
            }
        });
        waitFor(() -> reply[0] != null);
        reply[0] = null;
        vm.login(mobile, server.smsCode(mobile), "", new BaseObserver<String>() {
            @Override
            protected void handleData(String s) {
                reply[0] = s;
            }
        });
        waitFor(() -> reply[0] != null);
        LoginBean bean = new Gson().fromJson(CommUtils.gsonFormat(reply[0]), LoginBean.class);
        Constant.setToken(bean.getToken());
        Constant.setAesKey(bean.getAesKey());
        return bean;
    }
}
