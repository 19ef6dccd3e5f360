/*
 * Runs a diagnosis session against the in-process upload server and checks what arrives. First it
 * fills the app's settings, the firmware folder's DOWNLOAD.ini and the current VIN with known
 * values. Then it sends the software packet and the end packet, waits for both on the main looper,
 * and compares the fields of each stored upload with those values.
 */
package diagnose.job;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvenix.diagnosemodule.bean.VinListData.BasicSoftEnterBean;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.TestViews;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.config2.PathUtils;
import app.diag.datastream.AppInitializer;
import appserver.AppServerRule;

/** A diagnosis session's software packet (the device, its download and the software entered) and its end packet reach the upload server under one session. */
@RunWith(RobolectricTestRunner.class)
public class JobSenderTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /**
     * Captured when the test object is built, before the test replaces the static context, so
     * tearDown can put it back for later tests.
     */
    private final Context oldContext = AppInitializer.getAppContext();

    @After
    public void tearDown() {
        // The DiagnoseInfo singleton keeps the VIN set below, so it is cleared to stop it from
        // reaching the next test.
        DiagnoseInfo.getInstance().clear();
        ReflectionHelpers.setStaticField(AppInitializer.class, "appContext", oldContext);
    }

    @Test
    public void sessionPacketsAreUploaded() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Code that reads AppInitializer's static context now gets this test's application and its
        // preferences.
        ReflectionHelpers.setStaticField(AppInitializer.class, "appContext", app);
        PreferenceHelper.getInstance(app).putString("serialNo", "979860000123");
        PreferenceHelper.getInstance(app).putString("apk_soft_name", "EASYDIAG4");
        File download = new File(PathUtils.getFirmwarePath("979860000123", true));
        download.mkdirs();
        // The packet is expected to carry "V11.22", which is this file's Version value with a V in
        // front.
        Files.write(new File(download, "DOWNLOAD.ini").toPath(), "Version=11.22\n".getBytes("UTF-8"));
        DiagnoseInfo.getInstance().setVin("LSVAU2180N2183294");
        BasicSoftEnterBean soft = new BasicSoftEnterBean();
        soft.setSoftId("EOBD2");
        soft.setVersionNo("V10.30");

        // This is called before either send, since both packets are expected to carry the
        // start_flag equal to lastTimestamp.
        JobSender.getInstance().updateTimestamp();
        JobSender.getInstance().sendSoftInfo(soft);
        JobSender.getInstance().sendVinListEnd("LSVAU2180N2183294", "EOBD2");
        // The uploads finish on other threads. If two have not arrived within 20 s, the
        // findFirst().get() calls below throw instead of asserting.
        TestViews.awaitOnMainLooper(() -> server.server.stored("vin_list_uploads").size() == 2);

        List<JsonObject> uploads = server.server.stored("vin_list_uploads");
        // Type "1" is the software packet and type "8" is the end packet. Both are picked out by
        // type because they may arrive in either order.
        JsonObject info = uploads.stream().filter(u -> u.get("type").getAsString().equals("1")).findFirst().get();
        JsonObject end = uploads.stream().filter(u -> u.get("type").getAsString().equals("8")).findFirst().get();
        assertEquals(String.valueOf(JobSender.lastTimestamp), info.get("start_flag").getAsString());
        assertEquals(info.get("start_flag"), end.get("start_flag"));
        // content arrives as a JSON string inside the packet, so it is parsed a second time.
        JsonObject content = JsonParser.parseString(info.get("content").getAsString()).getAsJsonObject();
        assertEquals("979860000123", content.get("serial_number").getAsString());
        assertEquals("LSVAU2180N2183294", content.get("vin").getAsString());
        assertEquals("EASYDIAG4", content.get("device_name").getAsString());
        assertEquals("V11.22", content.get("download_version").getAsString());
        assertEquals("EOBD2", content.get("soft_id").getAsString());
        assertEquals("V10.30", content.get("version").getAsString());
    }
}
