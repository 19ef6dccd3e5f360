/*
 * Requests diagnostic license data from a remote license service and wraps each reply in a
 * LicenseNewBean, with one method per license kind. The DB and car-model methods read user_id and
 * token from preferences, sign their parameters with SignUtils.signWithToken and post form fields
 * through HttpClient. The diag2 and TC methods call OkGo synchronously and read the result code
 * and text from response headers. Each method reports a rejected reply or a caught exception to
 * StatisticsUtils and returns the bean, or null when no bean was built. No method throws, so
 * callers must check for null and then check getCode().
 */
package app.diagnose.edge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.upgrade.model.LicenseNewBean;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.diagnose.Common.LocaleUtil;
import app.license.base.BaseCloudService;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.diag.datastream.DeviceTypeUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import app.config2.SignUtils;

/**
 * 描述：云端请求 获取license
 */
@SuppressWarnings("deprecation")
public class LicenseRequester extends BaseCloudService {

    private final int timeoutMillis = 20000;
    private boolean retried = false;

    public LicenseRequester(Context mContext) {
        super(mContext);
    }

    /**
     * 获取诊断DB license信息
     */
    public LicenseNewBean getDLicense(String serialNo, String versionNo, String carModel) {
        // The config lookup runs before the request; an HttpException from it is only printed, and
        // the license request goes ahead anyway.
        try {
            getConfigValue("getEz4DLicence");
        } catch (HttpException e) {
            e.printStackTrace();
        }
        String url = "https://license.vendor.example/api/api/encryptInfo/v1/getDLicence?";
        // Both values come from shared preferences; user_id is sent as cc, and token is used only
        // as the signing key and is never sent as a field.
        String user_id = PreferenceHelper.getInstance(mContext).getString("user_id");
        String token = PreferenceHelper.getInstance(mContext).getString("token");
        // Stays null when the reply is empty or an exception is thrown before parsing, so null
        // means that no reply was parsed.
        LicenseNewBean d1Bean = null;
        try {
            RequestParams dparams = new RequestParams();
            dparams.put("serialNo", serialNo);
            // autoCode is URL-encoded here and again in the sign map, so the signature covers the
            // same encoded text that is sent.
            dparams.put("autoCode", URLEncoder.encode(carModel, "utf-8"));
            dparams.put("versionNo", versionNo);
            dparams.put("clientType", "ANDROID");
            dparams.put("cc", user_id);
            //sign
            Map<String, String> signMap = new HashMap<>();
            signMap.put("serialNo", serialNo);
            signMap.put("autoCode", URLEncoder.encode(carModel, "utf-8"));
            signMap.put("versionNo", versionNo);
            signMap.put("clientType", "ANDROID");
            signMap.put("cc", user_id);

            // The sign map mirrors the five request fields without sign itself. Any field added to
            // dparams must also go into signMap, or the signature will not match what the server
            // receives.
            String sign = SignUtils.signWithToken(token, signMap);
            dparams.put("sign", sign);
            MLog.e("ykw", "dparams=" + url + "?" + dparams.toString());
            String djson = HttpClient.post(url, dparams);
            MLog.e("ykw", "getDLicense json=" + djson);
            if (!TextUtils.isEmpty(djson)) {
                d1Bean = new LicenseNewBean();
                JSONObject json = new JSONObject(djson);
                // optInt gives 0 when code is missing or not numeric, and 0 is the success value
                // tested below, so a reply with no code counts as success.
                d1Bean.setCode(json.optInt("code"));
                JSONObject dataobj = json.optJSONObject("data");
                // dLicense is set only for a non-empty data object; for a missing data field or {}
                // the bean keeps its code and leaves dLicense unset.
                if (dataobj != null && !dataobj.toString().equals("") && !dataobj.toString().equals("{}")) {
                    HashMap<String, String> dTemp = new HashMap<>();
                    Iterator<String> dkeys = dataobj.keys();
                    while (dkeys.hasNext()) {
                        String key = dkeys.next();
                        // optString turns a nested object or array into its JSON text, so every
                        // value in dLicense is a flat string.
                        String value = dataobj.optString(key);
                        dTemp.put(key, value);
                    }
                    d1Bean.dLicense = dTemp;
                }
                // A parsed reply with a nonzero code is reported with the full request and reply
                // text but is still returned, so the caller sees the code.
                if (d1Bean.getCode() != 0) {
                    MessageBean ms = new MessageBean();
                    ms.setErrorMsg("dparams=" + url + "?" + dparams.toString() + " json = " + djson);
                    StatisticsUtils.click("key_dlicense_failed",ms);
                }
            } else {
                // An empty reply is reported under the same key as a rejected one, and null is
                // returned.
                MessageBean ms = new MessageBean();
                ms.setErrorMsg(
                        "dparams=" + url + "?" + dparams.toString() + " json = " + djson);
                StatisticsUtils.click("key_dlicense_failed",ms);
            }

        } catch (Exception es) {
            // A JSON parse failure or encoding error ends up here; d1Bean may already hold the
            // code when parsing failed partway.
            es.printStackTrace();
            MessageBean ms = new MessageBean();
            ms.setErrorMsg(
                    "dparams=" + url + "?" + (requestParams != null ? requestParams.toString() : "")
                            + " error = " + es.toString());
            StatisticsUtils.click("key_dlicense_failed",ms);
        }
        return d1Bean;
    }

