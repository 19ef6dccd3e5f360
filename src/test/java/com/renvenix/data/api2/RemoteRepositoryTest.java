package com.renvenix.data.api2;

import static org.junit.Assert.assertEquals;

import com.evratix.common.bean.DeviceListBean;
import com.evratix.thinksnsplus.data.source.remote.OrderClient;
import com.renvenix.data.beans.BaseResult;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {

    /** The TPMS devices come from the order client's (RxJava 3) endpoint, asked only when the RxJava 1 caller subscribes. */
    @Test
    public void tpmsDevicesAreAskedOnSubscription() throws Exception {
        int[] calls = new int[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/user/getPressDeviceList", exchange -> {
            calls[0]++;
            byte[] reply = "{\"code\":0,\"data\":[{\"device_sn\":\"98942000001\"}]}".getBytes(StandardCharsets.UTF_8);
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
            RemoteRepository repository = new RemoteRepository(new RemoteServiceManager(null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, client, null, null, null));
            rx.Observable<BaseResult<List<DeviceListBean>>> devices = repository.getTpmsSnList();
            assertEquals(0, calls[0]);
            assertEquals("98942000001", devices.toBlocking().first().getData().get(0).getDevice_sn());
            assertEquals(1, calls[0]);
        } finally {
            server.stop(0);
        }
    }
}
