package app.mine.di;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.modules.home.mine.MineContract;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.di.factory.UserInfoRepository2;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class MineDataManagerCouponTest {

    /** The Mine tab's rewards entry gets the user's coupon code from the server. */
    @Test
    public void getCouponHandsTheCodeToTheTab() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/user/getShareCode", exchange -> {
            byte[] reply = "{\"coupon_no\":\"X1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            UserInfoClient client = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build().create(UserInfoClient.class);
            RemoteServiceManager manager = new RemoteServiceManager(null, null, null, null, client, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null);
            String[] code = new String[1];
            MineContract.View view = (MineContract.View) Proxy.newProxyInstance(MineContract.View.class.getClassLoader(),
                    new Class<?>[]{MineContract.View.class}, (proxy, method, args) -> {
                        if (method.getName().equals("getShareCodeSuceess")) code[0] = (String) args[0];
                        return null;
                    });
            MineDataManager_Factory.create(MembersInjectors.noOp(), () -> view,
                    () -> new UserInfoRepository2(manager)).get().getCoupon();
            for (int i = 0; i < 250 && code[0] == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("X1", code[0]);
        } finally {
            server.stop(0);
        }
    }
}