    /**
     * 获取HML诊断DB license信息
     */
    public LicenseNewBean getHmlDLicense(String serialNo, String versionNo, String carModel) {
        LicenseNewBean d1Bean = null;
        String url = "";
        // The serial number sent and signed is ApplicationConfig.realSn; the serialNo argument is
        // not read by this method.
        String realSn = ApplicationConfig.realSn;
        String user_id = PreferenceHelper.getInstance(mContext).getString("user_id");
        String token = PreferenceHelper.getInstance(mContext).getString("token");
        try {
            url = "https://license.vendor.example/api/api/zyOnline/getHMLDLicence";
            RequestParams dparams = new RequestParams();
            dparams.put("serialNo", realSn);
            dparams.put("autoCode", URLEncoder.encode(carModel, "utf-8"));
            dparams.put("versionNo", versionNo);
            dparams.put("clientType", "ANDROID");
            dparams.put("cc", user_id);
            //sign
            Map<String, String> signMap = new HashMap<>();
            signMap.put("serialNo", realSn);
            signMap.put("autoCode", URLEncoder.encode(carModel, "utf-8"));
            signMap.put("versionNo", versionNo);
            signMap.put("clientType", "ANDROID");
            signMap.put("cc", user_id);

            String sign = SignUtils.signWithToken(token, signMap);
            dparams.put("sign", sign);
            MLog.e("ykw", "dparams=" + url + "?" + dparams.toString());
            String djson = HttpClient.post(url, dparams);
            MLog.e("ykw", "getDLicense json=" + djson);
            // Unlike getDLicense, an empty reply here is not reported and simply returns null.
            if (!TextUtils.isEmpty(djson)) {
                d1Bean = new LicenseNewBean();
                JSONObject json = new JSONObject(djson);
                d1Bean.setCode(json.optInt("code"));
                JSONObject dataobj = json.optJSONObject("data");
                if (dataobj != null && !dataobj.toString().equals("") && !dataobj.toString().equals("{}")) {
                    HashMap<String, String> dTemp = new HashMap<>();
                    Iterator<String> dkeys = dataobj.keys();
                    while (dkeys.hasNext()) {
                        String key = dkeys.next();
                        String value = dataobj.optString(key);
                        dTemp.put(key, value);
                    }
                    d1Bean.dLicense = dTemp;
                }
                if (d1Bean.getCode() != 0) {
                    MessageBean ms = new MessageBean();
                    ms.setErrorMsg("dparams=" + url + "?" + dparams.toString() + " json = " + djson);
                    // Failures of this request are counted under their own key, apart from the
                    // plain DB license.
                    StatisticsUtils.click("key_hml_dlicense_failed",ms);
                }
            }

        } catch (Exception es) {
            MessageBean ms = new MessageBean();
            ms.setErrorMsg(
                    "dparams=" + url + "?" + (requestParams != null ? requestParams.toString() : "")
                            + " error = " + es.toString());
            StatisticsUtils.click("key_hml_dlicense_failed",ms);
            es.printStackTrace();
        }
        return d1Bean;
    }

