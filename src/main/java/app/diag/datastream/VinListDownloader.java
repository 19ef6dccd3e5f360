/*
 * Fetches a per-VIN list file from a cloud service and unpacks it under the device's VIN-list
 * folder, reporting a result code to a DownloadListener2. startDownload records the listener and
 * soft id, resolves the software version and save path, then runs queryVinListInfo on a pool
 * thread to ask for the remote list version. When the VIN differs from the cached one, forcing is
 * on, or the remote version is higher, uploadEncryptedVinList reads the device license over the
 * current connection, exchanges it for an encrypted license through requestLicense, and posts it
 * to get a file URL. downloadFile then fetches, saves and unzips the file after checking that no
 * entry leaves the folder. The listener, path and soft fields are shared instance state that
 * startDownload must set before the rest runs.
 */
package app.diag.datastream;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;

import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import physics.link.BaseConnection;
import app.core.link.util.BytesUtil;
import app.config2.DiagnoseUtils;
import app.config2.FileUtils2;
import app.config2.PathUtils;
import app.config2.SignUtils;
import app.config2.StringUtils2;
import app.license.base.BaseCloudService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 云端下载Vinlist的类
 */
public class VinListDownloader extends BaseCloudService {
    /**
     * Absolute folder for the list, set by startDownload with doubled slashes collapsed.
     */
    public String savePath;
    /**
     * Result codes passed to DownloadListener2.onResult.
     */
    public static int CODE_SUCCESS = 0;
    public static int CODE_ERROR = 2;
    public static int CODE_DOWNLOAD_FAILED = 3;
    public static int CODE_NO_DATA = 4;
    public String softVersion;
    public String softId;
    private DownloadListener2 downloadListener;
    private LicenseListener licenseListener;
    public String serialNo;
    private boolean forceDownload;
    /**
     * Copied from the diagnose constants when the object is built; later changes to those
     * constants are not seen by this instance.
     */
    private String cachedVin = DiagnoseConstants.CurrentOBD_CFG_VIN;
    private String cachedVersion = DiagnoseConstants.CurrentOBD_CFG_Version;
    public OkHttpClient httpClient = new OkHttpClient();

    public interface DownloadListener2 {
        void onResult(int result_code);
    }

    public interface LicenseListener {
        void onError(int errcode);
    }

    /**
     * Reads the field at call time, so the asynchronous callbacks report to whichever listener the
     * latest startDownload set.
     */
    private static DownloadListener2 getDownloadListener(VinListDownloader vinListDownloader) {
        return vinListDownloader.downloadListener;
    }

    /**
     * Server code plus license payload; requestLicense leaves data null whenever the code is not
     * 0.
     */
    public static class LicenseResult {
        private int code;
        private String data;

        public int getCode() {
            return code;
        }

        public String getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    public VinListDownloader(Context mContext) {
        super(mContext);
        // Read from the device once at construction; startDownload and the license requests send
        // this value.
        serialNo = DiagnoseUtils.getSerialNo(mContext);
    }

