package app.diagnose.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.cloud.model.CloudReportUploadResponse;
import com.renvenix.diagnose.module.diagnose.model.BaseDataResponse;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;

import app.license.base.BaseCloudService;

/** The diagnosis cloud's report calls; the address is the upload_report setting (none set: no upload). */
public class CloudApi extends BaseCloudService {
    public CloudApi(Context context) {
        super(context);
    }

    /** Uploads one report record for the signed-in user; null when no address is set or the body is empty. */
    public CloudReportUploadResponse uploadReport(CloudData data) throws HttpException {
        String url = getConfigValue("upload_report");
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        RequestParams params = new RequestParams();
        params.put("cc", PreferenceHelper.getInstance(mContext).getString("user_id"));
        params.put("serial_no", data.getSerialNo());
        params.put("car_info", data.getCarInfo());
        params.put("create_date", data.getCreateDate());
        params.put("diag_time", String.valueOf(data.getDiagTime()));
        params.put("data_type", data.getDataType());
        params.put("json_data", data.getJsonData());
        String result = httpManager.post(url, params);
        return TextUtils.isEmpty(result) ? null : fromJson(result, CloudReportUploadResponse.class);
    }

    /**
     * Uploads one blackbox data-stream record (DataUploader); the address is the upload_record setting (named after
     * the method: the tree holds no path for it); null when it is not set or the body is empty.
     */
    public BaseDataResponse uploadRecord(String data, String serial, int time) throws HttpException {
        String url = getConfigValue("upload_record");
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        RequestParams params = new RequestParams();
        params.put("cc", PreferenceHelper.getInstance(mContext).getString("user_id"));
        params.put("serial_no", serial);
        params.put("time", String.valueOf(time));
        params.put("data", data);
        String result = httpManager.post(url, params);
        return TextUtils.isEmpty(result) ? null : fromJson(result, BaseDataResponse.class);
    }
}