    /**
     * 获取 diag2 诊断 license
     *
     * @param random 可为空
     */
    public LicenseNewBean getDiag2BigLicense(String serialNo, String version, String random, String softPackId, String licenseLocal, String softPackageId) {
        String realSn = ApplicationConfig.realSn;
        final String url = "https://license.vendor.example/api/api/encryptInfo/getNewDiag2BigLicense?";
        LicenseNewBean licenseNewBean = null;
        try {
            Map<String, String> params = new HashMap<>();
            params.put("autoCode", softPackageId);
            // Sends only the text after the first 442 characters. A shorter licenseLocal throws
            // StringIndexOutOfBoundsException, which the catch reports, and the method returns
            // null.
            params.put("diagSoftLicense", licenseLocal.substring(442));
            // random is left out of the query entirely when null, as the parameter note allows.
            if (random != null) {
                params.put("random", random);
            }
            params.put("clientType", "ANDROID");
            params.put("serialNo", realSn);
            // Every V is removed, so "V1.02" is sent as "1.02".
            params.put("version", version.replace("V", ""));
            params.put("softPackId", softPackId);
            params.put("lanId",LocaleUtil.getLanguageId());
            // execute() blocks the calling thread until the reply arrives. The URL already ends
            // with ?, and OkGo appends the map as query parameters.
            Response response = OkGo.get(url).params(params).execute();
            if (response != null) {

                licenseNewBean = new LicenseNewBean();

                Log.v("xlc", response.request().url().url().toString());
                // The result code is read from a response header, not from the body. A missing
                // header defaults to "0", which reads as success, and a non-numeric header makes
                // Integer.valueOf throw into the catch.
                String result_code = response.header("code", "0");
                licenseNewBean.setCode(Integer.valueOf(result_code));

                String text = response.header("text", "0");
                licenseNewBean.setMessage(text);

                ResponseBody body = response.body();
                if (body != null) {

                    // Reads the body in 1000-byte chunks until read returns -1. baos.toString()
                    // then decodes the bytes with the platform default charset.
                    InputStream inputStream = body.byteStream();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream(1000);
                    byte[] byteT = new byte[1000];
                    int bytes = -1;
                    while ((bytes = inputStream.read(byteT)) != -1) {
                        baos.write(byteT, 0, bytes);
                    }

                    inputStream.close();
                    baos.close();

                    String re = baos.toString();
                    JSONObject jsonObjectTemp = new JSONObject(re);
                    // getString throws when data is missing. The catch then reports it, but the
                    // bean already built is still returned with its code and message and no data.
                    licenseNewBean.setData(jsonObjectTemp.getString("data"));
                    Log.v("xlc", licenseNewBean.getData());

                    Log.v("xlc", licenseNewBean.toString());
                }
            }

        } catch (Exception es) {
            es.printStackTrace();
            MessageBean ms = new MessageBean();
            ms.setErrorMsg(
                    "diag2 请求lincense 失败  dparams=" + url + "?" + (requestParams != null ? requestParams.toString() : "")
                            + " error = " + es.toString());
            StatisticsUtils.click("key_license_failed",ms);
            MLog.e("ykw",
                    "diag2 请求lincense 失败  dparams=" + url + "?"  + (requestParams != null ? requestParams.toString() : "")
                            + " error = " + es.toString());

        }
        return licenseNewBean;
    }

