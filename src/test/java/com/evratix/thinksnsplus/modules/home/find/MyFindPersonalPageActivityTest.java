package com.evratix.thinksnsplus.modules.home.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.us.evtavo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.di.factory.AuthRepository2;
import personal.photo.PersonalPhotoFragment;

/** A user's page (MainFragment's head icon, a follower row) shows the user and, in its first tab, the feeds the server gives for that user. */
@RunWith(RobolectricTestRunner.class)
public class MyFindPersonalPageActivityTest {
    private HttpServer server;
    private final StringBuilder query = new StringBuilder();
    private final String oldBaseUrl = System.getProperty("api.base.url");

    @Before
    public void setUp() throws Exception {
        // the photo/video pages inject on the io scheduler: run it in place so a page is injected before it refreshes
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.rxjava3.schedulers.Schedulers.trampoline());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void personalPageListsTheUsersFeeds() throws Exception {
        serve("/api/v2/feeds/getUserDynamicListV2", "[{\"id\":1,\"feed_content\":\"Coast road\",\"user\":{\"name\":\"Bo\"}}]");
        Activity page = openBosPage();
        TextView content = null;
        for (int i = 0; i < 250 && content == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            content = page.findViewById(R.id.tv_content);
        }

        assertEquals("Bo", ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("Coast road", content.getText().toString());
        assertTrue(query.toString(), query.indexOf("user_id=7") >= 0);
    }

    /** The photo tab shows the user's photos in one row per month, newest month first, as the server orders them. */
    @Test
    public void photoTabGroupsThePhotosByMonth() throws Exception {
        SharePreferenceUtils.saveObject(RuntimeEnvironment.getApplication(), AuthRepository2.SHAREPREFERENCE_AUTH,
                new Gson().fromJson("{\"token\":\"t1\",\"user_id\":9}", AuthBean.class));
        serve("/api/v2/feeds/getPersonalPhotoListV2", "[{\"id\":13,\"created_at\":\"2026-05-02 10:00:00\",\"size\":\"400x300\"},"
                + "{\"id\":12,\"created_at\":\"2026-05-01 09:00:00\",\"size\":\"400x300\"},"
                + "{\"id\":11,\"created_at\":\"2026-04-30 08:00:00\",\"size\":\"400x300\"}]");
        Activity page = openBosPage();
        ViewPager tabs = page.findViewById(com.evratix.baseproject.R.id.vp_fragment);
        List<String> months = new ArrayList<>();
        for (int i = 0; i < 250 && months.size() < 2; i++) {
            tabs.setCurrentItem(i % 2 == 0 ? 1 : 0);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            months.clear();
            collectTexts(page.getWindow().getDecorView(), R.id.tv_title_time, months);
        }

        assertEquals("[2026-05, 2026-04]", months.toString());
        assertTrue(query.toString(), query.indexOf("user_id=7") >= 0);

        // scrolling to the end asks the next page after the last photo shown
        ReflectionHelpers.callInstanceMethod(photoTab(((FragmentActivity) page).getSupportFragmentManager()), "requestNetData",
                ReflectionHelpers.ClassParameter.from(Long.class, 11L), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        for (int i = 0; i < 250 && query.indexOf("after=11") < 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(query.toString(), query.indexOf("after=11") >= 0);
    }

    private static Fragment photoTab(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof PersonalPhotoFragment ? fragment : photoTab(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    /** Opens Bo's page (user 7) the way a follower row or the Find tab's head icon does. */
    private Activity openBosPage() {
        server.start();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyFindPersonalPageFragment.startPersonalPage(caller, new Gson().fromJson(
                "{\"user_id\":7,\"name\":\"Bo\",\"extra\":{\"followers_count\":2,\"followings_count\":3}}", UserInfoBean.class));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(MyFindPersonalPageActivity.class, intent).setup().get();
    }

    private static void collectTexts(View view, int id, List<String> texts) {
        if (view.getId() == id) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            query.append(exchange.getRequestURI().getRawQuery()).append(' ');
            byte[] reply = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
    }

    @After
    public void tearDown() {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
