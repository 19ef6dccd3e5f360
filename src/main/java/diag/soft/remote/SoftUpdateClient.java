/*
 * Wraps the cloud calls used to check for diagnostic software, firmware, bin file and public
 * software versions, and to log download progress. Most methods build a SoapRequest, send it
 * through the inherited SOAP helpers to a URL looked up with getConfigValue, and map the envelope
 * into a response bean. Two methods instead sign the request values with the stored token and post
 * them as JSON through OkHttp to paths under the Retrofit base URL. Error handling differs by
 * method: some wrap transport and XML errors in HttpException, several catch every Exception and
 * return null or a partial result, and queryLatestDiagSoftsForEzDiag lets its exceptions reach the
 * caller.
 */
package diag.soft.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.model.DivisionSoftDto;
import com.renvenix.diagnose.module.diagnose.model.LatestDivisionSoftsResponse;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.model.LatestBTFirwareResponse;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.diagnose.module.upgrade.model.SoftMaxVersionDTO;
import com.renvenix.diagnose.module.upgrade.model.SoftMaxVersionResult;
import com.renvenix.feedback.model.SoftMaxVersionResponse;
import com.renvenix.framework.network.http.HttpException;
import com.google.gson.Gson;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.bean.LatestPublicSoftsResponse;
import com.evratix.common.bean.ResetPackageBean;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.StringUtils;
import com.evratix.common.dagger.module.HttpClientModule;

import app.license.base.BaseCloudService;
import app.license.base.SoapRequest;
import app.printer2.SignUtils;

