// Stand-in for OkGo 3.x (com.lzy.okgo), not served by the registry: a GET request; the params go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) b.setQueryParameter(e.getKey(), e.getValue());
        return new okhttp3.Request.Builder().url(b.build()).headers(headers.build()).get().build();
    }
}
