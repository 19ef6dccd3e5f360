/*
 * Signs a user in on the app-server rule, starts a second local HTTP server, and sends a request
 * to it through the client behind the app's Retrofit instance. The header the server records shows
 * whether the token was attached.
 */
package com.evratix.common.dagger.module;

import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

import appserver.AppServerRule;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class HttpClientModuleTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** A signed-in user's call to a host that is not one of the app's own goes without the user's token. */
    @Test
    public void theTokenGoesOnlyToTheAppsOwnServers() throws Exception {
        server.signUp("Ann");
        // Starts as a non-null marker, so if the handler never runs the final assertNull fails
        // rather than passing by default.
        String[] authorization = {"none asked"};
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        HttpServer other = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        other.createContext("/", exchange -> {
            authorization[0] = exchange.getRequestHeaders().getFirst("Authorization");
            // Status 204 with length -1 sends no response body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        other.start();
        try {
            // Takes the call factory of the Retrofit instance, so the request passes through the
            // same client configuration the app uses.
            OkHttpClient client = (OkHttpClient) HttpClientModule.getRetrofit().callFactory();
            client.newCall(new Request.Builder().url("http://localhost:" + other.getAddress().getPort() + "/picture.png").build()).execute().close();
        } finally {
            other.stop(0);
        }
        assertNull(authorization[0]);
    }
}
