package com.renvenix.framework.network.http;

import android.content.Context;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain HTTP requests of the diagnosis services: GET with the parameters in the query, POST as a form; the body
 * comes back as text, an error status or a failed connection as {@link HttpException}.
 */
public class HttpClient {
    private static HttpClient instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new com.evratix.common.dagger.module.HttpClientModule().provideServerIntercept()).build();

    public static synchronized HttpClient getInstance(Context context) {
        if (instance == null) instance = new HttpClient();
        return instance;
    }

    public String get(String url, RequestParams params) throws HttpException {
        String query = params == null ? "" : params.toString();
        if (!query.isEmpty()) {
            url += url.endsWith("?") || url.endsWith("&") ? query : (url.contains("?") ? "&" : "?") + query;
        }
        return execute(new Request.Builder().url(url).get().build());
    }

    public String post(String url, RequestParams params) throws HttpException {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.params.entrySet()) form.add(e.getKey(), e.getValue());
        }
        return execute(new Request.Builder().url(url).post(form.build()).build());
    }

    private String execute(Request request) throws HttpException {
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new HttpException("HTTP " + response.code() + " " + request.url());
            return response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            throw new HttpException(e);
        }
    }
}
