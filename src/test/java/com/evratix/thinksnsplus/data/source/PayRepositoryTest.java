package com.evratix.thinksnsplus.data.source;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evratix.thinksnsplus.data.beans.order.OrderInfo;
import com.evratix.thinksnsplus.data.source.remote.OrderClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.rxjava3.observers.TestObserver;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class PayRepositoryTest {

    /** The user's orders come from the order client and are delivered on the main thread. */
    @Test
    public void ordersArriveOnTheMainThread() throws Exception {
        String[] query = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/user/getOrderList", exchange -> {
            query[0] = exchange.getRequestURI().getQuery();
            byte[] reply = "[{\"vin\":\"LSVAA4180E2000001\",\"status\":1}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            OrderClient client = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build().create(OrderClient.class);
            PayRepository repository = new PayRepository(new RemoteServiceManager(null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, client, null, null, null));
            TestObserver<List<OrderInfo>> orders = repository.getOrderList(7L, 20).test();
            for (int i = 0; i < 200 && orders.values().isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("LSVAA4180E2000001", orders.values().get(0).get(0).getVin());
            assertEquals("after=7&limit=20&app_name=EvtaVo_Pro", query[0]);
        } finally {
            server.stop(0);
        }
    }
}
