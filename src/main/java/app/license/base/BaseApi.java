/*
 * Base for API classes that send SOAP requests and turn the replies into objects. A subclass opens
 * a transport with newRequest, which strips the query and passes 30000 as connectTimeout. It wraps
 * its request with createSoapEnvelope and makes the call. It then hands the filled envelope to
 * parseSoap, parseSoapList or soapToJson. These build a SoapObject from the reply header or body,
 * convert it to JSON through SoapJsonConverter, throw a "User expired" exception when the code is
 * "-1", and either parse the JSON with fromJson or return it. The JSON and XML helpers work
 * through the provider singletons, while the jsonMapper and xmlMapper fields are filled according
 * to the constructor's type.
 */
package app.license.base;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.utils.LauncHttpException;
import com.renvenix.framework.network.http.HttpException;
import com.thoughtworks.xstream.XStream;
import com.evratix.common.utils.MLog;

import app.config2.StringUtils2;
import com.renvenix.framework.cache.converter.JsonMapperProvider;
import com.renvenix.framework.cache.converter.SoapJsonConverter;
import com.renvenix.framework.cache.converter.XStreamProvider;
import com.renvenix.framework.network.http.HttpClient;
import com.renvenix.framework.network.http.SoapTransport;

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
 * @category 所有Api基类，提供所有Api公共函数
 */
public abstract class BaseApi {
    /**
     * Log tag used by newRequest when it logs the URL.
     */
    private final String tag = BaseApi.class.getSimpleName();
    /**
     * 全局Context
     */
    public Context context;
    /**
     * Shared instance from HttpClient.getInstance(context), set on every constructor path;
     * CommonApi's GET and POST helpers send through it.
     */
    public HttpClient httpClient;

    /**
     * 输出JSON数据
     */
    public ObjectMapper jsonMapper;
    /**
     * 输出XML数据
     */
    public XStream xmlMapper;


    /**
     * These select which mappers the two-argument constructor fills: TYPE_JSON sets only
     * jsonMapper and TYPE_XML only xmlMapper, leaving the other field null, while TYPE_ALL or any
     * other value sets both.
     */
    public static final int TYPE_JSON = 1;
    public static final int TYPE_XML = 2;
    public static final int TYPE_ALL = 3;

    /**
     * Defaults to TYPE_ALL, so both jsonMapper and xmlMapper are set.
     */
    public BaseApi(Context context) {
        this(context, TYPE_ALL);
    }

    public BaseApi(Context context, int type) {
        this.context = context;
        this.httpClient = HttpClient.getInstance(context);
        switch (type) {
            case TYPE_JSON:
                this.jsonMapper = JsonMapperProvider.getInstance().getObjectMapper();
                break;
            case TYPE_XML:
                this.xmlMapper = XStreamProvider.getInstance().getXStream();
                break;
            // Reached by TYPE_ALL and by any unrecognised type value.
            default: {
                this.jsonMapper = JsonMapperProvider.getInstance().getObjectMapper();
                this.xmlMapper = XStreamProvider.getInstance().getXStream();
                break;
            }
        }
    }

    /**
     * 将对象转化为JSON
     */
    public String toJson(Object object) throws HttpException {
        // Goes to the provider singleton rather than the jsonMapper field, so it works whatever
        // type was given to the constructor.
        return JsonMapperProvider.getInstance().toJson(object);
    }

    public String toXml(Object object) {
        return XStreamProvider.getInstance().serialize(object);
    }

    /**
     * 新建并初始化HttpRequest
     *
     * @category 去掉URL中的参数部分，连接超时时间30秒
     */
    public SoapTransport newRequest(String url) {
        // The full URL is logged with its query, before the query is cut off.
        MLog.e(tag, "url: " + url);

        return newRequestWithTimeout(
                url.split("\\?")[0], 30 * 1000);
    }

    /**
     * 新建并初始化HttpRequest
     */
    public SoapTransport newRequestWithTimeout(String url, int connectTimeout) {
        SoapTransport httpRequest = new SoapTransport(url, connectTimeout);
        // The transport's debug flag follows the global MLog switch.
        if (MLog.isDebug) {
            httpRequest.debug = true;
        }
        return httpRequest;
    }

    public SoapSerializationEnvelope createSoapEnvelope(final Element[] elements, final SoapObject request) {
        // Builds a SOAP 1.1 envelope with the given header elements and the request as its body;
        // after the transport call fills it in, it is read by parseSoap, parseSoapList or
        // soapToJson.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.headerOut = elements;
        envelope.bodyOut = request;
        envelope.setOutputSoapObject(request);
        return envelope;
    }

    /**
     * 将JSON转化为指定类型的对象
     */
    public <T> T fromJson(String json, Class<T> type) throws HttpException {
        return JsonMapperProvider.getInstance().fromJson(json, type);
    }

