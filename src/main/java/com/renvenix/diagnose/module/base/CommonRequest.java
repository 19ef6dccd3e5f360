/*
 * Fetches a CommonResponse on top of BaseRequestHelper, either by a plain HTTP GET or POST through
 * the shared HttpClient or by a SOAP call built with the base class's transport and envelope
 * methods. It also offers cache-duration constants and a way to turn a URL and its parameters into
 * a short key.
 */
package com.renvenix.diagnose.module.base;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.framework.network.http.SoapTransport;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;

/**
 * @Description 请求封装类
 */
public class CommonRequest extends BaseRequestHelper {
    // 缓存有效机制
    protected final int CACHE_HALF_HOUR = 1800;
    /**
     * Durations are in seconds: 3600 is one hour and 86400 one day, so three days is 259200, a
     * week 604800 and thirty days 2592000, all within int range.
     */
    protected final int CACHE_ONE_HOUR = 3600;
    protected final int CACHE_THREE_HOURS = 10800;
    protected final int CACHE_ONE_DAY = 86400;
    protected final int CACHE_THREE_DAYS = CACHE_ONE_DAY * 3;
    protected final int CACHE_FIVE_DAYS = CACHE_ONE_DAY * 5;
    protected final int CACHE_ONE_WEEK = 7 * CACHE_ONE_DAY;
    protected final int CACHE_THIRTY_DAYS = 30 * CACHE_ONE_DAY;

    public CommonRequest(Context context) {
        super(context);
    }

    public CommonResponse requestCommonResponse(String url) throws HttpException {
        return this.requestCommonResponseCached(url, null);
    }


    public CommonResponse requestCommonResponseCached(String url, RequestParams params)
            throws HttpException {
        // Sends a GET with the optional params, and no cache is read here; an empty or null body
        // returns null instead of being parsed.
        String result = requestManager.get(url, params);
        // 网络请求
        if (!TextUtils.isEmpty(result)) {
            return this.parseJson(result, CommonResponse.class);
        }
        return null;
    }

    public CommonResponse requestCommonResponseDefault(String url) throws HttpException {
        return this.requestCommonResponseWithParams(url, null);
    }

    public CommonResponse requestCommonResponseWithParams(String url, RequestParams params)
            throws HttpException {
        // Same as the GET variant but sent as a POST.
        String result = requestManager.post(url, params);
        // 网络请求
        if (!TextUtils.isEmpty(result)) {
            return this.parseJson(result, CommonResponse.class);
        }
        return null;
    }

    /**
     * A failure (SOAP fault, network error, the expired-login exception) reaches the caller as an
     * HttpException.
     */
    public CommonResponse callSoapService(String serviceName, SoapObject rpc, Element[] eles)
            throws HttpException {
        CommonResponse response = null;
        try {
            SoapTransport ht = this.createRequest(serviceName);

            SoapSerializationEnvelope envelope = buildSoapEnvelope(eles, rpc);
            // Called with an empty SOAP action; the reply lands in the envelope, which
            // parseSoapResponse then reads.
            ht.call("", envelope);
            // 把响应包的数据解析为对象
            if (envelope != null) {
                response = this.parseSoapResponse(CommonResponse.class, envelope);
            }
        } catch (HttpException e) {
            // An HttpException passes through unchanged; any other exception, such as a SoapFault,
            // is wrapped in one.
            throw e;
        } catch (Exception e) {
            throw new HttpException(e);
        }
        return response;
    }

    public String buildCacheKey(String url) {
        return buildCacheKeyWithParams(url, null);
    }

    public String buildCacheKeyWithParams(String url, RequestParams params) {
        StringBuilder key = new StringBuilder(url);
        if (params != null) {
            key.append(params.toString());
        }
        // The key is the decimal hashCode of url followed by params.toString(), so it may be
        // negative, e.g. "-1234567"; the same url and params text always give the same key.
        return String.valueOf(key.toString().hashCode());
    }

}
