package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.data.source.remote.DiagnoseClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class BaseDynamicRepositoryTest {

    /** An order check names the app and its client beside the car, and its answer comes on the main thread. */
    @Test
    public void checkOrderSendsTheAppAndAnswersOnTheMainThread() throws Exception {
        StringBuilder query = new StringBuilder();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/checkOrder", exchange -> {
            query.append(exchange.getRequestURI().getRawQuery());
            byte[] reply = "{\"message\":\"paid\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            DiagnoseClient client = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build().create(DiagnoseClient.class);
            RemoteServiceManager manager = new RemoteServiceManager(null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, client, null, null, null, null);
            MessageResponse[] answer = new MessageResponse[1];
            Thread[] thread = new Thread[1];
            new BaseDynamicRepository(manager).checkOrder("1", "VIN123", "986190000123", "BMW", "2020", "X5")
                    .subscribe(r -> { answer[0] = r; thread[0] = Thread.currentThread(); });
            for (int i = 0; i < 250 && answer[0] == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("paid", answer[0].getMessage());
            assertEquals(Looper.getMainLooper().getThread(), thread[0]);
            assertTrue(query.toString(), query.indexOf("vin=VIN123") >= 0 && query.indexOf("client_from=1") >= 0
                    && query.indexOf("app_name=EvtaVo_Pro") >= 0);
        } finally {
            server.stop(0);
        }
    }
}