    /**
     * Downloads on an OkHttp worker thread, so callbacks arrive off the main thread. A result is
     * reported when the request fails, the server returns an error status, or the archive unzips
     * or fails to unzip. Save failures only log, and an empty body reports nothing.
     */
    private void downloadFile(final String url, final String path) {
        Log.v("VinList", "开始下载");
        Request request = new Request.Builder().url(url).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getDownloadListener(VinListDownloader.this).onResult(CODE_DOWNLOAD_FAILED);
                Log.v("VinList", "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    getDownloadListener(VinListDownloader.this).onResult(CODE_DOWNLOAD_FAILED);
                    Log.v("VinList", "下载失败");
                    return;
                }
                // An unknown length reads as -1 and still goes on to save.
                if (response.body().contentLength() != 0) {
                    InputStream inputStream = response.body().byteStream();
                    // The file name is the text after the last slash, and path is joined directly:
                    // ".../abc.zip" saved into "/dir/" gives "/dir/abc.zip", so path needs a
                    // trailing separator.
                    String name = url.substring(url.lastIndexOf("/") + 1, url.length());
                    String patch = path + name;
                    if (FileUtils2.saveFile(inputStream, patch)) {
                        String filePath = path + name.substring(0, name.lastIndexOf(".")) + "/";
                        // Entries are checked before extracting, so an archive holding a name such
                        // as "../x" is reported as failed rather than unpacked.
                        if (entriesStayInside(patch, path) && FileUtils2.unzip(patch, path, true).equals("success")) {
                            getDownloadListener(VinListDownloader.this).onResult(CODE_SUCCESS);
                            Log.v("VinList", "下载成功");
                        } else {
                            Log.v("VinList", "文件解压失败");
                            getDownloadListener(VinListDownloader.this).onResult(CODE_DOWNLOAD_FAILED);
                        }
                    } else {
                        Log.v("VinList", "保存文件失败");
                    }
                }
            }
        });
    }

    /**
     * Resolves each entry name against baseDir canonically and requires it to sit under baseDir's
     * canonical path, and an unreadable archive counts as false. Adding the separator to the
     * target lets an entry equal to baseDir pass, while a sibling fails: with base "/a/b/", the
     * target "/a/bx/" does not start with it.
     */
    private static boolean entriesStayInside(String zipPath, String baseDir) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipPath);
            String base = new File(baseDir).getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String target = new File(baseDir, entries.nextElement().getName()).getCanonicalPath();
                if (!(target + File.separator).startsWith(base)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Runs on the thread pool and decides whether to fetch the encrypted list. A null reply gives
     * no callback. Exceptions are printed and reported as CODE_ERROR.
     */
    public void queryVinListInfo(String serialno, String vin, String softVersion, String filePath) {
        try {
            String url = getConfigValue("query_vin_list_info");
            if (StringUtils2.isEmpty(url)) {
                // Fallback used when the config holds no entry for this key.
                url = "http://aittest.diag-service.example/VinList/Index/query_vin_list_info";
            }
            RequestParams requestParams = new RequestParams();
            requestParams.put("vin", vin);
            requestParams.put("serial_number", serialno);
            requestParams.put("software_version", softVersion);
            String result = HttpUtil.post(url, requestParams);
            if (result != null) {
                JSONObject jsonObject = new JSONObject(result);
                // optInt reads a missing "code" as 0, so such a reply is handled as success.
                if (jsonObject.optInt("code") == 0) {
                    JSONObject o = jsonObject.optJSONObject("data");
                    if (o == null) {
                        downloadListener.onResult(CODE_NO_DATA);
                        return;
                    }
                    String configFileUrl = o.optString("config_file_url", null);
                    String version = o.optString("vinlist_version", null);
                    // An empty or missing version reports CODE_NO_DATA, the same as a missing data
                    // object.
                    if (StringUtils2.isEmpty(version)) {
                        downloadListener.onResult(CODE_NO_DATA);
                        Log.v("VinList", "config_file_url 为空 需要上传数据");
                        return;
                    }
                    // For the same VIN without forcing, versions are compared as integers. Remote
                    // "5" against cached "3" downloads again; "3" against "3" reports success
                    // without downloading. Non-numeric text throws NumberFormatException, which is
                    // caught below and reported as CODE_ERROR.
                    if (cachedVin.equals(vin) && !forceDownload) {
                        int cached_vinList_version = Integer.valueOf(version);
                        int current_vinList_version = Integer.valueOf(cachedVersion);
                        if (cached_vinList_version > current_vinList_version) { //说明之前下载的比这次低
                            uploadEncryptedVinList(serialno, vin, version, filePath);
                            Log.v("VinList", "本地的vin_level 比远程的小 重新下载");
                        } else {
                            downloadListener.onResult(CODE_SUCCESS);
                        }
                    } else {
                        uploadEncryptedVinList(serialno, vin, version, filePath);
                        Log.v("VinList", "不是同一辆车 或者 还没有下载过bin文件");
                    }
                } else {
                    downloadListener.onResult(CODE_ERROR);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            downloadListener.onResult(CODE_ERROR);
        }
    }

    public void startDownload(final String vin, String softId, DownloadListener2 downloadListener) {
        this.downloadListener = downloadListener;
        this.softId = softId;
        //本地储存的路径
        String relativeFilePath = new PathUtils(context).getVinListPath(context, serialNo, softId, softVersion = DiagnoseUtils.getSoftVersion(context, softId));
        // Collapses doubled slashes left by the join: "/root//vin/" becomes "/root/vin/".
        savePath = (PathUtils.getRootPath() + relativeFilePath).replaceAll("//", "/");
        // The query blocks on HTTP, so it runs on a pool thread and every listener callback
        // arrives off the caller's thread.
        ThreadPool.getInstance(getClass().getName()).execute(new Runnable() {
            @Override
            public void run() {
                queryVinListInfo(serialNo, vin, softVersion, savePath);
            }
        });
    }

    /**
     * 向服务器请求license数据
     */
    private LicenseResult requestLicense(String serialno, String swVersion, String carModel, String licenseData, int licenseLength) throws HttpException {
        // TextUtils.isEmpty(null) is always true, so the fixed test URL is always used.
        String baseUrl = TextUtils.isEmpty(null) ? "http://mycar.test.diag-service.example:8000/rest/syscode/getCarGeniusLogin.json" : null;
        RequestParams params = new RequestParams();
        HashMap<String, String> signParams = new HashMap<>();
        // The stored user_id is sent as cc, and the stored token is the key passed to
        // signValuesHash.
        String accessToken = PreferenceHelper.getInstance(context).getString("user_id");
        String sessionId = PreferenceHelper.getInstance(context).getString("token");
        signParams.put("serialNo", serialno);
        signParams.put("versionNo", swVersion);
        signParams.put("carModel", carModel);
        signParams.put("licenseData", licenseData);
        // The same five values are signed and posted, so the signed map and the params must be
        // kept in step.
        signParams.put("licenseLength", String.format("%d", licenseLength));
        String sign = SignUtils.signValuesHash(sessionId, signParams);
        params.put("serialNo", serialno);
        params.put("versionNo", swVersion);
        params.put("carModel", carModel);
        params.put("licenseData", licenseData);
        params.put("licenseLength", String.format("%d", licenseLength));
        params.put("cc", accessToken);
        params.put("sign", sign);
        String httpResult = HttpUtil.postJson(baseUrl, params);
        LicenseResult result = new LicenseResult();
        if (!TextUtils.isEmpty(httpResult)) {
            // Code 0 returns the data; any other code goes to licenseListener and returns null
            // data. An empty reply or a null parse result ends below with code -2.
            CommonResponse response = fromJson(httpResult, CommonResponse.class);
            if (response != null) {
                result.setCode(response.getCode());
                if (response.getCode() == 0) {
                    result.setData((String) response.getData());
                    return result;
                } else {
                    if (licenseListener != null) {
                        licenseListener.onError(response.getCode());
                    }
                    result.setData(null);
                    return result;
                }
            }
        }
        if (licenseListener != null) {
            licenseListener.onError(-2);
        }
        result.setCode(-2);
        result.setData(null);
        return result;
    }

    public LicenseResult requestLicenseWithData(String swVersion, String model, String licenseData) throws HttpException {
        // licenseLength is half the hex string length, the byte count: "0A1B" gives 2.
        return requestLicense(serialNo, swVersion, model, licenseData, licenseData.length() / 2);
    }

    /**
     * 请求发生错误，则直接返回null
     */
    public String requestLicenseData(String swVersion, String model, String licenseData, LicenseListener licenseListener) throws HttpException {
        // The listener stays set for later calls on this instance; a failed request gives a result
        // with null data, and that null is what the caller gets.
        this.licenseListener = licenseListener;
        LicenseResult result = requestLicense(serialNo, swVersion, model, licenseData, licenseData.length() / 2);
        if (result == null) {
            return null;
        }
        return result.getData();
    }

    /**
     * 请求加密的vinlist文件地址并下载到path
     */
    public void uploadEncryptedVinList(String serialNo, String vin, String vinListVersion, String path) {
        // The license is read before the request, and an empty string from encryptLicense is still
        // posted as the license.
        String encrypt_license_Str = encryptLicense(ConnectionManager.getInstance().getCurrentConnection(), softId, softVersion, null);
        try {
            String url = getConfigValue("encrypt_vin_list_file");
            if (StringUtils2.isEmpty(url)) {
                url = "http://aittest.diag-service.example/VinList/Index/encrypt_vin_list_file";
            }
            RequestParams requestParams = new RequestParams();
            requestParams.put("vin", vin);
            requestParams.put("serial_number", serialNo);
            requestParams.put("license", encrypt_license_Str);
            requestParams.put("vinlist_version", vinListVersion);
            String result = HttpUtil.post(url, requestParams);
            if (result != null) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optInt("code") == 0) {
                    JSONObject o = jsonObject.optJSONObject("data");
                    if (o != null) {
                        String encrypt_vin_list_file_url = o.optString("encrypt_vin_list_file_url");
                        // The asynchronous download sends the final result; every other path here
                        // reports CODE_DOWNLOAD_FAILED.
                        downloadFile(encrypt_vin_list_file_url, path);
                        return;
                    }
                }
            }
            downloadListener.onResult(CODE_DOWNLOAD_FAILED);
        } catch (Exception e) {
            e.printStackTrace();
            downloadListener.onResult(CODE_DOWNLOAD_FAILED);
        }
    }

    /**
     * 读取设备的license数据并向服务器请求，失败时返回空串
     */
    public String encryptLicense(BaseConnection iPhysics, String softId, String swVersion, LicenseListener licenseListener) {
        byte[] license = BytesUtil.readLicense(iPhysics);
        if (license == null) {
            return "";
        }
        // A fresh instance makes the request, so it uses its own serial number and the listener
        // passed here, leaving this object's licenseListener unchanged. The soft id goes out as
        // the car model.
        VinListDownloader vinListDownloader = new VinListDownloader(context);
        String encryptLicense;
        try {
            encryptLicense = vinListDownloader.requestLicenseData(swVersion, softId, ByteHexHelper.bytesToHexString(license), licenseListener);
        } catch (HttpException e) {
            e.printStackTrace();
            return "";
        }
        if (encryptLicense == null) {
            return "";
        }
        return encryptLicense;
    }

    public boolean isForceDownload() {
        return forceDownload;
    }

    /**
     * Read when the pool thread runs the query; when true, the version comparison is skipped and
     * the list is always downloaded.
     */
    public void setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
    }
}
