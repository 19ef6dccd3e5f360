package com.renvenix.diagnose.activity.serialnumber;

import static org.junit.Assert.assertTrue;
import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static com.renvenix.x431.diag.TestViews.shows;

import android.view.View;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.renvenix.framework.cache.PreferenceHelper;

import app.devicelist.SnListFragment;
import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class SnListActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** My device (the Mine tab opens SnListActivity without "flag"): a serial number registered to the user is listed with its product. */
    @Test
    public void registeredSerialIsListed() throws Exception {
        server.signUp("Sam");
        server.call("POST", "", "action", "passport_service.login", "serialNo", "979860000123", "password", "12345678");
        ActivityController<SnListActivity> controller = open();
        View screen = controller.get().getWindow().getDecorView();

        awaitOnMainLooper(() -> shows(screen, "979860000123"));

        assertTrue(shows(screen, "979860000123"));
        assertTrue(shows(screen, "EASYDIAG4"));
        controller.pause().stop().destroy();
    }

    /** My device whose presenter, injected off the main thread, comes only after the screen is shown: the list still loads. */
    @Test
    public void listLoadsWhenThePresenterComesAfterTheScreen() throws Exception {
        server.signUp("Sam");
        server.call("POST", "", "action", "passport_service.login", "serialNo", "979860000123", "password", "12345678");
        ExecutorService background = Executors.newSingleThreadExecutor();
        CountDownLatch shown = new CountDownLatch(1);
        background.execute(() -> {
            try {
                shown.await(); // the injection waits until the screen is up
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(background));
        try {
            ActivityController<SnListActivity> controller = Robolectric.buildActivity(SnListActivity.class).setup();
            shown.countDown();
            View screen = controller.get().getWindow().getDecorView();

            awaitOnMainLooper(() -> shows(screen, "979860000123"));

            assertTrue(shows(screen, "979860000123"));
            controller.pause().stop().destroy();
        } finally {
            RxJavaPlugins.reset();
            background.shutdown();
        }
    }

    /** When the server refuses the list (here: nobody is signed in), the device this phone stored is listed from its settings. */
    @Test
    public void refusedListShowsTheStoredDevice() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", "989890001234");
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("device_name", "THINKCAR");
        ActivityController<SnListActivity> controller = open();
        View screen = controller.get().getWindow().getDecorView();

        awaitOnMainLooper(() -> shows(screen, "989890001234"));

        assertTrue(shows(screen, "989890001234"));
        assertTrue(shows(screen, "THINKCAR"));
        controller.pause().stop().destroy();
    }

    private static ActivityController<SnListActivity> open() throws InterruptedException {
        ActivityController<SnListActivity> controller = Robolectric.buildActivity(SnListActivity.class).create().start();
        SnListFragment list = (SnListFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // the fragment injects its presenter off the main thread and asks for the list on resume
        awaitOnMainLooper(() -> list.snListPresenter != null);
        return controller.resume().visible();
    }
}
