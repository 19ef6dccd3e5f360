/*
 * Builds SOAP transports and envelopes, then turns SOAP responses into JSON and from there into
 * typed objects, for subclasses that make network calls. The constructor loads mappers according
 * to a mode. A call runs from createRequest to createHttpRequest, and buildSoapEnvelope wraps the
 * header and body. After the call, the parse methods read either the SOAP header or the body into
 * a SoapObject, convert it to JSON with SoapJsonConverter and check a "code" property. The JSON
 * helpers go through the shared JsonMapperProvider and XStreamProvider instances, not through the
 * mapper fields.
 */
package com.renvenix.diagnose.module.base;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.Common.CommonConfig;
import app.config2.StringUtils2;
import com.renvenix.diagnose.utils.LauncHttpException;
import com.renvenix.framework.cache.converter.JsonMapperProvider;
import com.renvenix.framework.cache.converter.SoapJsonConverter;
import com.renvenix.framework.cache.converter.XStreamProvider;
import com.renvenix.framework.network.http.HttpClient;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.SoapTransport;
import com.renvenix.framework.printing.Logger;
import com.renvenix.physics.utils.LogUtils;
import com.thoughtworks.xstream.XStream;

import java.io.InputStream;

import org.codehaus.jackson.map.ObjectMapper;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;

/**
 * @ClassName: BaseRequestHelper
 * @Description: 实现网络请求
 */
public abstract class BaseRequestHelper {
    private final String TAG = BaseRequestHelper.class.getSimpleName();
    /**
     * Mode values are 1, 2 and 3. The constructor loads only Jackson for 1, only XStream for 2,
     * and both for any other value.
     */
    protected static final int MODE_JACKSON = 1;
    protected static final int MODE_XSTREAM = MODE_JACKSON + 1;
    protected static final int MODE_ALL = MODE_XSTREAM + 1;

    protected Context context;
    protected ObjectMapper jsonMapper;
    protected XStream xmlMapper;
    protected HttpClient requestManager;

    public BaseRequestHelper(Context mContext, int mode) {
        this.context = mContext;
        // The HTTP client is fetched whatever the mode; only the mapper fields depend on it, so
        // the mapper not chosen stays null.
        requestManager = HttpClient.getInstance(mContext);
        // 采用Jackson作为转换器
        if (mode == MODE_JACKSON) {
            jsonMapper = JsonMapperProvider.getInstance().getObjectMapper();

        } else if (mode == MODE_XSTREAM) {
            // 采用XStream作为转换器
            xmlMapper = XStreamProvider.getInstance().getXStream();

        } else {
            // 默认全创建
            jsonMapper = JsonMapperProvider.getInstance().getObjectMapper();
            xmlMapper = XStreamProvider.getInstance().getXStream();
        }
    }

    /**
     * Defaults to MODE_ALL, so both jsonMapper and xmlMapper are set.
     */
    public BaseRequestHelper(Context mContext) {
        this(mContext, MODE_ALL);
    }

    public SoapTransport createRequest(String url) {
        LogUtils.log(TAG, "url: " + url);
        url = url.split("\\?")[0];
        // 创建请求
        SoapTransport request = createHttpRequest(url, 30 * 1000);
        return request;
    }

    /**
     * 创建请求
     *
     * @param url     请求URL
     * @param timeout 请求时延
     */
    public SoapTransport createHttpRequest(String url, int timeout) {
        // 检查是否有网络
        boolean isNetworkAvailable = new CommonConfig().isNetworkAvailable();

        SoapTransport request = new SoapTransport(url, timeout);
        // The transport's debug flag is switched on only when Logger.isDebug() is true.
        if (Logger.isDebug()) {
            request.debug = true;
        }
        return request;
    }

    /**
     * 构造SOAP Envelope
     */
    public SoapSerializationEnvelope buildSoapEnvelope(Element[] eles,
                                                       SoapObject scor) {
        // SOAP 1.1 envelope in which the given elements become the outgoing header and scor the
        // outgoing body.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.headerOut = eles;
        envelope.bodyOut = scor;
        envelope.setOutputSoapObject(scor);
        return envelope;
    }

    /**
     * 功能描述：字符串转换实体
     */
    public <T> T fromJson(String json, Class<T> cls) {
        // Despite the JSON naming, this method, fromStream and toJson all go through the XStream
        // provider, not Jackson.
        return XStreamProvider.getInstance().deserialize(json,
                cls);
    }

    /**
     * 功能描述：输入流转换实体
     */
    public <T> T fromStream(InputStream inStream,
                            Class<T> cls) {
        return XStreamProvider.getInstance().deserialize(inStream,
                cls);
    }

    /**
     * 功能描述：实体转换字符串
     */
    public String toJson(Object obj) {
        return XStreamProvider.getInstance().serialize(obj);
    }

    /**
     * parseJson and writeJson use the Jackson-based JsonMapperProvider and may throw
     * HttpException; parseSoapResponseWithKeys ends in parseJson.
     */
    public <T> T parseJson(String json, Class<T> cls) throws HttpException {
        return JsonMapperProvider.getInstance().fromJson(json, cls);
    }