    /**
     * No array names are passed, so parseSoapList always takes the plain conversion path from
     * here.
     */
    public <T> T parseSoap(Class<T> clazz, SoapSerializationEnvelope envelope)
            throws SoapFault, HttpException {
        return parseSoapList(clazz, envelope);
    }

    public <T> T parseSoapList(Class<T> clazz, SoapSerializationEnvelope envelope, String... arrays)
            throws HttpException, SoapFault {

        String json;

        SoapObject result = new SoapObject();

        // When the reply has SOAP headers, the result is built from the first header instead of
        // the body: the first child's first child becomes "code" and the second child's first
        // child becomes "msg". Otherwise the response body is used, and if both are absent the
        // result stays an empty SoapObject.
        if (envelope.headerIn != null && envelope.headerIn.length > 0) {
            String code = String.valueOf(((Element) envelope.headerIn[0].getChild(0)).getChild(0));
            String msg = String.valueOf(((Element) envelope.headerIn[0].getChild(1)).getChild(0));
            PropertyInfo info = new PropertyInfo();
            info.setType(SoapPrimitive.class);
            info.setName("code");
            info.setValue(code);
            result.addProperty(info);

            info = new PropertyInfo();
            info.setType(SoapPrimitive.class);
            info.setName("msg");
            info.setValue(msg);
            result.addProperty(info);
        } else if (envelope.getResponse() != null) {
            result = (SoapObject) envelope.getResponse();
        }
        // Field-aware conversion with clazz and arrays is chosen only when "productDTOs" is among
        // the array names; e.g. {"productDTOs"} takes the first branch, while {} or {"items"} take
        // the plain toJson(result).
        boolean isList = false;
        for (String name : arrays) {
            if (name.equals("productDTOs")) {
                isList = true;
                break;
            }
        }
        if (isList) {
            json = SoapJsonConverter.getInstance().toJson(result, clazz, arrays);
        } else {
            json = SoapJsonConverter.getInstance().toJson(result);
        }
        MLog.e("jsonlog", "json:" + json);
        // Empty or null JSON returns null before the code is checked, so no expiry exception is
        // raised in that case.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        String code = "";
        if (result.hasProperty("code")) {
            code = result.getPropertyAsString("code");
        }
        // Only a code of exactly "-1" becomes a LauncHttpException with code -1; any other code,
        // or none, goes on to fromJson.
        if (!StringUtils2.isEmpty(code) && code.equals("-1")) {
            throw new LauncHttpException(-1, "User expired, please re login");
        }
        return fromJson(json, clazz);
    }

    /**
     * Uses the same extraction and expiry check as parseSoapList but returns the JSON text itself;
     * clazz is used only on the list path, which here is also taken for "diagSoftBaseInfoList".
     */
    public String soapToJson(Class clazz, SoapSerializationEnvelope envelope, String... arrays)
            throws SoapFault, HttpException {

        String json;

        SoapObject result = new SoapObject();

        if (envelope.headerIn != null && envelope.headerIn.length > 0) {
            String code = String.valueOf(((Element) envelope.headerIn[0].getChild(0)).getChild(0));
            String msg = String.valueOf(((Element) envelope.headerIn[0].getChild(1)).getChild(0));
            PropertyInfo info = new PropertyInfo();
            info.setType(SoapPrimitive.class);
            info.setName("code");
            info.setValue(code);
            result.addProperty(info);

            info = new PropertyInfo();
            info.setType(SoapPrimitive.class);
            info.setName("msg");
            info.setValue(msg);
            result.addProperty(info);
        } else if (envelope.getResponse() != null) {
            result = (SoapObject) envelope.getResponse();
        }
        boolean isList = false;
        for (String name : arrays) {
            if (name.equals("productDTOs") || name.equals("diagSoftBaseInfoList")) {
                isList = true;
                break;
            }
        }
        if (isList) {
            json = SoapJsonConverter.getInstance().toJson(result, clazz, arrays);
        } else {
            json = SoapJsonConverter.getInstance().toJson(result);
        }
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // As in parseSoapList, "code" is read only when the property is present.
        String code = "";
        if (result.hasProperty("code")) {
            code = result.getPropertyAsString("code");
        }
        if (!StringUtils2.isEmpty(code) && code.equals("-1")) {
            throw new LauncHttpException(-1, "User expired, please re login");
        }

        return json;
    }

    /**
     * Both XML readers go through the XStream provider singleton, whatever the xmlMapper field
     * holds.
     */
    public <T> T fromXmlStream(final InputStream in, Class<T> clazz) {

        return XStreamProvider.getInstance().deserialize(in, clazz);

    }

    public <T> T fromXml(String xml, Class<T> clazz) {
        return XStreamProvider.getInstance().deserialize(xml, clazz);
    }
}
