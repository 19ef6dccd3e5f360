/*
 * Sends OkHttp requests asynchronously and delivers every outcome on the thread whose Looper the
 * handler was created on. Results reach either the abstract onResult, with a caller-chosen type
 * tag, or a ResultCallback, with 0 for a response and -1 for a failure. Each request builds a
 * fresh client, and most use timeoutSeconds. The login post uses a client that does not follow
 * redirects. This lets RedirectCallback read the 302 itself, take its cookie and Location, and
 * follow it by hand.
 */
package app.license.base;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.renvenix.framework.network.http.HttpException;
import com.evratix.common.utils.MLog;

import app.dao.ConfigStore;
import app.fca.login.ResultCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HttpHelper {
    /**
     * In a Set-Cookie value the attributes come after the first ';', so the text before it is the
     * name=value pair.
     */
    private static final String COOKIE_SEPARATOR = ";";//Set-Cookie中各属性之间的分隔符
    public Context context;
    /**
     * Read each time newClient builds a client, so a change applies only to later requests.
     */
    public int timeoutSeconds = 16;
    public String baseUrl;
    /**
     * new Handler() binds to the Looper of the constructing thread, so the helper must be built on
     * a thread that has one; all results are posted there.
     */
    public Handler handler = new Handler();

    public HttpHelper(Context mContext) {
        context = mContext;
    }

    /**
     * Called on the handler thread. success is false for I/O failures, where json holds the
     * exception text, and for non-2xx responses; type is the tag given with the request.
     */
    public abstract void onResult(boolean success, String json, int type);

    /**
     * Used by getAsync; a non-2xx response is reported with an empty string, and its body is never
     * read.
     */
    private class TypedCallback implements Callback {
        final int type;

        TypedCallback(int type) {
            this.type = type;
        }

        @Override
        public void onFailure(Call call, final IOException e) {
            MLog.d("netlog", "onFailure:" + e.toString());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onResult(false, e.toString(), type);

                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                // The body can be read only once, so its text is read here on the OkHttp thread
                // and that text, not the Response, is posted.
                final String json = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(true, json, type);
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(false, "", type);
                    }
                });
            }
        }
    }


    /**
     * Used by postFormWithType; unlike TypedCallback it reads the body before checking the status,
     * so an error response passes its body text along with success false.
     */
    private class TypedStringCallback implements Callback {
        final int type;

        TypedStringCallback(int type) {
            this.type = type;
        }

        @Override
        public void onFailure(Call call, final IOException e) {
            MLog.d("netlog", "onFailure:" + e.toString());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onResult(false, e.toString(), type);

                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            final String respJson = response.body().string();
            if (response.isSuccessful()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(true, respJson, type);
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(false, respJson, type);
                    }
                });
            }
        }
    }

    /**
     * Neither plain nor HTTPS redirects are followed, so a 302 reaches RedirectCallback intact;
     * this client keeps OkHttp's default timeouts rather than timeoutSeconds.
     */
    private OkHttpClient newNoRedirectClient() {
        return new OkHttpClient().newBuilder().followRedirects(false).followSslRedirects(false).build();
    }


    /**
     * Falls back to defaultValue when the stored value is null or empty, or when the lookup throws
     * HttpException; e.g. an unset key returns defaultValue and logs that it was used.
     */
    public String getConfigOrDefault(String key, String defaultValue) {
        String value = "";
        try {
            value = ConfigStore.getInstance(context).getValue(key);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
                MLog.d("netlog", key + "没有配置下发 采用默认值:" + value);
            }
        } catch (HttpException e) {
            e.printStackTrace();
            value = defaultValue;
        }
        return value;
    }

    public OkHttpClient newClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(timeoutSeconds, TimeUnit.SECONDS).readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        return builder.build();
    }

    public void getAsync(String fullUrl, final int type) {
        Request request = new Request.Builder().url(fullUrl).get().build();
        newClient().newCall(request).enqueue(new TypedCallback(type));
    }

    /**
     * post 表单请求
     */
    public void postForm(String fullUrl, Map<String, String> headers, FormBody formBody, final ResultCallback cb) {

        // headers must be non-null, as its keySet is iterated; an empty map sends no extra
        // headers.
        Headers.Builder headerBuilder = new Headers.Builder();
        for (String key : headers.keySet()) {
            headerBuilder.add(key, headers.get(key));
        }

        Request post = new Request.Builder().url(fullUrl).headers(headerBuilder.build()).post(formBody).build();
        // Any HTTP response, error statuses included, is reported as code 0 with its body text;
        // only I/O failures give -1 with the exception text.
        newClient().newCall(post).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MLog.d("netlog", "onFailure:" + e.toString());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onResult(-1, e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String json = response.body().string();
                MLog.d("netlog", "onResponse json:" + json);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onResult(0, json);
                    }
                });

            }
        });
    }


    /**
     * The outcome reaches onResult with the given type through TypedStringCallback.
     */
    public void postFormWithType(String fullUrl, FormBody formBody, final int type) {

        Request post = new Request.Builder().url(fullUrl).post(formBody).build();
        newClient().newCall(post).enqueue(new TypedStringCallback(type));
    }


    /**
     * post json请求
     */
    public void postJson(String fullUrl, Map<String, String> headers, String json, final ResultCallback cb) {
        // headers must be non-null here too, since its keys are iterated.
        Headers.Builder headerBuilder = new Headers.Builder();
        for (String key : headers.keySet()) {
            headerBuilder.add(key, headers.get(key));
        }

        MLog.d("netlog", "send json:" + json);
        // The JSON text is sent as the body with the application/json UTF-8 media type.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request post = new Request.Builder().url(fullUrl).headers(headerBuilder.build()).post(jsonBody).build();
        // As in postForm, every HTTP response counts as code 0 with its body, and only I/O
        // failures give -1.
        newClient().newCall(post).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MLog.d("netlog", "--------onFailure--------------:" + e.toString());

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onResult(-1, e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String json = response.body().string();
                MLog.d("netlog", "onResponse json:" + json);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onResult(0, json);
                    }
                });


            }
        });
    }

    /**
     * Sent on the no-redirect client, so the server's 302 and its cookie can be handled by
     * RedirectCallback.
     */
    public void postFcaLogin(String fullUrl, FormBody formBody, final ResultCallback cb) {

        String url = fullUrl;
        MLog.d("netlog", "fca_login_url:" + url);

        Request post = new Request.Builder().url(url).post(formBody).build();
        newNoRedirectClient().newCall(post).enqueue(new RedirectCallback(cb));
    }

    /**
     * Keeps only the most recent list saved from any response, for every host; before the first
     * save it hands out a new empty list.
     */
    public class MemoryCookieJar implements CookieJar {

        public List<Cookie> cookies;

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            if (cookies != null) {
                return cookies;
            }
            return new ArrayList<Cookie>();
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            this.cookies = cookies;
        }
    }

    /**
     * Follows one login redirect by hand. The first response must be a 302, and its Location is
     * then requested with the cookie it set. If that second response is also a 302, its Location
     * is delivered with code 0. Any other status at either step gives -1 with an empty string, and
     * I/O failures give -1 with the exception text.
     */
    public class RedirectCallback implements Callback {
        public final ResultCallback listener;

        public RedirectCallback(ResultCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(Call call, final IOException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(-1, e.toString());
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {

            int code = response.code();
            MLog.d("netlog", "onResponse code:" + code + " message:" + response.message());

            if (302 == code) {
                final String location;
                List<String> cookiesList = response.headers("Set-Cookie");
                String cookie = "";
                // Only the first Set-Cookie header is used; e.g. "SID=abc; Path=/; HttpOnly" is
                // cut to "SID=abc", and with no header the cookie stays empty.
                if (cookiesList != null && cookiesList.size() > 0) {
                    cookie = cookiesList.get(0);
                    int end = cookie.indexOf(COOKIE_SEPARATOR);
                    if (end >= 0) {
                        cookie = cookie.substring(0, end);//获取SET-Cookie对应的正式的Cookie 这里只有一个值
                    }
                }

                location = response.headers().get("Location");

                MLog.d("netlog", "----location:" + location);

                // The follow-up is a GET on the standard client, so it carries the timeoutSeconds
                // limits.
                Request req = new Request.Builder().url(location).addHeader("Cookie", cookie).build();
                newClient().newCall(req).enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, final IOException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResult(-1, e.toString());
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        int code = response.code();
                        MLog.d("netlog", "onResponse code:" + code + " message:" + response.message());

                        if (302 == code) {
                            List<String> cookiesList = response.headers("Set-Cookie");
                            String cookie = "";
                            if (cookiesList != null && cookiesList.size() > 0) {
                                cookie = cookiesList.get(0);
                                int end = cookie.indexOf(COOKIE_SEPARATOR);
                                if (end >= 0) {
                                    cookie = cookie.substring(0, end);//获取SET-Cookie对应的正式的Cookie 这里只有一个值
                                }
                            }

                            final String location;
                            // The Location of this second 302 is the value handed to the listener.
                            location = response.headers().get("Location");
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onResult(0, location);
                                }
                            });

                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onResult(-1, "");
                                }
                            });
                        }
                    }
                });


            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(-1, "");
                    }
                });
            }

        }
    }
}