import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.common.settings.UrlConstants;
import app.core.link.ConnectionManager;
import app.lib.link.firmware.FirmwareUpgrader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class SoftUpdateClient extends BaseCloudService {
    /**
     * Passed to newRequestWithTimeout for each SOAP call. The OkHttp calls build a fresh
     * OkHttpClient with its own defaults and do not use it.
     */
    private final int timeOut = 10000;
    private String defaultLanId;

    public SoftUpdateClient(Context context) {
        super(context);
        // Only queryLatestDiagSoftsForEzDiag sends this field as defaultLanId. The other methods
        // take a parameter of the same name that shadows it.
        defaultLanId = "1001";
    }

    /**
     * Builds a LatestDiagSoftsResponse from the JSON made by soapToJson and never returns null.
     * Any exception lands in the empty catch and returns the object as filled so far. The list is
     * attached only after the whole array is read, so a failure on one entry drops every entry.
     */
    private LatestDiagSoftsResponse parseDiagSoftsJson(String value) {
        LatestDiagSoftsResponse latestDiagSoftsResponse = new LatestDiagSoftsResponse();
        try {
            JSONObject jsonObject = new JSONObject(value);
            // optString gives an empty string for a missing code, and parseInt of an empty string
            // throws. A reply without a code therefore ends up with neither message nor list.
            latestDiagSoftsResponse.setCode(Integer.parseInt(jsonObject.optString("code")));
            latestDiagSoftsResponse.setMessage(jsonObject.optString("message"));
            JSONArray softArray = jsonObject.optJSONArray("x431PadSoftList");
            // A missing or empty x431PadSoftList skips setX431PadSoftList entirely instead of
            // setting an empty list.
            if (softArray != null && softArray.length() > 0) {
                List softList = new ArrayList();
                for (int i = 0; i < softArray.length(); i++) {
                    JSONObject softObject = softArray.optJSONObject(i);
                    X431PadDtoSoft x431PadDtoSoft = new X431PadDtoSoft();
                    x431PadDtoSoft.setDiagVehicleType(softObject.optString("diagVehicleType"));
                    // value is reused as scratch. The numeric area code maps to a name: for
                    // example "2" and "4" both give ASIA and "5" gives RESET. Anything else,
                    // including an empty string, gives CarIconManager.DEFAULT_AREA.
                    value = softObject.optString("softApplicableArea");
                    if (value.equalsIgnoreCase("1")) {
                        x431PadDtoSoft.setSoftApplicableArea("EUROPE");
                    } else if (value.equalsIgnoreCase("2") || value.equalsIgnoreCase("4")) {
                        x431PadDtoSoft.setSoftApplicableArea("ASIA");
                    } else if (value.equalsIgnoreCase("3")) {
                        x431PadDtoSoft.setSoftApplicableArea("USA");
                    } else if (value.equalsIgnoreCase("5")) {
                        x431PadDtoSoft.setSoftApplicableArea("RESET");
                    } else {
                        x431PadDtoSoft.setSoftApplicableArea(CarIconManager.DEFAULT_AREA);
                    }
                    x431PadDtoSoft.setSoftId(softObject.optString("softId"));
                    x431PadDtoSoft.setSoftName(softObject.optString("softName"));
                    value = softObject.optString("softPackageID");
                    // Every "_SF" occurrence is removed before the id is stored, so "BENZ_SF" is
                    // stored as "BENZ". The checks below test the stripped id, and for this entry
                    // they replace the softName read above with MERCEDES.
                    if (value.contains("_SF")) {
                        value = value.replace("_SF", "");
                    }
                    x431PadDtoSoft.setSoftPackageID(value);
                    if (value != null && value.equals("BENZ")) {
                        x431PadDtoSoft.setSoftName("MERCEDES");
                    }
                    if (value != null && value.equals("VW")) {
                        x431PadDtoSoft.setSoftName("VOLKSWAGEN");
                    }
                    // A missing fileSize becomes 0.
                    x431PadDtoSoft.setFileSize(softObject.optLong("fileSize", 0L));
                    x431PadDtoSoft.setFreeUseEndTime(softObject.optString("freeUseEndTime"));
                    x431PadDtoSoft.setLanId(softObject.optString("lanId"));
                    x431PadDtoSoft.setServerCurrentTime(softObject.optString("serverCurrentTime"));
                    x431PadDtoSoft.setSoftUpdateTime(softObject.optString("softUpdateTime"));
                    x431PadDtoSoft.setVersionDetailId(softObject.optString("versionDetailId"));
                    x431PadDtoSoft.setVersionNo(softObject.optString("versionNo"));
                    softList.add(x431PadDtoSoft);
                }
                latestDiagSoftsResponse.setX431PadSoftList(softList);
            }
        } catch (Exception e) {
        }
        return latestDiagSoftsResponse;
    }

    /**
     * Asks the bin file service for the highest version for a product serial, sending the stored
     * user_id as cc. It returns null when the envelope has no response. When the code is not 0 it
     * returns a result holding only the code; when the code is 0 it adds the force-upgrade flag,
     * version detail id and version number. IOException and XmlPullParserException are rethrown as
     * HttpException, while other errors, such as a non-numeric code, leave the method unchanged.
     */
    public SoftMaxVersionResult queryBinFileMaxVersionForEzDiag(String productSerialNo, String versionNo, String displayLan) throws HttpException {
        String drrUrl = getConfigValue(UrlConstants.BIN_FILE_SERVICE);
        String user_id = PreferenceHelper.getInstance(this.context).getString("user_id");
        SoapRequest soapObject = createSoapRequest("getBinFileMaxVersionForEzDiag");
        soapObject.addProperty("cc", user_id);
        soapObject.addProperty("productSerialNo", productSerialNo);
        soapObject.addProperty("versionNo", versionNo);
        soapObject.addProperty("displayLan", displayLan);
        soapObject.addProperty("clientType", "android");
        try {
            HttpTransportSE httpTransportSE = newRequestWithTimeout(drrUrl, timeOut);
            SoapSerializationEnvelope envelope = createSoapEnvelope(buildSoapHeader(soapObject), soapObject);
            // Each SOAP call in this class passes an empty action string, and the reply is read
            // back from the envelope afterwards.
            httpTransportSE.call("", envelope);
            SoftMaxVersionResult softMaxVersionResult = null;
            if (!(envelope == null || envelope.getResponse() == null)) {
                softMaxVersionResult = new SoftMaxVersionResult();
                SoapObject soapObject2 = (SoapObject) envelope.getResponse();
                softMaxVersionResult.setCode(Integer.valueOf(soapObject2.getProperty("code").toString()));
                if (Integer.valueOf(soapObject2.getProperty("code").toString()).intValue() == 0) {
                    SoftMaxVersionDTO softMaxVersionDTO = new SoftMaxVersionDTO();
                    SoapObject soapObject3 = (SoapObject) soapObject2.getProperty("SoftMaxVersion");
                    // forceUpgrade arrives as text and is converted to an int, so "1" becomes 1. A
                    // non-numeric value throws NumberFormatException out of the method.
                    int forceUpgrade = new Integer(soapObject3.getPropertyAsString("forceUpgrade")).intValue();
                    String strResponse2 = soapObject3.getPropertyAsString("versionDetailId");
                    String strResponse3 = soapObject3.getPropertyAsString("versionNo");
                    softMaxVersionDTO.setForceUpgrade(forceUpgrade);
                    softMaxVersionDTO.setVersionDetailId(strResponse2);
                    softMaxVersionDTO.setVersionNo(strResponse3);
                    softMaxVersionResult.setSoftMaxVersionDTO(softMaxVersionDTO);
                }
            }
            return softMaxVersionResult;
        } catch (IOException e2) {
            throw new HttpException(e2);
        } catch (XmlPullParserException e3) {
            throw new HttpException(e3);
        }
    }

    /**
     * Looks up the latest info for one software by name. Every exception is caught and the current
     * httpGetResponse is returned. A failure after parsing, such as in the response-dump log line,
     * still yields the parsed response; a failure before it yields null.
     */
    public SoftMaxVersionResponse querySoftLatestInfoBySoftName(String serialNo, String softName, String lanId, String defaultLanId) throws HttpException {
        String serviceUrl = getConfigValue(UrlConstants.DIAG_SOFT_SERVICE_URL);
        MLog.e("dev_two", "getDiagSoftLatestInfoBySoftName--Url:" + serviceUrl);
        SoapRequest soapObject = createSoapRequest("getDiagSoftLatestInfoBySoftName");
        soapObject.addProperty("serialNo", serialNo);
        soapObject.addProperty("softName", softName);
        soapObject.addProperty("lanId", lanId);
        soapObject.addProperty("defaultLanId", defaultLanId);
        MLog.e("dev_two", "getDiagSoftLatestInfoBySoftName, requestParams: " + soapObject.toString());
        SoftMaxVersionResponse httpGetResponse = null;
        try {
            HttpTransportSE httpTransportSE = newRequestWithTimeout(serviceUrl, timeOut);
            SoapSerializationEnvelope soapSerializationEnvelope = createSoapEnvelope(buildSoapHeader(soapObject), soapObject);
            httpTransportSE.call("", soapSerializationEnvelope);
            if (soapSerializationEnvelope != null) {
                httpGetResponse = parseSoapList(SoftMaxVersionResponse.class, soapSerializationEnvelope);
            }
            MLog.e("dev_two", "getDiagSoftLatestInfoBySoftName--Response: " + httpTransportSE.responseDump.toString());
            return httpGetResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return httpGetResponse;
        }
    }

    /**
     * Same request shape as querySoftLatestInfoBySoftName, but keyed by software id. parseSoapList
     * is also given the list field name x431PadSoftList. Any exception is printed and null is
     * returned.
     */
    public LatestDiagSoftsResponse querySpecifiedDiagSoftLatestInfo(String serialNo, String diagSoftId, String lanId, String defaultLanId) throws HttpException {
        String serviceUrl = getConfigValue(UrlConstants.DIAG_SOFT_SERVICE_URL);
        MLog.d("dev_two", "getSpecifiedDiagSoftLatestInfo, serviceUrl: " + serviceUrl);
        SoapRequest soapObject = createSoapRequest("getSpecifiedDiagSoftLatestInfo");
        soapObject.addProperty("serialNo", serialNo);
        soapObject.addProperty("diagSoftId", diagSoftId);
        soapObject.addProperty("lanId", lanId);
        soapObject.addProperty("defaultLanId", defaultLanId);
        MLog.d("dev_two", "getSpecifiedDiagSoftLatestInfo, requestParams: " + soapObject.toString());
        LatestDiagSoftsResponse httpGetResponse = null;
        try {
            HttpTransportSE httpTransportSE = newRequestWithTimeout(serviceUrl, timeOut);
            MLog.d("dev_two", "getSpecifiedDiagSoftLatestInfo, serviceUrl: " + serviceUrl);
            SoapSerializationEnvelope soapSerializationEnvelope = createSoapEnvelope(buildSoapHeader(soapObject), soapObject);
            httpTransportSE.call("", soapSerializationEnvelope);
            if (soapSerializationEnvelope != null) {
                MLog.d("dev_two", "getSpecifiedDiagSoftLatestInfo, envelope: " + soapSerializationEnvelope.toString());
                httpGetResponse = parseSoapList(LatestDiagSoftsResponse.class, soapSerializationEnvelope, new String[]{"x431PadSoftList"});
            }
            return httpGetResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Queries the public software service for the newest mobile app version. The serial is sent
     * under the key imei and softPackId under softName. Like querySoftLatestInfoBySoftName, any
     * exception returns whatever was parsed before it, which is null unless parsing finished.
     */
    public LatestBTFirwareResponse queryMaxVersionForMobileApp(String serialNo, String lanId, String softPackId) throws HttpException {
        LatestBTFirwareResponse httpGetResponse = null;
        SoapRequest soapObject = createSoapRequest("getMaxVersionForMobileApp");
        soapObject.addProperty("imei", serialNo);
        soapObject.addProperty("lanId", lanId);
        soapObject.addProperty("softName", softPackId);
        try {
            HttpTransportSE httpTransportSE = newRequestWithTimeout(getConfigValue(UrlConstants.PUBLIC_SOFT_SERVICE), timeOut);
            SoapSerializationEnvelope soapSerializationEnvelope = createSoapEnvelope(buildSoapHeader(soapObject), soapObject);
            httpTransportSE.call("", soapSerializationEnvelope);
            if (soapSerializationEnvelope != null) {
                MLog.d("dev_one", soapSerializationEnvelope.toString());
                httpGetResponse = parseSoapList(LatestBTFirwareResponse.class, soapSerializationEnvelope);
                if (httpGetResponse != null) {
                    MLog.d("dev_one", "response=" + httpGetResponse.toString());
                } else {
                    MLog.d("dev_one", "response = null");
                }
            }
            return httpGetResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return httpGetResponse;
        }
    }

    /**
     * Fetches the full list of latest diagnostic software for a device, sent with cc, client type
     * android and API version v1. Any exception is printed and null is returned.
     */
    public LatestDiagSoftsResponse queryLatestDiagSofts(String cc, String serialNo, String lanId, String defaultLanId) throws HttpException {
        String serviceUrl = getConfigValue(UrlConstants.DIAG_SOFT_SERVICE_URL);
        SoapRequest soapObject = createSoapRequest("queryLatestDiagSofts");
        soapObject.addProperty("serialNo", serialNo);
        soapObject.addProperty("lanId", lanId);
        soapObject.addProperty("defaultLanId", defaultLanId);
        soapObject.addProperty("cc", cc);
        soapObject.addProperty("clientType", "android");
        soapObject.addProperty("apiVersion", "v1");
        LatestDiagSoftsResponse httpGetResponse = null;
        try {
            HttpTransportSE httpTransportSE = newRequestWithTimeout(serviceUrl, timeOut);
            SoapSerializationEnvelope soapSerializationEnvelope = createSoapEnvelope(buildSoapHeader(soapObject), soapObject);
            httpTransportSE.call("", soapSerializationEnvelope);
            if (soapSerializationEnvelope != null) {
                httpGetResponse = parseSoapList(LatestDiagSoftsResponse.class, soapSerializationEnvelope, new String[]{"x431PadSoftList"});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpGetResponse;
    }

    /**
     * EzDiag variant that sends the field defaultLanId rather than a parameter, and adds apkType
     * newApk and the caller's apkBit. It catches nothing, so transport errors and SOAP faults
     * reach the caller.
     */
    public LatestDiagSoftsResponse queryLatestDiagSoftsForEzDiag(String serialNo, String lanId, String apkBit) throws Exception, SoapFault {
        StringUtils.isEmpty(getConfigValue(UrlConstants.PAD_DIAG_SOFT_SERVICE_URL));
        SoapRequest soapObject = createSoapRequest("queryLatestDiagSoftsForEzDiag");
        soapObject.addProperty("serialNo", serialNo);
        soapObject.addProperty("lanId", lanId);
        soapObject.addProperty("defaultLanId", defaultLanId);
        soapObject.addProperty("clientType", "android");
        soapObject.addProperty("apiVersion", "v1");
        soapObject.addProperty("apkType", "newApk");
        soapObject.addProperty("apkBit", apkBit);
        LatestDiagSoftsResponse latestDiagSoftsResponse = null;
        HttpTransportSE httpTransportSE = newRequestWithTimeout(getConfigValue(UrlConstants.PAD_DIAG_SOFT_SERVICE_URL), timeOut);
        SoapSerializationEnvelope soapSerializationEnvelope = createSoapEnvelope(buildSoapHeader(soapObject), soapObject);
        httpTransportSE.call("", soapSerializationEnvelope);
        if (soapSerializationEnvelope != null) {
            // The envelope is flattened to JSON with x431PadSoftList named as the list field. That
            // string is what parseDiagSoftsJson reads and what the failure report below includes.
            String json = soapToJson(LatestDiagSoftsResponse.class, soapSerializationEnvelope, new String[]{"x431PadSoftList"});
            latestDiagSoftsResponse = parseDiagSoftsJson(json);
            if (json != null) {
                MLog.d("car", json);
            }
            // parseDiagSoftsJson never returns null, so this branch is taken on a code other than
            // 0. The request and the raw JSON are recorded under key_check_download_failed.
            if (latestDiagSoftsResponse == null || latestDiagSoftsResponse.getCode() != 0) {
                MessageBean messageBean = new MessageBean();
                messageBean.setErrorMsg("params = " + soapObject.toString() + "url = https://depot-one.example/services/x431PadDiagSoftService?wsdl error = response.getCode() != 0 json = " + json);
                StatisticsUtils.click("key_check_download_failed", messageBean);
            }
        } else {
            // A null envelope is reported under the same statistics key, and null is returned.
            MessageBean messageBean2 = new MessageBean();
            messageBean2.setErrorMsg("url = " + "https://depot-one.example/services/x431PadDiagSoftService?wsdl" + " error = envelope == null");
            StatisticsUtils.click("key_check_download_failed", messageBean2);
        }
        return latestDiagSoftsResponse;
    }

    /**
     * Queries the latest public software over JSON, not SOAP; the SoapRequest only supplies the
     * values for the signature. The sign is the digest of each property, read back by index and
     * concatenated in the order added, followed by the stored token. For serial S, lanId L and
     * defaultLanId D that string is "androidDLS" plus the token. It returns null on IOException or
     * an empty body; malformed JSON throws out of the method.
     */
    public LatestPublicSoftsResponse queryLatestPublicSoftsForEzDiag(String serialNo, String lanId, String defaultLanId) throws HttpException {
        SoapRequest soapObject = createSoapRequest("queryLatestPublicSoftsForEzDiag");
        soapObject.addProperty("clientType", "android");
        soapObject.addProperty("defaultLanId", defaultLanId);
        soapObject.addProperty("lanId", lanId);
        soapObject.addProperty("serialNo", serialNo);
        String user_id = PreferenceHelper.getInstance(this.context).getString("user_id");
        String token = PreferenceHelper.getInstance(this.context).getString("token");
        StringBuilder stringBuilder = new StringBuilder();
        int propertyCount = soapObject.getPropertyCount();
        for (int i = 0; i < propertyCount; i++) {
            stringBuilder.append(soapObject.getProperty(i));
        }
        // The token ends the signed string but is not itself sent. The signed order follows the
        // property insertion order above, not the map below.
        stringBuilder.append(token);
        String his = SignUtils.digest(stringBuilder.toString());
        HashMap hashMap = new HashMap();
        hashMap.put("serialNo", serialNo);
        hashMap.put("lanId", lanId);
        hashMap.put("defaultLanId", defaultLanId);
        hashMap.put("clientType", "android");
        // cc is sent in the body but is not part of the signed string.
        hashMap.put("cc", user_id);
        hashMap.put("sign", his);
        // For serials with this prefix, the firmware version list is read from the current
        // connection. Index 1 is sent as versionNo only when the list has more than two entries
        // and that entry is non-empty, so a two-entry list sends no version.
        if (serialNo.startsWith("97986")) {
            ArrayList versionInfo = FirmwareUpgrader.queryVersionInfo(ConnectionManager.getInstance().getConnection(), null);
            if (versionInfo != null && versionInfo.size() > 2 && !TextUtils.isEmpty((CharSequence) versionInfo.get(1))) {
                hashMap.put("versionNo", (String) versionInfo.get(1));
            }
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        LatestPublicSoftsResponse latestPublicSoftsResponse = null;
        try {
            RequestBody create = RequestBody.create(parse, new Gson().toJson(hashMap));
            // The path is resolved against the Retrofit base URL, so it shares that host and base
            // path. execute runs the call synchronously on the calling thread.
            Response execute = okHttpClient.newCall(new Request.Builder().url(HttpClientModule.getRetrofit().baseUrl().resolve("api/zyPublicSoft/appTcPadPublicSoft")).post(create).build()).execute();
            if (execute.body() != null) {
                String string = execute.body().string();
                MLog.e("dev_three", "queryLatestPublicSoftsForEzDiag-" + string);
                if (!TextUtils.isEmpty(string)) {
                    latestPublicSoftsResponse = (LatestPublicSoftsResponse) new Gson().fromJson(string, LatestPublicSoftsResponse.class);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return latestPublicSoftsResponse;
    }

    /**
     * Fetches the sub-packages of one diagnostic software by JSON post, signed the same way as
     * queryLatestPublicSoftsForEzDiag. It returns a response only when the reply parses, its code
     * is the string "0" and the sub-pack list is non-empty. Every other outcome, including an
     * IOException, returns null.
     */
    public LatestDivisionSoftsResponse queryDiagSoftSubPackOneSoft(String serialNo, String softPackageId, String lanId, String defaultLanId) throws HttpException {
        String packageId;
        // A 32-bit app sends the id as given; any other bit value appends "_SF", so "BENZ" becomes
        // "BENZ_SF". This is the suffix parseDiagSoftsJson strips from incoming ids.
        if (DeviceUtils.getAppBit().equals("32")) {
            packageId = softPackageId;
        } else {
            packageId = softPackageId + "_SF";
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        String user_id = PreferenceHelper.getInstance(this.context).getString("user_id");
        String token = PreferenceHelper.getInstance(this.context).getString("token");
        SoapRequest soapObject = createSoapRequest("queryDiagSoftSubPackOneSoft");
        soapObject.addProperty("serialNo", serialNo);
        soapObject.addProperty("softPackageId", packageId);
        soapObject.addProperty("lanId", lanId);
        soapObject.addProperty("defaultLanId", defaultLanId);
        soapObject.addProperty("clientType", "android");
        StringBuilder stringBuilder = new StringBuilder();
        int propertyCount = soapObject.getPropertyCount();
        for (int i = 0; i < propertyCount; i++) {
            stringBuilder.append(soapObject.getProperty(i));
        }
        // Here the signed string is serialNo, package id, lanId, defaultLanId and "android" in
        // that order, followed by the token.
        stringBuilder.append(token);
        String his = SignUtils.digest(stringBuilder.toString());
        Map hashMap = new HashMap();
        hashMap.put("serialNo", serialNo);
        hashMap.put("softPackageId", packageId);
        hashMap.put("lanId", lanId);
        hashMap.put("defaultLanId", defaultLanId);
        hashMap.put("cc", user_id);
        hashMap.put("sign", his);
        hashMap.put("clientType", "android");
        RequestBody create = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(hashMap));
        Request request = new Request.Builder()
                .url(HttpClientModule.getRetrofit().baseUrl().resolve("api/zyPublicSoft/appQueryDiagSoftSubPackOneSoft")).post(create)
                .build();
        LatestDivisionSoftsResponse latestDivisionSoftsResponse = null;
        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response != null && response.body() != null) {
                String string = response.body().string();
                if (!TextUtils.isEmpty(string)) {
                    ResetPackageBean resetPackageBean = new Gson().fromJson(string, ResetPackageBean.class);
                    // The code is compared as the string "0", not as a number.
                    if (resetPackageBean != null && "0".equals(resetPackageBean.getCode())) {
                        List<ResetPackageBean.DiagSoftSubPackListBean.DiagSoftSubPackBean> diagSoftSubPack = resetPackageBean.getDiagSoftSubPackList().getDiagSoftSubPack();
                        if (!diagSoftSubPack.isEmpty()) {
                            latestDivisionSoftsResponse = new LatestDivisionSoftsResponse();
                            List<DivisionSoftDto> divisionSofts = new ArrayList<>();
                            for (ResetPackageBean.DiagSoftSubPackListBean.DiagSoftSubPackBean diagSoftSubPackBean : diagSoftSubPack) {
                                DivisionSoftDto divisionSoftDto = new DivisionSoftDto();
                                divisionSoftDto.setSpfNameDesc(diagSoftSubPackBean.getSpfNameDesc());
                                divisionSoftDto.setSpfId(diagSoftSubPackBean.getSpfId());
                                divisionSoftDto.setSoftId(diagSoftSubPackBean.getSoftId());
                                divisionSoftDto.setSoftDesc(diagSoftSubPackBean.getSoftDesc());
                                divisionSoftDto.setvNum(diagSoftSubPackBean.getVNum());
                                // fileSize arrives as text. A null or non-numeric value throws
                                // NumberFormatException, which only IOException handling does not
                                // cover, so it leaves the method.
                                divisionSoftDto.setFileSize(Long.parseLong(diagSoftSubPackBean.getFileSize()));
                                divisionSoftDto.setSpfDesc(diagSoftSubPackBean.getSpfDesc());
                                divisionSoftDto.setSoftPackageId(diagSoftSubPackBean.getSoftPackageId());
                                divisionSoftDto.setSoftSubPackKey(diagSoftSubPackBean.getSoftSubPackKey());
                                divisionSofts.add(divisionSoftDto);
                            }
                            latestDivisionSoftsResponse.setDiagSoftSubPackList(divisionSofts);
                            return latestDivisionSoftsResponse;
                        }
                    }
                }
            }
            // Reached whenever a check above fails; only the fully built response returns early
            // from inside the loop branch.
            latestDivisionSoftsResponse = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return latestDivisionSoftsResponse;
    }

    /**
     * Reports the progress of one download to the log service, with every value sent as a string.
     * A reply is mapped to BaseResponse, and IOException and XmlPullParserException become
     * HttpException.
     */
    public BaseResponse updateDownloadLog(String downloadId, String state, String downloadedSize, String downloadDuration, String currentNetworkSpeed, String currentConfigArea) throws HttpException {
        String serviceUrl = getConfigValue(UrlConstants.DOWNLOAD_LOG_SERVICE);
        SoapRequest soapObject = createSoapRequest("updateDownloadLog");
        soapObject.addProperty("downloadId", downloadId);
        soapObject.addProperty("state", state);
        soapObject.addProperty("downloadedSize", downloadedSize);
        soapObject.addProperty("downloadDuration", downloadDuration);
        soapObject.addProperty("currentNetworkSpeed", currentNetworkSpeed);
        soapObject.addProperty("currentConfigArea", currentConfigArea);
        try {
            HttpTransportSE httpTransportSE = newRequestWithTimeout(serviceUrl, timeOut);
            SoapSerializationEnvelope soapSerializationEnvelope = createSoapEnvelope(buildSoapHeader(soapObject), soapObject);
            httpTransportSE.call("", soapSerializationEnvelope);
            return soapSerializationEnvelope != null ? parseSoapList(BaseResponse.class, soapSerializationEnvelope) : null;
        } catch (IOException e2) {
            throw new HttpException(e2);
        } catch (XmlPullParserException e3) {
            throw new HttpException(e3);
        }
    }
}
