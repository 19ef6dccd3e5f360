/*
 * Keeps a vehicle's VIN list file up to date and requests device licenses from a remote service.
 * startUpdate stores the callback, software version, license and save folder in fields, then runs
 * checkVinListInfo on a task pool. That method asks the server for the VIN list version and, when
 * a download is needed, uploadVinList gets a license, asks for the encrypted file's URL and hands
 * it to downloadFile, which saves and unzips the file. Results are reported through StatusCallback
 * as STATUS codes, so startUpdate must set statusCallback before the update methods run. The
 * license methods sign their parameters with the stored token and report server errors through
 * ErrorCallback.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.SignUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.base.BaseService;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.physics.DeviceManager;
import com.renvenix.physics.device.CommandSender;
import com.renvenix.physics.utils.ConnectionChecker;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class VinListManager extends BaseService {


    /**
     * BASE_URL
     */
    private static final String BASE_URL = "http://vinlist.example/VinList/Index/";

    /**
     * 请求失败
     */
    public static int STATUS_ERROR = 2;
    /**
     * 下载失败
     */
    public static int STATUS_DOWNLOAD_FAILED = 3;
    /**
     * 没有配置文件
     */
    public static int STATUS_NO_CONFIG = 4;
    /**
     * 成功
     */
    public static int STATUS_SUCCESS = 0;
    String license;
    String softwareVersion;
    String savePath;
    /**
     * One client serves every download of this instance, and its enqueue callbacks run on OkHttp
     * worker threads, not the UI thread.
     */
    OkHttpClient httpClient = new OkHttpClient();
    /**
     * When true, checkVinListInfo downloads even if the VIN matches and the remote version is not
     * newer.
     */
    private boolean forceUpdate;
    String serialNumber;
    /**
     * Both values are read once at construction from DiagnoseConstants, so later changes there are
     * not seen by this instance.
     */
    private String currentVin = DiagnoseConstants.CurrentOBD_CFG_VIN;
    private String currentVinLevel = DiagnoseConstants.CurrentOBD_CFG_Version;
    private StatusCallback statusCallback;
    private ErrorCallback errorCallback;

    public VinListManager(Context mContext) {
        super(mContext);
        serialNumber = FormatUtils.getSerialNo(mContext);
    }


    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean force) {
        forceUpdate = force;
    }


    /**
     * vinList版本及配置更新
     */

    public void startUpdate(final String vin, String softwareVersion, StatusCallback statusCallback) {
        this.statusCallback = statusCallback;
        this.softwareVersion = softwareVersion;
        PathUtils mPathUtils = new PathUtils(mContext);
        // license holds the value FormatUtils derives from the version; it is later sent as the
        // software_version query parameter and passed into generateLicense.
        license = FormatUtils.getSoftwareVersion(mContext, softwareVersion);
        String runningDirPath = mPathUtils.getRunningDirPath(mContext, serialNumber, softwareVersion, license);
        // Joining the root and the running dir can produce a doubled slash, which is collapsed,
        // e.g. "a/" + "/b/" becomes "a/b/". The result is used as a prefix for the downloaded file
        // name.
        savePath = (PathUtils.getRootPath() + runningDirPath).replaceAll("//", "/");
        // The check makes blocking network calls, so it runs on the pool keyed by this class name
        // rather than on the caller's thread.
        CancellableTaskPool.getInstance(getClass().getName()).submit(new Runnable() {
            @Override
            public void run() {
                checkVinListInfo(serialNumber, vin, license, savePath);
            }
        });

    }

    /**
     * 请求vinList更新
     */

    public void checkVinListInfo(String serial_number, String vin, String software_version, String savePath) {

        try {

            // A configured URL takes priority; the fixed BASE_URL path is used only when the key
            // has no value.
            String base_url = getConfigValue("query_vin_list_info");

            if (StringUtils2.isEmpty(base_url)) {
                base_url = BASE_URL + "query_vin_list_info";
            }
            RequestParams mRequestParams = new RequestParams();
            mRequestParams.put("vin", vin);
            mRequestParams.put("serial_number", serial_number);
            mRequestParams.put("software_version", software_version);
            String result = HttpClient.get(base_url, mRequestParams);
            // A null response reports no status, so the callback is not called in that case.
            if (result != null) {
                JSONObject jsonObject = new JSONObject(result);
                long code = jsonObject.optInt("code");
                if (code == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        String config_file_url = data.optString("config_file_url", null);
                        String vinlist_version = data.optString("vinlist_version", null);
                        // A missing or empty version is reported as STATUS_NO_CONFIG and nothing
                        // is downloaded.
                        if (StringUtils2.isEmpty(vinlist_version)) {
                            statusCallback.onStatusChanged(STATUS_NO_CONFIG);
                            Log.v("xlc", "config_file_url 为空 需要上传数据");
                            return;
                        }

                        // The version is compared only when the VIN equals the one read at
                        // construction and forceUpdate is off; a different VIN, or forceUpdate
                        // set, goes straight to the download.
                        if (currentVin.equals(vin) && !forceUpdate) {
                            String localVinLevel = currentVinLevel;
                            // Versions are compared as integers, so remote "12" beats local "9"
                            // where a string compare would not. A non-numeric value throws and
                            // ends as STATUS_ERROR in the catch.
                            if (Integer.valueOf(vinlist_version) > Integer.valueOf(localVinLevel)) {
                                uploadVinList(config_file_url, savePath, vin, vinlist_version);
                                Log.v("xlc", "本地的vin_level 比远程的小 重新下载");
                                return;
                            }
                            // A remote version equal to or older than the local one means the
                            // local file is kept as current.
                            statusCallback.onStatusChanged(STATUS_SUCCESS);

                        } else {
                            uploadVinList(config_file_url, savePath, vin, vinlist_version);
                            Log.v("xlc", "不是同一辆车 或者 还没有下载过bin文件");
                        }
                    } else {
                        statusCallback.onStatusChanged(STATUS_NO_CONFIG);
                    }
                } else {
                    statusCallback.onStatusChanged(STATUS_ERROR);
                }
            }
        } catch (Exception e) {
            // Any exception, including JSON or number parsing errors, is reported as STATUS_ERROR.
            e.printStackTrace();
            statusCallback.onStatusChanged(STATUS_ERROR);
        }


    }

    /**
     * 请求license
     */

    public String generateLicense(CommandSender commandSender, String carModelId, String softwareVersion, ErrorCallback callback) {
        String generate = "";
        // The device UID is read over the command channel; without one no license is requested and
        // an empty string is returned.
        byte[] uid = ConnectionChecker.readDeviceUid(commandSender);
        if (uid == null) {
            return generate;
        }
        // A separate instance makes the request, so the errorCallback it stores stays on that
        // instance and not on this one.
        VinListManager licenseManager = new VinListManager(mContext);

        try {
            generate = licenseManager.requestLicense(softwareVersion, carModelId, ByteHexHelper.bytesToHexString(uid), callback);
            if (generate == null) {
                return "";
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // An HttpException leaves generate empty, so callers get "" rather than null on every
        // failure path.
        return generate;
    }

    /**
     * 请求vin列表更新
     */

    public void uploadVinList(String requestUrl, String filePath, String vin, String vinList_version) {

        // This blocking license request runs first, on the same thread as checkVinListInfo, and
        // its result is sent even when it is empty.
        String deviceLicense = generateLicense(DeviceManager.getInstance().getCommandSender(), softwareVersion, license, null);
        try {

            String base_url = getConfigValue("encrypt_vin_list_file");
            if (StringUtils2.isEmpty(base_url)) {
                base_url = BASE_URL + "encrypt_vin_list_file";
            }

            RequestParams mRequestParams = new RequestParams();
            mRequestParams.put("vin", vin);
            mRequestParams.put("serial_number", serialNumber);
            mRequestParams.put("license", deviceLicense);
            mRequestParams.put("vinlist_version", vinList_version);
            // Any response other than code 0 with a data object falls through to
            // STATUS_DOWNLOAD_FAILED below.
            String result = HttpClient.get(base_url, mRequestParams);
            if (result != null) {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                if (code == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        String encrypt_vin_list_file_url = data.optString("encrypt_vin_list_file_url");
                        // downloadFile returns at once and reports the final status later from its
                        // asynchronous callback.
                        downloadFile(encrypt_vin_list_file_url, filePath);
                        return;
                    }
                }
            }
            statusCallback.onStatusChanged(STATUS_DOWNLOAD_FAILED);
        } catch (Exception e) {
            e.printStackTrace();
            statusCallback.onStatusChanged(STATUS_DOWNLOAD_FAILED);
        }
    }

    /**
     * 下载文件
     */

    private void downloadFile(final String url, final String filePath) {
        String message = "开始下载";
        Log.v("xlc", message);
        Request request = new Request.Builder().url(url).build();
        httpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                statusCallback.onStatusChanged(STATUS_DOWNLOAD_FAILED);
                String message = "下载失败";
                Log.v("xlc", message);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A failed HTTP status closes the response before reporting, which frees the
                // connection.
                if (!response.isSuccessful()) {
                    response.close();
                    statusCallback.onStatusChanged(STATUS_DOWNLOAD_FAILED);
                    Log.v("xlc", "下载失败");
                    return;
                }
                // Only a known zero length is skipped, and an unknown length (-1) still proceeds.
                // A zero-length body sends no status to the callback.
                if (response.body().contentLength() != 0) {
                    InputStream inputStream = response.body().byteStream();
                    // The file name is the URL text after the last slash, so ".../files/list.zip"
                    // gives "list.zip", saved at filePath + "list.zip". The join adds no
                    // separator, so filePath is expected to end with one.
                    String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                    String saveFullPath = filePath + fileName;
                    String message;
                    if (FileUtils.saveFile(inputStream, saveFullPath)) {
                        // 以文件名（去掉扩展名）命名的目录
                        String saveDirPath = filePath + fileName.substring(0, fileName.lastIndexOf(".")) + "/";
                        // The archive is unzipped into filePath itself, and only the exact string
                        // "success" counts as a successful unzip.
                        String unzipResult = FileUtils.unzip(saveFullPath, filePath, true);
                        if (unzipResult.equals("success")) {
                            message = "下载成功";
                            statusCallback.onStatusChanged(STATUS_SUCCESS);
                        } else {
                            message = "文件解压失败";
                            statusCallback.onStatusChanged(STATUS_DOWNLOAD_FAILED);
                        }
                    } else {
                        // A save failure is only logged; no status is sent to the callback.
                        message = "保存文件失败";
                    }
                    Log.v("xlc", message);

                }
            }
        });
    }

    /**
     * 请求license
     */
    public String requestLicense(String softwareVersion, String carModelId, String data, ErrorCallback callback) throws HttpException {
        // The callback is stored in the field so that requestLicenseResult reports errors to this
        // caller, and later calls on this instance keep using it until it is replaced.
        errorCallback = callback;
        // The length sent is half the hex string's length, which is the byte count: a 16-byte UID
        // is 32 hex characters, giving 16.
        ApiResult result = requestLicenseResult(serialNumber, softwareVersion, carModelId, data, data.length() / 2);
        return null == result ? null : result.getData();
    }

    public ApiResult queryLicense(String softwareVersion, String carModelId, String data) throws HttpException {
        // Unlike requestLicense, this sets no callback, so errors go to whatever errorCallback an
        // earlier requestLicense left, if any.
        ApiResult result = requestLicenseResult(serialNumber, softwareVersion, carModelId, data, data.length() / 2);
        return null == result ? null : result;
    }

    private ApiResult requestLicenseResult(String serialNumber, String softwareVersion, String carModelId, String data, int dataLength) throws HttpException {

        String url = null;
        // url starts as null, so the fixed endpoint below is always used.
        if (TextUtils.isEmpty(url)) {
            url = "http://license.example:8000/rest/syscode/getCarGeniusLogin.json";
        }

        RequestParams params = new RequestParams();
        HashMap<String, String> map = new HashMap<>();
        String cc = PreferenceHelper.getInstance(mContext).getString("user_id");
        String token = PreferenceHelper.getInstance(mContext).getString("token");

        map.put("serialNo", serialNumber);
        map.put("versionNo", softwareVersion);
        map.put("carModel", carModelId);
        map.put("licenseData", data);
        map.put("licenseLength", String.format("%d", dataLength));
        // The signature covers only these five fields, keyed with the stored token; cc and sign
        // are added to the request but are not signed.
        String sign = SignUtils.sign(token, map);

        params.put("serialNo", serialNumber);
        params.put("versionNo", softwareVersion);
        params.put("carModel", carModelId);
        params.put("licenseData", data);
        params.put("licenseLength", String.format("%d", dataLength));
        params.put("cc", cc);
        params.put("sign", sign);
        // The call is synchronous, since the response text is returned directly, so the calling
        // thread waits for it.
        String result = HttpClient.post(url, params);

        ApiResult apiResult = new ApiResult();
        if (!TextUtils.isEmpty(result)) {
            CommonResponse object = parseJson(result, CommonResponse.class);
            if (object != null) {
                apiResult.setCode(object.getCode());
                // Code 0 returns the data as the license string; any other code notifies
                // errorCallback with that code and returns null data.
                if (0 == object.getCode()) {
                    apiResult.setData((String) object.getData());
                    return apiResult;
                } else if (null != errorCallback) {
                    errorCallback.onError(object.getCode());
                }
                apiResult.setData(null);
                return apiResult;
            }
        }
        // An empty response, or one that parseJson turns into null, is reported as code -2. Every
        // path that does not throw returns a non-null ApiResult.
        if (null != errorCallback) {
            errorCallback.onError(-2);
        }
        apiResult.setCode(-2);
        apiResult.setData(null);
        return apiResult;
    }

    /**
     * vinList更新接口
     */
    public interface StatusCallback {
        void onStatusChanged(int status);
    }

    /**
     * 请求license接口
     */
    public interface ErrorCallback {
        void onError(int code);
    }

    /**
     * Holds the server's code and the license string; data is null on any failure.
     */
    public static class ApiResult {
        private int code;
        private String data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

}
