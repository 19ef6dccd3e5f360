package app.download.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.RequestParams;
import com.sun.net.httpserver.HttpServer;

import app.printer2.SignUtils;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDispatcherTest {

    /**
     * A queued software file is fetched with the station's sign header (parameters then token) into the
     * requested folder, and the callback hears of its success.
     */
    @Test
    public void downloadsQueuedFileWithSignHeader() throws Exception {
        byte[] content = "diagnostic package".getBytes(StandardCharsets.UTF_8);
        List<String> seen = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/soft", exchange -> {
            seen.add(exchange.getRequestURI().getQuery() + " " + exchange.getRequestHeaders().getFirst("sign")
                    + " " + exchange.getRequestHeaders().getFirst("cc"));
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceHelper.getInstance(app).putString("user_id", "42");
            PreferenceHelper.getInstance(app).putString("token", "TOKEN");
            RequestParams params = new RequestParams();
            params.put("serialNo", "986190000555");
            params.put("versionDetailId", "901");
            DownloadRequest request = new DownloadRequest();
            request.setContext(app);
            request.setParams(params);
            request.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/soft");
            request.setFileName("AUDI_V10.20.zip");
            request.setFolder(new File(app.getCacheDir(), "downloads").getPath());
            List<String> events = new ArrayList<>();
            DownloadDispatcher dispatcher = new DownloadDispatcher(2);
            dispatcher.setCallback(new DownloadHandler(Looper.getMainLooper()) {
                @Override
                public void onSuccess(String fileName, String filePath) {
                    events.add(fileName + " " + filePath);
                }

                @Override
                public void onFailure(String fileName, String strMsg) {
                    events.add("failed: " + strMsg);
                }
            });

            dispatcher.enqueue(request);
            dispatcher.startRunning();
            File file = request.getFile();
            for (int i = 0; i < 500 && events.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("serialNo=986190000555&versionDetailId=901 " + SignUtils.sign("986190000555901TOKEN") + " 42", seen.get(0));
            assertArrayEquals(content, Files.readAllBytes(file.toPath()));
            assertFalse(new File(file.getPath() + ".tmp").exists());
            assertEquals("AUDI_V10.20.zip " + file.getPath(), events.get(0));
        } finally {
            server.stop(0);
        }
    }
}
