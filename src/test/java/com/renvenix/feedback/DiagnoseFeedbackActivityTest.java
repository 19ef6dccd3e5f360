package com.renvenix.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evratix.common.dagger.module.HttpClientModule;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.config2.PathUtils;
import app.diag.datastream.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseFeedbackActivityTest {

    /**
     * The feedback screen lists the vehicles of the device's diagnosis logs, and its offline page
     * sends a stored log package to the server, which removes it once the server accepts it.
     */
    @Test
    public void listsTheDiagnosisLogsAndSendsAnOfflinePackage() throws Exception {
        String[] sent = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/user/submitFeedback", exchange -> {
            sent[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        String oldUrl = System.getProperty("api.base.url");
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Field retrofit = HttpClientModule.class.getDeclaredField("sRetrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        try {
            AppInitializer.getInstance().start(); // as the launcher's GuideViewModel does
            PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", "SN1");
            assertTrue(new File(PathUtils.getDiagnoseLogPath(), "SN1_AUDI_20240101.dat").createNewFile());
            assertTrue(new File(PathUtils.getDiagnoseLogPath(), "SN2_BMW_20240101.dat").createNewFile());
            File offlineDir = new File(PathUtils.getOfflineFeedbackPath(), "OfflineFeedback");
            assertTrue(offlineDir.mkdirs());
            File zip = new File(offlineDir, "SN1_AUDI_20240102.zip");
            assertTrue(zip.createNewFile());

            DiagnoseFeedbackActivity activity = Robolectric.buildActivity(DiagnoseFeedbackActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            ListView cars = activity.findViewById(R.id.ls_car);
            assertEquals(1, cars.getAdapter().getCount());
            TextView row = (TextView) cars.getAdapter().getView(0, null, cars);
            assertEquals("AUDI", row.getText().toString());

            ViewPager pager = activity.findViewById(R.id.vp_fragment);
            pager.setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idle();
            ListView offline = ((com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView)
                    activity.findViewById(R.id.lv_offline)).getRefreshableView();
            offline.performItemClick(offline, 1, 1);
            ((android.view.ViewGroup) activity.findViewById(R.id.bottom)).getChildAt(1).performClick();
            for (int i = 0; i < 250 && zip.exists(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(sent[0].contains("serialNo=SN1"));
            assertTrue(sent[0].contains("softPackageId=AUDI"));
            assertFalse(zip.exists());
        } finally {
            retrofit.set(null, null);
            if (oldUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldUrl);
            server.stop(0);
        }
    }
}
