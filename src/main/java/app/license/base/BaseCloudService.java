package app.license.base;

import android.content.Context;

import com.renvenix.diagnose.module.base.BaseService;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpClient;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.framework.network.http.SoapTransport;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;

import java.util.Map;

import app.config2.Md5Util;

/**
 * Base of the cloud services on {@link CommonApi}: addresses, SOAP headers and signatures as in {@link BaseService},
 * under the names these services call them by.
 */
public class BaseCloudService extends CommonApi {
    private final BaseService service;
    protected final Context mContext;
    protected final HttpClient httpManager, httpUtil, HttpClient;
    protected RequestParams requestParams, commonParams;

    public BaseCloudService(Context context) {
        super(context);
        mContext = context;
        service = new BaseService(context);
        httpManager = httpUtil = HttpClient = httpClient;
    }

    public String getConfigValue(String key) throws HttpException {
        return service.getConfigValue(key);
    }

    public SoapRequest createSoapRequest(String method) {
        return new SoapRequest("", method);
    }

    public Element[] buildSoapHeader(SoapObject request) {
        return service.buildHeader(request);
    }

    /** The header signed over the given values (already joined in order) and the user's token. */
    public Element[] getSignedSoapRequestStr(String values) {
        return service.buildHeader(Md5Util.md5(values + PreferenceHelper.getInstance(context).getString("token", "")));
    }

    public RequestParams createRequestParams() {
        return new RequestParams();
    }

    /** The request's address with its parameters as query: url?a=1&b=2. */
    public String buildRequestUrl(String url, RequestParams params) {
        return url + "?" + params;
    }

}
