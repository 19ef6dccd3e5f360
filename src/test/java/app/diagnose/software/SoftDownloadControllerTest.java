package app.diagnose.software;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.framework.cache.PreferenceHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoftDownloadControllerTest {
    private HttpServer server;
    private final StringBuilder query = new StringBuilder();

    /**
     * A connector firmware package (type 4) is downloaded (serial number and version in the query) and its
     * file path is stored under "<serialNo>tcar_firware_file", where the firmware fix reads it.
     */
    @Test
    public void downloadsAFirmwarePackageAndStoresItsPath() throws Exception {
        byte[] image = "firmware image".getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/fw", exchange -> {
            query.append(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        server.start();
        X431PadDtoSoft soft = new X431PadDtoSoft();
        soft.setSoftPackageID("BLE_OTA");
        soft.setVersionNo("V1.02");
        soft.setVersionDetailId("77");
        soft.setType(4);
        soft.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/fw");
        List<X431PadDtoSoft> list = new ArrayList<>();
        list.add(soft);
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());

        SoftDownloadController.getInstance(RuntimeEnvironment.getApplication()).startOnce("979860000123", list);
        for (int i = 0; i < 250 && soft.getState() != 4; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(4, soft.getState());
        String path = prefs.getString("979860000123tcar_firware_file");
        assertArrayEquals(image, Files.readAllBytes(new File(path).toPath()));
        assertTrue(query.toString(), query.indexOf("serialNo=979860000123") >= 0 && query.indexOf("versionDetailId=77") >= 0);
    }

    @After
    public void tearDown() {
        SoftDownloadController.getInstance(RuntimeEnvironment.getApplication()).reset();
        if (server != null) server.stop(0);
    }
}
