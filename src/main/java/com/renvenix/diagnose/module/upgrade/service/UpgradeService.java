/*
 * Wraps the update server's SOAP operations that list diagnostic and public software, record
 * download progress, and look up the newest firmware or bin-file versions. Each query runs the
 * same sequence: resolve the endpoint (configured, some with a built-in fallback, one fixed),
 * create a SafeSoapObject named after the remote operation and add its properties, open a
 * transport with the shared timeout, build an envelope whose header comes from the filled
 * parameters, call, then parse. Most replies go through BaseService's key-based mapper;
 * queryLatestDiagSoftsEzDiag and queryDiagSoftBaseInfos instead read the reply as JSON text and
 * map it by hand into X431PadDtoSoft lists. Failure handling differs per method: some return null
 * on any exception, some rethrow I/O and XML parser errors as HttpException, and some let every
 * exception reach the caller.
 */
package com.renvenix.diagnose.module.upgrade.service;

import android.content.Context;
import android.util.Log;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.base.BaseService;
import com.renvenix.diagnose.module.base.SafeSoapObject;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.upgrade.model.DiagSoftBaseInfosResponse;
import com.renvenix.diagnose.module.upgrade.model.LatestBTFirwareResponse;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.diagnose.module.upgrade.model.LatestPublicSoftsResponse;
import com.renvenix.diagnose.module.upgrade.model.SoftMaxVersionDTO;
import com.renvenix.diagnose.module.upgrade.model.SoftMaxVersionResult;
import com.renvenix.feedback.model.SoftMaxVersionResponse;
import com.renvenix.framework.cache.ConfigKeys;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.SoapTransport;
import com.renvenix.framework.printing.Logger;
import com.renvenix.physics.utils.LogUtils;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class UpgradeService extends BaseService {

    /**
     * Timeout in milliseconds, 10 seconds, passed to every createHttpRequest call in this class.
     */
    private final int timeout = 10000;
    /**
     * Read only by queryLatestDiagSoftsEzDiag; the other queries take a defaultLanId parameter
     * that shadows this field.
     */
    private String defaultLanId = "1001";

    public UpgradeService(Context context) {
        super(context);
    }

    /**
     * Lists the newest diagnostic software for a device. Transport and parse failures inside the
     * try block are printed and give null, so callers must treat null as failure.
     */
    public LatestDiagSoftsResponse queryLatestDiagSofts(String cc, String serialNo, String lanId, String defaultLanId) throws HttpException {
        String url = getConfigValue(ConfigKeys.DIAG_SOFT_SERVICE_URL);
        // An empty configured URL falls back to a built-in endpoint, so the query still has a
        // target.
        if (StringUtils.isEmpty(url)) {
            url = "https://update-server.example/services/x431PadDiagSoftService?wsdl";
        }
        SafeSoapObject requestParams = createSoapObject("queryLatestDiagSofts");
        requestParams.addProperty("serialNo", serialNo);
        requestParams.addProperty("lanId", lanId);
        requestParams.addProperty("defaultLanId", defaultLanId);
        requestParams.addProperty("cc", cc);
        requestParams.addProperty("clientType", "android");
        requestParams.addProperty("apiVersion", "v1");

        try {
            SoapTransport transport = createHttpRequest(url, timeout);
            // buildHeader is handed requestParams only after every property has been added.
            SoapSerializationEnvelope envelope = buildSoapEnvelope(buildHeader(requestParams), requestParams);
            transport.call("", envelope);

            if (envelope != null) {
                return parseSoapResponseWithKeys(LatestDiagSoftsResponse.class, envelope, "x431PadSoftList");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 有网络升级软件
     */
    public LatestPublicSoftsResponse queryLatestPublicSofts(String serialNo, String lanId, String defaultLanId) throws HttpException {

        String url = getConfigValue(ConfigKeys.PUBLIC_SOFT_SERVICE_URL);
        if (StringUtils.isEmpty(url)) {
            url = "https://update-server.example/services/x431PadPublicSoftService?wsdl";
        }
        SafeSoapObject requestParams = createSoapObject("queryLatestPublicSoftsForEzDiag");
        requestParams.addProperty("serialNo", serialNo);
        requestParams.addProperty("lanId", lanId);
        requestParams.addProperty("defaultLanId", defaultLanId);
        requestParams.addProperty("clientType", "android");

        try {
            SoapTransport transport = createHttpRequest(url, timeout);
            SoapSerializationEnvelope envelope = buildSoapEnvelope(buildHeader(requestParams), requestParams);
            transport.call("", envelope);
            if (envelope != null) {
                return parseSoapResponseWithKeys(LatestPublicSoftsResponse.class, envelope, "x431PadSoftList");
            }
        } catch (IOException e) {
            throw new HttpException(e);
        } catch (XmlPullParserException e) {
            throw new HttpException(e);
        }

        return null;

    }

    /**
     * Lists diagnostic software for a device and apk bitness. There is no try block, so transport
     * and parse exceptions reach the caller. The reply is taken as JSON text and mapped by
     * parseLatestDiagSofts. A null response or a non-zero code is reported to the statistics
     * service.
     */
    public LatestDiagSoftsResponse queryLatestDiagSoftsEzDiag(String serialNo, String lanId, String apkBit) throws Exception, SoapFault {
        String url = getConfigValue(ConfigKeys.DIAG_SOFT_EZDIAG_SERVICE_URL);
        if (StringUtils.isEmpty(url)) {
            url = "https://update-server.example/services/x431PadDiagSoftService?wsdl";
        }
        SafeSoapObject requestParams = createSoapObject("queryLatestDiagSoftsForEzDiag");
        requestParams.addProperty("serialNo", serialNo);
        requestParams.addProperty("lanId", lanId);
        // Uses the class field, not a parameter, so this query always sends the field's fixed
        // value.
        requestParams.addProperty("defaultLanId", defaultLanId);
        requestParams.addProperty("clientType", "android");
        requestParams.addProperty("apiVersion", "v1");
        requestParams.addProperty("apkType", "newApk");
        requestParams.addProperty("apkBit", apkBit);

        SoapTransport transport = createHttpRequest(url, timeout);
        SoapSerializationEnvelope envelope = buildSoapEnvelope(buildHeader(requestParams), requestParams);
        transport.call("", envelope);
        if (envelope != null) {
            String[] key = {"x431PadSoftList"};
            // The text extracted under x431PadSoftList is parsed here; it is logged below only
            // when non-null.
            String json = parseSoapResponseAsString(LatestDiagSoftsResponse.class, envelope, key);
            // parseLatestDiagSofts catches its own exceptions and returns an object with no fields
            // set when the text cannot be parsed.
            LatestDiagSoftsResponse response = parseLatestDiagSofts(json);
            if (json != null) {
                Logger.log("car", json);
            }
            // report a failed check to the statistics service
            if (response == null || response.getCode() != 0) {
                MessageBean bean = new MessageBean();
                // The message carries the request parameters, URL and raw JSON, so a failed check
                // can be matched to the exact request.
                bean.setErrorMsg("params = " + requestParams.toString() + "url = " + url + " error = response.getCode() != 0" + " json = " + json);
                StatisticsUtils.click("key_check_download_failed", bean);
            }
            Log.d("kmoe", " sJson =  " + json);
            return response;
        } else {
            // Reports the failure with only the URL, because no reply text exists in this branch.
            MessageBean bean = new MessageBean();
            bean.setErrorMsg("url = " + url + " error = envelope == null");
            StatisticsUtils.click("key_check_download_failed", bean);
        }
        return null;

    }

    /**
     * Fetches base information for the diagnostic software of a product code. The reply is read as
     * JSON under diagSoftBaseInfoList and mapped by parseDiagSoftBaseInfos into a
     * LatestPublicSoftsResponse. Exceptions propagate to the caller.
     */
    public LatestPublicSoftsResponse queryDiagSoftBaseInfos(String pdtCode, String apkBit, String lanId) throws Exception {
        String url = getConfigValue(ConfigKeys.DIAG_SOFT_BASE_SERVICE_URL);
        if (StringUtils.isEmpty(url)) {
            url = "https://update-server.example/services/diagSoftService?wsdl";
        }
        SafeSoapObject requestParams = createSoapObject("getDiagSoftBaseInfoByClientTypeEz4");
        requestParams.addProperty("pdtCode", pdtCode);
        requestParams.addProperty("lanId", lanId);
        requestParams.addProperty("clientType", "android");
        requestParams.addProperty("apkType", "newApk");
        requestParams.addProperty("apkBit", apkBit);
        SoapTransport transport = createHttpRequest(url, timeout);
        SoapSerializationEnvelope envelope = buildSoapEnvelope(buildHeader(requestParams), requestParams);
        transport.call("", envelope);
        // Stays null when the envelope check fails, which is then returned as is.
        LatestPublicSoftsResponse response = null;
        if (envelope != null) {
            String[] key = {"diagSoftBaseInfoList"};
            String json = parseSoapResponseAsString(DiagSoftBaseInfosResponse.class, envelope, key);
            response = parseDiagSoftBaseInfos(json);
            if (json != null) {
                Logger.log("car", json);
            }
        }
        return response;
    }

    /**
     * Records the state of one download, with every value sent as a string. Unlike the list
     * queries, no fallback URL is applied when the configured value is empty. I/O and XML parser
     * errors are rethrown as HttpException.
     */
    public BaseResponse updateDownloadLog(String downloadId, String state, String downloadedSize, String downloadDuration, String currentNetworkSpeed,
            String currentConfigArea) throws HttpException {
        String url = getConfigValue(ConfigKeys.DOWNLOAD_LOG_SERVICE_URL);

        SafeSoapObject requestParams = createSoapObject("updateDownloadLog");
        requestParams.addProperty("downloadId", downloadId);
        requestParams.addProperty("state", state);
        requestParams.addProperty("downloadedSize", downloadedSize);
        requestParams.addProperty("downloadDuration", downloadDuration);
        requestParams.addProperty("currentNetworkSpeed", currentNetworkSpeed);
        requestParams.addProperty("currentConfigArea", currentConfigArea);

        try {
            SoapTransport transport = createHttpRequest(url, timeout);
            SoapSerializationEnvelope envelope = buildSoapEnvelope(buildHeader(requestParams), requestParams);
            transport.call("", envelope);
            if (envelope != null) {
                return parseSoapResponseWithKeys(BaseResponse.class, envelope);
            }
        } catch (IOException e) {
            throw new HttpException(e);
        } catch (XmlPullParserException e) {
            throw new HttpException(e);
        }
        return null;
    }

    /**
     * 获取各个蓝牙设备的最新版本号
     */
    public LatestBTFirwareResponse queryMaxVersionForMobileApp(String imei, String lanId, String softName) throws HttpException {
        SafeSoapObject requestParams = createSoapObject("getMaxVersionForMobileApp");
        requestParams.addProperty("imei", imei);
        requestParams.addProperty("lanId", lanId);
        requestParams.addProperty("softName", softName);
        LatestBTFirwareResponse response = null;
        try {
            SoapTransport transport = createHttpRequest("http://app-server.example/services/publicSoftService?wsdl", timeout);
            SoapSerializationEnvelope envelope = buildSoapEnvelope(buildHeader(requestParams), requestParams);
            transport.call("", envelope);
            if (envelope != null) {
                // The envelope and the parsed result are both logged, so a null response can be
                // told apart from an empty reply.
                Logger.log("jdoe", envelope.toString());
                response = parseSoapResponseWithKeys(LatestBTFirwareResponse.class, envelope);
                Logger.log("jdoe", response != null ? "response=" + response.toString() : "response = null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Parses the reply by hand instead of through the generic mapper. It returns null when there
     * is no response body. A non-zero code gives a result with only the code set. Code 0 also
     * fills a SoftMaxVersionDTO from the SoftMaxVersion child. I/O and XML parser errors are
     * rethrown as HttpException.
     */
    public SoftMaxVersionResult queryBinFileMaxVersion(String productSerialNo, String versionNo, String displayLan) throws HttpException {
        String url = getConfigValue(ConfigKeys.BIN_FILE_MAX_VERSION_SERVICE_URL);
        // The cc value comes from the stored user_id preference, not from a parameter.
        String cc = PreferenceHelper.getInstance(context).getString("user_id");
        SafeSoapObject requestParams = createSoapObject("getBinFileMaxVersionForEzDiag");
        requestParams.addProperty("cc", cc);
        requestParams.addProperty("productSerialNo", productSerialNo);
        requestParams.addProperty("versionNo", versionNo);
        requestParams.addProperty("displayLan", displayLan);
        requestParams.addProperty("clientType", "android");
        try {
            SoapTransport transport = createHttpRequest(url, timeout);
            SoapSerializationEnvelope envelope = buildSoapEnvelope(buildHeader(requestParams), requestParams);
            transport.call("", envelope);
            SoftMaxVersionResult versionResponse = null;
            if (envelope != null && envelope.getResponse() != null) {
                versionResponse = new SoftMaxVersionResult();
                SoapObject rpc = (SoapObject) envelope.getResponse();
                // Integer.valueOf throws NumberFormatException on non-numeric text, and the cast
                // fails if the response is not a SoapObject; neither is caught here, so both reach
                // the caller.
                int code = Integer.valueOf(rpc.getProperty("code").toString());
                versionResponse.setCode(code);
                // The code is parsed a second time here; only 0 leads to reading the version
                // child.
                if (Integer.valueOf(rpc.getProperty("code").toString()) == 0) {
                    SoftMaxVersionDTO version = new SoftMaxVersionDTO();
                    SoapObject maxVersionDTO = (SoapObject) rpc.getProperty("SoftMaxVersion");
                    // forceUpgrade must be numeric text, for example "1" becomes 1; a missing or
                    // non-numeric value throws.
                    int forceUpgrade = new Integer(maxVersionDTO.getPropertyAsString("forceUpgrade"));
                    String versionDetailId = maxVersionDTO.getPropertyAsString("versionDetailId");
                    String ver = maxVersionDTO.getPropertyAsString("versionNo");
                    version.setForceUpgrade(forceUpgrade);
                    version.setVersionDetailId(versionDetailId);
                    version.setVersionNo(ver);
                    versionResponse.setSoftMaxVersionDTO(version);
                }
            }
            return versionResponse;
        } catch (IOException e) {
            throw new HttpException(e);
        } catch (XmlPullParserException e) {
            throw new HttpException(e);
        }
    }

    /**
     * Maps base-info JSON into a LatestPublicSoftsResponse. The code is read as a string and
     * parsed with Integer.parseInt. A missing code gives an empty string, so parseInt throws and
     * the catch below ends mapping before message or list are set.
     */
    private LatestPublicSoftsResponse parseDiagSoftBaseInfos(String json) {
        LatestPublicSoftsResponse response = new LatestPublicSoftsResponse();
        try {
            JSONObject root = new JSONObject(json);
            response.setCode(Integer.parseInt(root.optString("code")));
            response.setMessage(root.optString("message"));
            JSONArray softArray = root.optJSONArray("diagSoftBaseInfoList");
            // A missing or empty diagSoftBaseInfoList leaves the list unset rather than setting an
            // empty list.
            if (softArray != null && softArray.length() > 0) {
                List<X431PadDtoSoft> softList = new ArrayList<>();
                for (int i = 0; i < softArray.length(); i++) {
                    JSONObject item = softArray.optJSONObject(i);
                    X431PadDtoSoft soft = new X431PadDtoSoft();
                    soft.setUrl(item.optString("iconUrl"));
                    // area id: 1 Europe, 2 or 4 Asia, 3 USA, 5 reset
                    String areaId = item.optString("softApplicableAreaId");
                    // The id is compared case-insensitively. For example, "4" fails the first test
                    // and the not-2-and-not-4 test, so it becomes ASIA. "7" passes that test,
                    // matches neither 3 nor 5, and gets CarIconManager.DEFAULT_AREA.
                    soft.setSoftApplicableArea(areaId.equalsIgnoreCase("1") ? "EUROPE"
                            : !areaId.equalsIgnoreCase("2") && !areaId.equalsIgnoreCase("4")
                            ? areaId.equalsIgnoreCase("3") ? "USA" : areaId.equalsIgnoreCase("5") ? "RESET" : CarIconManager.DEFAULT_AREA : "ASIA");
                    soft.setSoftId(item.optString("softId"));
                    soft.setSoftName(item.optString("softName"));
                    String packageId = item.optString("softPackageId");
                    // replace removes every _SF, so BENZ_SF becomes BENZ, which then triggers the
                    // display-name override below.
                    if (packageId.contains("_SF")) {
                        packageId = packageId.replace("_SF", "");
                    }
                    soft.setSoftPackageID(packageId);
                    // These two package IDs get a fixed display name that overwrites the softName
                    // set above.
                    if (packageId != null && packageId.equals("BENZ")) {
                        soft.setSoftName("MERCEDES");
                    }
                    if (packageId != null && packageId.equals("VW")) {
                        soft.setSoftName("VOLKSWAGEN");
                    }
                    // A missing fileSize or buyPrice defaults to 0.
                    soft.setFileSize(item.optLong("fileSize", 0L));
                    soft.setLanId(item.optString("lanId"));
                    soft.setPrice(item.optDouble("buyPrice", 0.0));
                    // The V prefix is added only when versionNo is present, for example 3.10
                    // becomes V3.10; otherwise the version stays unset.
                    if (item.has("versionNo")) {
                        soft.setVersionNo("V" + item.optString("versionNo"));
                    }
                    softList.add(soft);
                }
                response.setX431PadSoftList(softList);
            }
        } catch (Exception e) {
            // malformed JSON leaves the response partly filled
        }
        return response;
    }

    /**
     * Same mapping as parseDiagSoftBaseInfos, but over x431PadSoftList. It also copies vehicle
     * type, free-use end time, server time, update time and versionDetailId. versionNo is stored
     * without a V prefix, and the same code parsing rule applies.
     */
    private LatestDiagSoftsResponse parseLatestDiagSofts(String json) {
        LatestDiagSoftsResponse response = new LatestDiagSoftsResponse();
        try {
            JSONObject root = new JSONObject(json);
            response.setCode(Integer.parseInt(root.optString("code")));
            response.setMessage(root.optString("message"));
            JSONArray softArray = root.optJSONArray("x431PadSoftList");
            if (softArray != null && softArray.length() > 0) {
                List<X431PadDtoSoft> softList = new ArrayList<>();
                for (int i = 0; i < softArray.length(); i++) {
                    JSONObject item = softArray.optJSONObject(i);
                    X431PadDtoSoft soft = new X431PadDtoSoft();
                    soft.setDiagVehicleType(item.optString("diagVehicleType"));
                    // area id: 1 Europe, 2 or 4 Asia, 3 USA, 5 reset
                    String areaId = item.optString("softApplicableArea");
                    soft.setSoftApplicableArea(areaId.equalsIgnoreCase("1") ? "EUROPE"
                            : !areaId.equalsIgnoreCase("2") && !areaId.equalsIgnoreCase("4")
                            ? areaId.equalsIgnoreCase("3") ? "USA" : areaId.equalsIgnoreCase("5") ? "RESET" : CarIconManager.DEFAULT_AREA : "ASIA");
                    soft.setSoftId(item.optString("softId"));
                    soft.setSoftName(item.optString("softName"));
                    // The key is spelled softPackageID here, with a capital D, unlike
                    // softPackageId in the base-info parser.
                    String packageId = item.optString("softPackageID");
                    if (packageId.contains("_SF")) {
                        packageId = packageId.replace("_SF", "");
                    }
                    soft.setSoftPackageID(packageId);
                    if (packageId != null && packageId.equals("BENZ")) {
                        soft.setSoftName("MERCEDES");
                    }
                    if (packageId != null && packageId.equals("VW")) {
                        soft.setSoftName("VOLKSWAGEN");
                    }
                    soft.setFileSize(item.optLong("fileSize", 0L));
                    soft.setFreeUseEndTime(item.optString("freeUseEndTime"));
                    soft.setLanId(item.optString("lanId"));
                    soft.setServerCurrentTime(item.optString("serverCurrentTime"));
                    soft.setSoftUpdateTime(item.optString("softUpdateTime"));
                    soft.setVersionDetailId(item.optString("versionDetailId"));
                    soft.setVersionNo(item.optString("versionNo"));
                    softList.add(soft);
                }
                response.setX431PadSoftList(softList);
            }
        } catch (Exception e) {
            // malformed JSON leaves the response partly filled
        }
        return response;
    }

    /**
     * 根据软件ID获取软件最新信息
     */
    public LatestDiagSoftsResponse querySpecifiedDiagSoftLatestInfo(String serialNo, String diagSoftId, String lanId, String defaultLanId) throws HttpException {
        String url = getConfigValue(ConfigKeys.DIAG_SOFT_SERVICE_URL);

        Logger.log("rroe", "getSpecifiedDiagSoftLatestInfo, serviceUrl: " + url);

        SafeSoapObject requestParams = createSoapObject("getSpecifiedDiagSoftLatestInfo");
        requestParams.addProperty("serialNo", serialNo);
        requestParams.addProperty("diagSoftId", diagSoftId);
        requestParams.addProperty("lanId", lanId);
        requestParams.addProperty("defaultLanId", defaultLanId);

        Logger.log("rroe", "getSpecifiedDiagSoftLatestInfo, requestParams: " + requestParams.toString());

        try {
            SoapTransport transport = createHttpRequest(url, timeout);
            Logger.log("rroe", "getSpecifiedDiagSoftLatestInfo, serviceUrl: " + url);
            SoapSerializationEnvelope envelope = buildSoapEnvelope(buildHeader(requestParams), requestParams);
            transport.call("", envelope);

            if (envelope != null) {
                Logger.log("rroe", "getSpecifiedDiagSoftLatestInfo, envelope: " + envelope.toString());
                // The reply is mapped with x431PadSoftList as the list key, the same as the
                // general list query.
                return parseSoapResponseWithKeys(LatestDiagSoftsResponse.class, envelope, "x431PadSoftList");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 通过softName获取软件最新信息
     */
    public SoftMaxVersionResponse querySoftLatestInfoByName(String serialNo, String softName, String lanId, String defaultLanId) throws HttpException {
        String url = getConfigValue(ConfigKeys.DIAG_SOFT_SERVICE_URL);
        LogUtils.log("rroe", "getDiagSoftLatestInfoBySoftName--Url:" + url);

        SafeSoapObject requestParams = createSoapObject("getDiagSoftLatestInfoBySoftName");
        requestParams.addProperty("serialNo", serialNo);
        requestParams.addProperty("softName", softName);
        requestParams.addProperty("lanId", lanId);
        requestParams.addProperty("defaultLanId", defaultLanId);
        LogUtils.log("rroe", "getDiagSoftLatestInfoBySoftName, requestParams: " + requestParams.toString());

        SoftMaxVersionResponse response = null;
        try {
            SoapTransport transport = createHttpRequest(url, timeout);
            SoapSerializationEnvelope envelope = buildSoapEnvelope(buildHeader(requestParams), requestParams);
            transport.call("", envelope);

            if (envelope != null) {
                response = parseSoapResponseWithKeys(SoftMaxVersionResponse.class, envelope);
            }
            // Logs the raw reply kept by the transport after parsing; it runs inside the try, so
            // an error here also falls to the catch below.
            LogUtils.log("rroe", "getDiagSoftLatestInfoBySoftName--Response: " + transport.responseDump.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
