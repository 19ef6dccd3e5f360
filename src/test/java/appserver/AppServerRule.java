package appserver;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.di.factory.AuthRepository2;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The tests' one server: a fresh AppServer on this machine, on the port the first one took (clients the app caches,
 * such as MemberRequests' lazy MemberClient, keep their address from test to test), api.base.url (and
 * HttpClientModule's cached Retrofit) and the diagnosis cloud's address settings pointed at it; restored on teardown. Tests seed data through
 * the server's own paths (call, signUp, logIn) or the app's own calls.
 */
public class AppServerRule extends ExternalResource {
    private static int port; // 0 until the first server took a free one
    public AppServer server;
    private String oldUrl;
    private String token;

    @Override
    protected void before() throws Throwable {
        server = new AppServer(port);
        port = server.port();
        oldUrl = System.getProperty("api.base.url");
        System.setProperty("api.base.url", server.url());
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        AppServer.pointSettings(RuntimeEnvironment.getApplication(), server.url());
    }

    @Override
    protected void after() {
        if (oldUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop();
    }

    /** Calls a path of the server as the last user signed up here; fields go as a form (GET: as the query). */
    public JsonElement call(String method, String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
            query.append(i == 0 ? "?" : "&").append(fields[i]).append('=')
                    .append(java.net.URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        Request.Builder request = new Request.Builder().url(server.url() + path + (method.equals("GET") ? query : ""));
        if (!method.equals("GET")) request.method(method, form.build());
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    /** Signs the user out here and in the app (no stored account). */
    public void signOut() {
        token = null;
        SharePreferenceUtils.saveObject(RuntimeEnvironment.getApplication(), AuthRepository2.SHAREPREFERENCE_AUTH, null);
    }

    /** Signs [name] up by e-mail (code, then account) and keeps them signed in, as the app does after a login. */
    public AuthBean signUp(String name) throws Exception {
        String email = name.toLowerCase() + "@mail.example";
        token = null;
        call("POST", "api/v2/user/getNonMemberVerifyCodeByEmail", "email", email);
        return keep(call("POST", "api/v2/user/registerByEmail", "email", email, "password", "secret1",
                "verifiable_code", server.verifyCode(email), "name", name));
    }

    /** Logs [name] (signed up here) in again and keeps them signed in. */
    public AuthBean logIn(String name) throws Exception {
        token = null;
        return keep(call("POST", "api/v2/auth/login_new", "login", name.toLowerCase() + "@mail.example", "password", "secret1"));
    }

    private AuthBean keep(JsonElement auth) {
        AuthBean bean = new Gson().fromJson(auth, AuthBean.class);
        token = bean.getToken();
        SharePreferenceUtils.saveObject(RuntimeEnvironment.getApplication(), AuthRepository2.SHAREPREFERENCE_AUTH, bean);
        return bean;
    }
}
