package com.evratix.common.dagger.module;

import android.app.Application;

import com.evratix.common.base.BaseApplication;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;
import com.evratix.rxerrorhandler.RxErrorHandler;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP stack of the app: OkHttp client, base URL and the Retrofit that the API clients are
 * made from (getRetrofit). The base URL is the setting "api.base.url" (a system property), else
 * ApplicationConfig.cur_path.
 */
@Module
public class HttpClientModule {
    private static final int TIME_OUT = 20;
    private static Retrofit sRetrofit;

    /** The app's Retrofit, made once. */
    public static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            HttpClientModule module = new HttpClientModule();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(module.provideBaseUrl())
                    .client(module.provideClient(null, module.provideIntercept()).newBuilder()
                            .addInterceptor(module.provideServerIntercept()).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        String url = System.getProperty("api.base.url", ApplicationConfig.cur_path);
        return HttpUrl.get(url.endsWith("/") ? url : url + "/");
    }

    /** Logs each request's method and URL. */
    @Singleton
    @Provides
    Interceptor provideIntercept() {
        return chain -> {
            MLog.d("HttpClient", chain.request().method() + " " + chain.request().url());
            return chain.proceed(chain.request());
        };
    }

    /**
     * The app's own servers: a full URL on a host under ".example" (the tree's placeholder for the
     * vendor's hosts) goes to the api.base.url server, its host kept as the first path segment; each
     * request carries the signed-in user's token ("Authorization: Bearer").
     */
    public Interceptor provideServerIntercept() {
        return chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            Request.Builder to = request.newBuilder();
            if (url.host().endsWith(".example")) {
                HttpUrl base = provideBaseUrl();
                to.url(base.newBuilder().addPathSegment(url.host()).addEncodedPathSegments(url.encodedPath().substring(1))
                        .encodedQuery(url.encodedQuery()).build());
            }
            AuthBean auth = BaseApplication.getContext() == null ? null : AppApplication.getAuthBean();
            boolean ownServer = url.host().endsWith(".example") || url.host().equals(provideBaseUrl().host());
            if (ownServer && auth != null && auth.getToken() != null && request.header("Authorization") == null) {
                to.header("Authorization", "Bearer " + auth.getToken());
            }
            return chain.proceed(to.build());
        };
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(Cache cache, Interceptor intercept) {
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .cache(cache)
                .addNetworkInterceptor(intercept)
                .build();
    }

    @Singleton
    @Provides
    RxErrorHandler proRxErrorHandler(Application application) {
        return new RxErrorHandler(application);
    }
}
