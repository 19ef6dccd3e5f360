package com.evratix.thinksnsplus.modules.home.acceleration.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.dagger.module.HttpClientModule;
import com.sun.net.httpserver.HttpServer;

import app.acceleration.list.AccelerationListFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AccelerationListActivityTest {
    private final String oldBaseUrl = System.getProperty("api.base.url");
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** The list shows the rank first (60 mile/h by default), then the user's own records with their time. */
    @Test
    public void showsTheRankThenTheUsersRecords() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            String json = exchange.getRequestURI().getPath().endsWith("/rankList")
                    ? "{\"code\":0,\"data\":[{\"car_make\":\"BMW\",\"speed\":\"4.1\"},{\"car_make\":\"AUDI\",\"speed\":\"4.5\"}]}"
                    : "{\"code\":0,\"data\":[{\"car_make\":\"KIA\",\"speed_time\":\"7.9\",\"create_time\":\"2024-05-06 07:08:09\"}]}";
            byte[] reply = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);

        com.renvenix.framework.cache.PreferenceHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).put("Measuresion", 1);
        AccelerationListActivity activity = Robolectric.buildActivity(AccelerationListActivity.class).setup().get();
        AccelerationListFragment fragment = (AccelerationListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 250 && fragment.presenter == null; i++) {
            Thread.sleep(20);
        }
        // the screen loads by itself when its presenter is ready in time; a second, overlapping load would
        // append the user's records twice, so the test refreshes only when no load has started
        for (int i = 0; i < 50 && asked.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (asked.isEmpty()) {
            fragment.startRefrsh();
        }
        RecyclerView list = findList(activity.getWindow().getDecorView());
        for (int i = 0; i < 250 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the fragment may refresh on its own as well as on startRefrsh: rows are read, not counted
        assertTrue(list.getAdapter().getItemCount() >= 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertTrue(asked.toString(), asked.get(0).contains("rankList?unit=2"));
        assertEquals("BMW", ((TextView) list.getChildAt(0).findViewById(com.us.evtavo.R.id.tv_car_make)).getText().toString());
        assertEquals("4.1s", ((TextView) list.getChildAt(0).findViewById(com.us.evtavo.R.id.tv_acceleration_time)).getText().toString());
        View mine = list.getChildAt(2);
        assertEquals("KIA", ((TextView) mine.findViewById(com.us.evtavo.R.id.tv_car_make)).getText().toString());
        assertEquals("7.9s", ((TextView) mine.findViewById(com.us.evtavo.R.id.tv_acceleration_time)).getText().toString());
        assertEquals("05/06/2024 07:08", ((TextView) mine.findViewById(com.us.evtavo.R.id.tv_create_time)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(com.us.evtavo.R.id.ll_my_record).getVisibility());
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        if (server != null) server.stop(0);
    }
}