    /**
     * 获取 TC 诊断 license
     */
    public LicenseNewBean getAppTcDiagLicense(String serialNo, String softPackageID, String versionNo) {

        // Unlike getDiag2BigLicense, this request sends the caller's serialNo and not
        // ApplicationConfig.realSn.
        final String url = "https://license.vendor.example/api/api/encryptInfo/getAppTcNewDiagLicence";
        LicenseNewBean licenseNewBean = null;
        try {
            Map<String, String> params = new HashMap<>();
            params.put("autoCode", softPackageID);
            // lanIds and softLanIds both take the same current language id.
            params.put("lanIds", LocaleUtil.getLanguageId());
            params.put("serialNo", serialNo);
            params.put("softLanIds", LocaleUtil.getLanguageId());
            params.put("versionNo", versionNo);

            // The parameters go as a JSON body built by Gson, and the user token goes in a token
            // header, so no signature is computed.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
            Response response = OkGo.post(url)
                    .upRequestBody(requestBody)
                    .headers("token", ApplicationConfig.getUserToken())
                    .execute();
            if (response != null) {

                licenseNewBean = new LicenseNewBean();

                Log.v("xlc", response.request().url().url().toString());
                // Code and text come from headers, as in getDiag2BigLicense, with the same "0"
                // default when a header is absent.
                String result_code = response.header("code", "0");
                licenseNewBean.setCode(Integer.valueOf(result_code));

                String text = response.header("text", "0");
                licenseNewBean.setMessage(text);

                ResponseBody body = response.body();
                if (body != null) {

                    InputStream inputStream = body.byteStream();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream(1000);
                    byte[] byteT = new byte[1000];
                    int bytes = -1;
                    while ((bytes = inputStream.read(byteT)) != -1) {
                        baos.write(byteT, 0, bytes);
                    }

                    inputStream.close();
                    baos.close();

                    String re = baos.toString();
                    JSONObject jsonObjectTemp = new JSONObject(re);
                    // The license payload is read from the result field, not data. If it is
                    // missing, the bean is returned with code and message only, after the failure
                    // is reported.
                    licenseNewBean.setData(jsonObjectTemp.getString("result"));
                }
            }
        } catch (Exception es) {
            es.printStackTrace();
            MessageBean ms = new MessageBean();
            ms.setErrorMsg(
                    "请求lincense 失败  dparams=" + url + "?" + (requestParams != null ? requestParams.toString() : "")
                            + " error = " + es.toString());
            StatisticsUtils.click("key_license_failed",ms);
        }
        return licenseNewBean;
    }

    /**
     * 获取车型诊断 license
     */
    public LicenseNewBean getNewLicense(String serialNo, String versionNo, String carModel, String diagSoftLicense, String diagSoftLicenseLeng) {
        try {
            getConfigValue("getEz4NewLicence");
        } catch (HttpException e) {
            e.printStackTrace();
        }
        String url;
        // Type-7 devices use the diag2 big-license endpoint and all others the Ez4 one. Both
        // receive the same signed form fields.
        if (DeviceTypeUtils.isType7Device()) {
            url = "https://license.vendor.example/api/api/encryptInfo/getDiag2BigLicense?";
        } else {
            url = "https://license.vendor.example/api/api/encryptInfo/v1/getEz4NewLicence?";
        }
        String user_id = PreferenceHelper.getInstance(mContext).getString("user_id");
        String token = PreferenceHelper.getInstance(mContext).getString("token");
        LicenseNewBean licenseNewBean = null;
        try {
            RequestParams params = new RequestParams();
            params.put("serialNo", serialNo);
            params.put("carModel", URLEncoder.encode(carModel, "utf-8"));
            params.put("versionNo", versionNo);
            // diagSoftLicense and diagSoftLicenseLeng are sent and signed exactly as given. Unlike
            // getDiag2BigLicense, no prefix is stripped here.
            params.put("diagSoftLicense", diagSoftLicense);
            params.put("diagSoftLicenseLeng", diagSoftLicenseLeng);
            params.put("cc", user_id);
            //sign
            Map<String, String> signMap = new HashMap<>();
            signMap.put("serialNo", serialNo);
            signMap.put("carModel", URLEncoder.encode(carModel, "utf-8"));
            signMap.put("versionNo", versionNo);
            signMap.put("diagSoftLicense", diagSoftLicense);
            signMap.put("diagSoftLicenseLeng", diagSoftLicenseLeng);
            signMap.put("cc", user_id);
            // As in getDLicense, every field in params except sign is also in signMap, and the two
            // sets must be kept in step.
            String sign = SignUtils.signWithToken(token, signMap);
            params.put("sign", sign);
            MLog.e("ykw", "params=" + url + "?" + params.toString());
            String json = HttpClient.post(url, params);
            MLog.e("ykw", "getNewLicense json=" + json);
            // Here the whole reply is mapped by the inherited fromJson, not field by field. An
            // empty reply gives null without parsing.
            licenseNewBean = TextUtils.isEmpty(json) ? null : fromJson(json, LicenseNewBean.class);
            // One report covers an empty reply, a reply that did not map and a nonzero code. The
            // bean, if any, is still returned.
            if (TextUtils.isEmpty(json) || licenseNewBean == null || licenseNewBean.getCode() != 0) {
                MessageBean ms = new MessageBean();
                ms.setErrorMsg(
                        "dparams=" + url + "?" + params.toString() + " json = " + json);
                StatisticsUtils.click("key_license_failed",ms);
            }

        } catch (Exception es) {
            es.printStackTrace();
            MessageBean ms = new MessageBean();
            ms.setErrorMsg(
                    "dparams=" + url + "?" + (requestParams != null ? requestParams.toString() : "")
                            + " error = " + es.toString());
            StatisticsUtils.click("key_license_failed",ms);
        }
        return licenseNewBean;
    }