    public String writeJson(Object obj) throws HttpException {
        return JsonMapperProvider.getInstance().toJson(obj);
    }

    public <T> T parseSoapResponse(Class<T> cls, SoapSerializationEnvelope envelope)
            throws SoapFault, HttpException {
        // No keys are passed, so the array branch is never taken and the whole response gets the
        // plain conversion.
        return parseSoapResponseWithKeys(cls, envelope);
    }

    public <T> T parseSoapResponseWithKeys(Class<T> cls, SoapSerializationEnvelope envelope,
                                           String... keys) throws HttpException, SoapFault {
        SoapObject response = new SoapObject();
        Element[] eles = envelope.headerIn;
        // With a SOAP header the body is ignored and the response is built from the header alone:
        // code is the text under the first child of the first header element and msg the text
        // under its second, e.g. a header holding <code>0</code><msg>ok</msg> gives properties
        // code "0" and msg "ok".
        if (eles != null && eles.length > 0) {// 存在soapheader
            String code = String.valueOf(((Element) eles[0].getChild(0))
                    .getChild(0));
            String msg = String.valueOf(((Element) eles[0].getChild(1))
                    .getChild(0));
            PropertyInfo pi1 = new PropertyInfo();
            pi1.setType(SoapPrimitive.class);
            pi1.setName("code");
            pi1.setValue(code);
            response.addProperty(pi1);
            PropertyInfo pi2 = new PropertyInfo();
            pi2.setType(SoapPrimitive.class);
            pi2.setName("msg");
            pi2.setValue(msg);
            response.addProperty(pi2);
        } else {// 不存在soapheader
            // Without a header the body's response is used; if there is none, the empty SoapObject
            // created above is converted instead.
            if (envelope != null && envelope.getResponse() != null) {
                response = (SoapObject) envelope.getResponse();
            }
        }
        // 解析，当返回数据中存在数据集合时，采用使用Key值解析的方式
        String result = "";
        boolean isArray = false;
        // Only the key "productDTOs" switches to the key-based conversion used for data
        // collections; any other key list gets the plain conversion.
        for (String k : keys) {
            if (k.equals("productDTOs")) {
                isArray = true;
                break;
            }
        }
        if (isArray) {
            result = SoapJsonConverter.getInstance().toJson(response, cls,
                    keys);
        } else {
            result = SoapJsonConverter.getInstance().toJson(response);
        }
        LogUtils.log("SoapJson", "json:" + result);
        // An empty JSON string returns null before the code check, so an empty result never raises
        // the expired-login exception.
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        String t = "";
        if (response.hasProperty("code")) {
            t = response.getPropertyAsString("code");
        }
        // A code of exactly "-1" is thrown as LauncHttpException before any parsing; any other
        // code, or none at all, lets the JSON be parsed into cls.
        if (!StringUtils2.isEmpty(t) && t.equals("-1")) {
            throw new LauncHttpException(-1,
                    "User expired, please re login");
        }
        return parseJson(result, cls);
    }

    /**
     * Same flow as parseSoapResponseWithKeys, except that "diagSoftBaseInfoList" also selects the
     * key-based conversion and the JSON string itself is returned rather than parsed.
     */
    public String parseSoapResponseAsString(Class cls, SoapSerializationEnvelope envelope,
                                            String... keys) throws SoapFault, HttpException {
        SoapObject response = new SoapObject();
        Element[] eles = envelope.headerIn;
        if (eles != null && eles.length > 0) {// 存在soapheader
            String code = String.valueOf(((Element) eles[0].getChild(0)).getChild(0));
            String msg = String.valueOf(((Element) eles[0].getChild(1)).getChild(0));
            PropertyInfo pi1 = new PropertyInfo();
            pi1.setType(SoapPrimitive.class);
            pi1.setName("code");
            pi1.setValue(code);
            response.addProperty(pi1);
            PropertyInfo pi2 = new PropertyInfo();
            pi2.setType(SoapPrimitive.class);
            pi2.setName("msg");
            pi2.setValue(msg);
            response.addProperty(pi2);
        } else {// 不存在soapheader
            if (envelope != null && envelope.getResponse() != null) {
                response = (SoapObject) envelope.getResponse();
            }
        }
        // 解析，当返回数据中存在数据集合时，采用使用Key值解析的方式
        String result = "";
        boolean isArray = false;
        for (String k : keys) {
            if (k.equals("productDTOs") || k.equals("diagSoftBaseInfoList")) {
                isArray = true;
                break;
            }
        }
        if (isArray) {
            result = SoapJsonConverter.getInstance().toJson(response, cls,
                    keys);
        } else {
            result = SoapJsonConverter.getInstance().toJson(response);
        }
        // As above, empty JSON returns null ahead of the code check.
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        // As in parseSoapResponseWithKeys, "code" is read only when the property is present.
        String t = "";
        if (response.hasProperty("code")) {
            t = response.getPropertyAsString("code");
        }
        if (!StringUtils2
                .isEmpty(t) && t.equals("-1")) {
            throw new LauncHttpException(-1,
                    "User expired, please re login");
        }
        return result;
    }
}
