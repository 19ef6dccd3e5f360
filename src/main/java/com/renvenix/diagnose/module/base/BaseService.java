package com.renvenix.diagnose.module.base;

import android.content.Context;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpClient;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.SoapTransport;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

import java.util.HashMap;
import java.util.Map;

import app.config2.SignUtils;

/**
 * Base of the diagnosis module's cloud services (SOAP and JSON): service addresses come from the configuration
 * (a setting per key), SOAP calls carry a header signed with the user's token.
 */
public class BaseService extends CommonRequest {
    protected final Context mContext;
    /** The one HTTP client, under each name the services use it by. */
    protected final HttpClient httpClient, CloudHttpClient, JsonHttpClient, LicenseHttpClient, HttpClient;

    public BaseService(Context context) {
        super(context);
        mContext = context;
        httpClient = CloudHttpClient = JsonHttpClient = LicenseHttpClient = HttpClient = requestManager;
    }

    /** The configured value (a service address) for the key; "" when none is set. */
    public String getConfigValue(String key) throws HttpException {
        return PreferenceHelper.getInstance(context).getString(key, "");
    }

    public SafeSoapObject createSoapObject(String method) {
        return new SafeSoapObject("", method);
    }

    /**
     * The SOAP header: authenticate{cc: user id, sign: MD5 of the request's simple values in key order and the token}.
     */
    public Element[] buildHeader(SoapObject rpc) {
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < rpc.getPropertyCount(); i++) {
            Object value = rpc.getProperty(i);
            if (!(value instanceof SoapObject)) values.put(rpc.getPropertyInfo(i).name, String.valueOf(value));
        }
        return buildHeader(SignUtils.signValues(values, PreferenceHelper.getInstance(context).getString("token", "")));
    }

    /** The SOAP header carrying the user id and the given signature. */
    public Element[] buildHeader(String sign) {
        Element auth = new Element().createElement("", "authenticate");
        String[][] children = {{"cc", PreferenceHelper.getInstance(context).getString("user_id", "")}, {"sign", sign}};
        for (String[] child : children) {
            Element e = new Element().createElement("", child[0]);
            e.addChild(Node.TEXT, child[1]);
            auth.addChild(Node.ELEMENT, e);
        }
        return new Element[]{auth};
    }

}
