package com.evratix.thinksnsplus.modules.home.diagnose.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.report.DiagnoseReportBean;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseReportPresenterTest {
    private HttpServer server;
    private final StringBuilder query = new StringBuilder();
    private final String oldBaseUrl = System.getProperty("api.base.url");

    /** The report list shows the reports of the current device and those of no device, newest first. */
    @Test
    public void listsOnlyTheReportsOfTheCurrentDevice() throws Exception {
        serve("/api/v2/user/reportList", "[{\"id\":1,\"device_sn\":\"989140000001\",\"created_at\":\"1700000000\"},"
                + "{\"id\":2,\"device_sn\":\"989140000009\",\"created_at\":\"1700000100\"},"
                + "{\"id\":3,\"device_sn\":\"\",\"created_at\":\"1700000200\"}]");
        List<DiagnoseReportBean> shown = new ArrayList<>();
        DiagnoseReportContract.View view = (DiagnoseReportContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DiagnoseReportContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onNetResponseSuccess")) {
                        shown.addAll((List<DiagnoseReportBean>) args[0]);
                    }
                    return null;
                });
        DiagnoseReportPresenter presenter = new DiagnoseReportPresenter(view);
        DiagnoseReportPresenter_MembersInjector.injectRepository(presenter,
                () -> new BaseDynamicRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()));

        presenter.requestReportData(null, false, 2, "989140000001");
        for (int i = 0; i < 250 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, shown.size());
        assertEquals(3, shown.get(0).getId());
        assertEquals(1, shown.get(1).getId());
        assertTrue(query.toString(), query.indexOf("after=0") >= 0);
    }

    private void serve(String path, String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            query.append(exchange.getRequestURI().getRawQuery());
            byte[] reply = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
