/*
 * Adds ready-made request paths on top of BaseApi. A SOAP call sends an envelope and parses the
 * reply into a CommonResponse. GET and POST go through the shared HttpClient, and their JSON text
 * is parsed into a CommonResponse. Cache keys are hashed from a URL and its parameters. The SOAP,
 * GET and POST helpers return null when nothing usable comes back.
 */
package app.license.base;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;

public class CommonApi extends BaseApi {

    /**
     * Durations in seconds, as halfHour is 30 * 60, each built from an earlier one: hour 3600,
     * threeHours 10800, day 86400, threeDays 259200, fiveDays 432000, week 604800, thirtyDays
     * 2592000, all within int range.
     */
    public final int halfHour = 30 * 60;

    public final int hour = halfHour * 2;

    public final int threeHours = hour * 3;

    public final int day = hour * 24;

    public final int threeDays = day * 3;

    public final int fiveDays = day * 5;

    public final int week = day * 7;

    public final int thirtyDays = day * 30;


    public CommonApi(Context context) {
        super(context);
    }

    /**
     * Any exception from the transport or from parseSoap, including the expiry exception for code
     * "-1", is caught and printed, so callers get null instead of a throw; the SOAP action sent is
     * an empty string.
     */
    public CommonResponse callSoap(String url, SoapObject request,
                                   Element[] header) throws HttpException {
        CommonResponse commonSoapResult = null;
        try {
            HttpTransportSE ht = newRequest(url);
            SoapSerializationEnvelope envelope = createSoapEnvelope(header,
                    request);
            ht.call("", envelope);
            if (envelope != null) {
                commonSoapResult = parseSoap(CommonResponse.class, envelope);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonSoapResult;
    }

    public String cacheKeyForUrl(String url) {
        // With null params the key is just the hash of the URL text.
        return cacheKey(url, null);
    }

    /**
     * The key is the hash of the text of url and params, so the same url and params produce the
     * same key.
     */
    public String cacheKey(String url, RequestParams params) {
        StringBuilder urlBuilder = new StringBuilder(url);
        if (params != null)
            urlBuilder.append(params.toString());
        // String.hashCode is a signed int, so a key can be a negative number in text form.
        return String.valueOf(urlBuilder.toString().hashCode());
    }

    public CommonResponse get(String url) throws HttpException {
        return getWithParams(url, null);
    }

    /**
     * Null or empty response text gives null; exceptions from httpClient.get or fromJson reach the
     * caller.
     */
    public CommonResponse getWithParams(String url, RequestParams params)
            throws HttpException {
        CommonResponse commonResult = null;
        String result = httpClient.get(url, params);
        if (!TextUtils.isEmpty(result)) {
            commonResult = fromJson(result, CommonResponse.class);
        }
        return commonResult;
    }

    public CommonResponse post(String url) throws HttpException {
        return postWithParams(url, null);
    }

    /**
     * Handled like getWithParams, but sent through httpClient.post.
     */
    public CommonResponse postWithParams(String url, RequestParams params)
            throws HttpException {
        CommonResponse commonResult = null;
        String result = httpClient.post(url, params);
        if (!TextUtils.isEmpty(result)) {
            commonResult = fromJson(result, CommonResponse.class);
        }
        return commonResult;
    }


}
