/*
 * Uploads a list of cloud report records one at a time, then hands the report URL and upload
 * metadata to a listener. upload takes shared metadata from the first record and deletes an older
 * cache file before starting. doInBackground always sends the current head of the list. Each
 * successful response removes that head and requests again until the list is empty. A rejected
 * response resends the same head, with at most three attempts per record. The local cache file is
 * deleted when the chain finishes or runs out of attempts.
 */
package app.diagnose.cloud;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.cloud.model.CloudReportUploadResponse;
import com.renvenix.framework.network.http.HttpException;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.utils.MLog;

import app.config2.FileUtils2;
import app.diagnose.remote.CloudApi;
import app.license.base.DefaultRequestCallback;
import app.license.base.ResultListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudReportUploadTask extends DefaultRequestCallback {
    private final int maxRetries = 3;
    /**
     * Reset to maxRetries after every accepted record, so each record gets its own three attempts.
     */
    private int remainingRetries = maxRetries;
    private static final int REPORT_UPLOAD_REQUEST = 0x00005101;
    private String cachePath;
    private String remoteType;
    private String userId;
    private String userName;
    private String supportSystem;
    private String unSupportSystem;
    private int diagTime;
    private List<CloudData> dataList;
    private boolean isCccReport = false;
    private String previousCachePath = "";
    /**
     * Stays "3" unless a record of data type "1" supplies a sub_report_type.
     */
    private String subReportType = "3";
    private Context context;

    public CloudReportUploadTask(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    public void upload(List<CloudData> dataList, ResultListener listener) {
        this.listener = listener;
        this.dataList = dataList;
        // upload needs a non-empty list, since get(0) runs unguarded; every metadata field comes
        // from the first record only.
        cachePath = dataList.get(0).getCachePath();
        remoteType = this.dataList.get(0).getRemoteType();
        userId = this.dataList.get(0).getUserId();
        userName = this.dataList.get(0).getUserName();
        isCccReport = this.dataList.get(0).getCccReportFlag() == 1;
        previousCachePath = this.dataList.get(0).getPreviousCachePath();
        diagTime = this.dataList.get(0).getDiagTime();
        supportSystem = this.dataList.get(0).getSupportSystem();
        unSupportSystem = this.dataList.get(0).getUnSupportSystem();


        // If several records have type "1", the last one's value wins.
        for (int num = 0; num < dataList.size(); num++) {
            if (dataList.get(num).getDataType().equals("1")) {
                try {
                    JSONObject jsonObject = new JSONObject(dataList.get(num).getJsonData());
                    // optString gives an empty string when the key is absent; unparsable JSON
                    // keeps the previous value.
                    subReportType = jsonObject.optString("sub_report_type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // The older cache file is removed before sending, whatever the upload's outcome.
        if (!TextUtils.isEmpty(previousCachePath)) {
            FileUtils2.deleteFile(previousCachePath);
            MLog.e("rlee", "开始上传报告，删除缓存文件:" + previousCachePath);
        }
        request(REPORT_UPLOAD_REQUEST, true);
    }

    @Override
    public Object doInBackground(int id) throws HttpException {
        switch (id) {
            case REPORT_UPLOAD_REQUEST:
                // With an empty list Boolean.TRUE is returned instead, and onSuccess treats that
                // as a failed upload.
                if (dataList.size() > 0) {
                    return new CloudApi(context).uploadReport(dataList.get(0));
                }
                break;
        }
        return Boolean.TRUE;
    }

    @Override
    public void onFailure(int id, int state, Object errMsg) {
        // Transport failures are not retried and leave the cache file in place.
        if (id == REPORT_UPLOAD_REQUEST) {
            if (listener != null) {
                listener.onFailed(1);
            }
        }
    }

    @Override
    public void onSuccess(int id, Object data) {
        switch (id) {
            case REPORT_UPLOAD_REQUEST:
                if (data != null && data instanceof CloudReportUploadResponse) {
                    CloudReportUploadResponse response = (CloudReportUploadResponse) data;
                    if (response.isSuccess()) {
                        remainingRetries = maxRetries;
                        CloudData cloudData = null;
                        if (dataList.size() > 0) {
                            cloudData = dataList.get(0);
                            // The head is removed so the next request sends the following record;
                            // cloudData keeps the last accepted record for the final bundle.
                            dataList.remove(0);
                        }
                        if (dataList.size() > 0) {
                            request(REPORT_UPLOAD_REQUEST, true);
                        } else {
                            MLog.e("rlee", "*********所有数据上传成功******** isCCCReport:" + isCccReport + " url:" + response.getUrl());
                            deleteCachedReport();
                            // For CCC reports the chain ends without any success callback.
                            if (!isCccReport) {
                                Bundle bundle = new Bundle();
                                // "cache" is true when the upload had no cache path.
                                bundle.putBoolean("cache", TextUtils.isEmpty(cachePath));
                                if (cloudData != null) {
                                    bundle.putParcelable("info", cloudData);
                                    MLog.e("rlee", "cloudData=" + cloudData.toString());
                                }
                                bundle.putString("report_url", response.getUrl());
                                bundle.putString("report_id", response.getReport_id());
                                bundle.putBoolean("isSuccess", true);
                                bundle.putString("user_id", userId);
                                bundle.putString("remote_type", remoteType);
                                bundle.putString("user_name", userName);
                                bundle.putString("tcar_sub_type", subReportType);
                                bundle.putString("supportSystem", supportSystem);
                                bundle.putString("unSupportSystem", unSupportSystem);
                                bundle.putInt("diagTime", diagTime);
                                MLog.e("rlee", "diagTime="+diagTime+",supportSystem="+supportSystem+",unSupportSystem="+unSupportSystem);
                                listener.onSuccess(bundle);
                            }

                        }
                    } else {
                        // Trace from 3: the first rejection leaves 2 and resends, the second
                        // leaves 1 and resends, and the third reaches 0 and gives up.
                        --remainingRetries;
                        if (remainingRetries == 0) {
                            MLog.e("rlee", "*********所有数据上传失败********");
                            deleteCachedReport();
                            if (!isCccReport) {
                                // The listener and failure statistics hear of exhausted attempts
                                // only for non-CCC uploads without a cache path; other uploads end
                                // silently.
                                if (TextUtils.isEmpty(cachePath)) {
                                    listener.onFailed(1);
                                    reportFailure("上传报告失败");
                                }
                            }
                        } else {
                            // The head was not removed, so the same record is sent again.
                            request(REPORT_UPLOAD_REQUEST, true);
                        }
                    }
                } else {
                    // A null or unexpected response fails at once, with no retry and no cache
                    // deletion.
                    reportFailure("上传报告失败");
                    listener.onFailed(1);
                }
                break;
        }
    }

    private void reportFailure(String msg) {
        MessageBean messageBean = new MessageBean();
        messageBean.setErrorMsg(msg);
        // Failures are recorded under the statistics key "key_upload_fail" with the given message.
        StatisticsUtils.click("key_upload_fail", messageBean);

    }

    // 删除缓存文件
    private void deleteCachedReport() {
        // Does nothing when there is no cache path; otherwise it deletes the file and logs a
        // "key_del_report" event naming the path.
        if (!TextUtils.isEmpty(cachePath)) {
            FileUtils2.deleteFile(cachePath);
            MessageBean messageBean = new MessageBean();
            messageBean.setName(cachePath);
            StatisticsUtils.click("key_del_report", messageBean);
            MLog.e("rlee", "删除文件:" + cachePath);
        }

    }

}