    /**
     * 获取小包诊断 license
     */
    public LicenseNewBean getSmallLicense(String serialNo, String softPackageID, String version,String lanId) {
        LicenseNewBean licenseNewBean = null;
        String url = "";
        String realSn = ApplicationConfig.realSn;
        // The icon lookup runs outside the try, but it is dereferenced inside it. A package id
        // with no icon therefore gives a NullPointerException that the catch reports, and the
        // method returns null.
        CarIcon icon = CarIconManager.getInstance(ApplicationConfig.context).getCarIcon(softPackageID);
        try {
            url = "https://license.vendor.example/api/api/encryptInfo/getNewSmallLicense";
            RequestParams dparams = new RequestParams();
            dparams.put("serialNo", realSn);
            // autoCode comes from the icon's own package id, and softPackageID is used only to
            // find the icon. The serialNo argument is not read, and realSn is sent instead.
            dparams.put("autoCode", icon.getSoftPackageId());
            dparams.put("lanId", lanId);
            dparams.put("clientType", "ANDROID");
            // No signature or user id is attached to this request, and version is sent without its
            // V, as zyVersion.
            dparams.put("zyVersion", version.replace("V", ""));

            MLog.e("ykw", "dparams=" + url + "?" + dparams.toString());
            String djson = HttpClient.post(url, dparams);

            if (!TextUtils.isEmpty(djson)) {
                licenseNewBean = new LicenseNewBean();
                JSONObject json = new JSONObject(djson);
                licenseNewBean.setCode(json.optInt("code"));
                // optString stores an empty string when data is missing, so a successful bean may
                // carry empty data.
                licenseNewBean.data = json.optString("data");
                if (licenseNewBean.getCode() != 0) {
                    MessageBean ms = new MessageBean();
                    ms.setErrorMsg("dparams=" + url + "?" + dparams.toString() + " json = " + djson);
                    // Rejected and empty replies are counted under the small-license key, while
                    // exceptions below use the general key_license_failed.
                    StatisticsUtils.click("key_license_small_failed",ms);
                }
            } else {
                MessageBean ms = new MessageBean();
                ms.setErrorMsg(
                        "dparams=" + url + "?" + dparams.toString() + " json = " + djson);
                StatisticsUtils.click("key_license_small_failed",ms);
            }

        } catch (Exception es) {
            es.printStackTrace();
            MessageBean ms = new MessageBean();
            ms.setErrorMsg(
                    "请求小lincense 失败  dparams=" + url + "?" + (requestParams != null ? requestParams.toString() : "")
                            + " error = " + es.toString());
            StatisticsUtils.click("key_license_failed",ms);
        }
        return licenseNewBean;
    }



}
