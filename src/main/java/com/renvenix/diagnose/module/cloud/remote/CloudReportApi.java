package com.renvenix.diagnose.module.cloud.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.BaseService;
import com.renvenix.diagnose.module.cloud.model.CloudReportListResponse;
import com.renvenix.diagnose.module.cloud.model.PlateResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;

import java.io.File;
import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The diagnosis cloud's report service: a vehicle's reports (by VIN or plate), the VIN of a plate, the photo of
 * a plate. Each address is a setting (getConfigValue); without it the call gives null.
 */
public class CloudReportApi extends BaseService {

    public CloudReportApi(Context context) {
        super(context);
    }

    /** The newest reports of a vehicle. */
    public CloudReportListResponse getLatestReports(String vin, String plate) throws HttpException {
        return getReports("get_latest_reports_url", vin, plate, null);
    }

    /** One page of a vehicle's reports, narrowed by make, model and year when given. */
    public CloudReportListResponse getReportList(String vin, String plate, String make, String model, String year,
                                                 int pageNo, int pageSize, int reportType, int sortType) throws HttpException {
        RequestParams params = new RequestParams();
        params.put("make", make);
        params.put("model", model);
        params.put("year", year);
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        params.put("report_type", String.valueOf(reportType));
        params.put("sort_type", String.valueOf(sortType));
        return getReports("get_report_list_url", vin, plate, params);
    }

    /** All reports of a vehicle. */
    public CloudReportListResponse getReportListByVehicle(String vin, String plate) throws HttpException {
        return getReports("get_report_list_by_vehicle_url", vin, plate, null);
    }

    private CloudReportListResponse getReports(String key, String vin, String plate, RequestParams params) throws HttpException {
        String url = getConfigValue(key);
        if (TextUtils.isEmpty(url)) return null;
        if (params == null) params = new RequestParams();
        params.put("vin", vin);
        params.put("plate_number", plate);
        String json = CloudHttpClient.post(url, params);
        return TextUtils.isEmpty(json) ? null : parseJson(json, CloudReportListResponse.class);
    }

    /** The VIN registered for a licence plate; null when none is known. */
    public String queryVinByPlate(String plate) throws HttpException {
        String url = getConfigValue("query_vin_by_plate_url");
        if (TextUtils.isEmpty(url)) return null;
        return dataField(CloudHttpClient.post(url, new RequestParams("plate_number", plate)), "vin");
    }

    /** The licence plate registered for a VIN, with the car's model and year. */
    public PlateResponse queryPlateByVin(String vin) throws HttpException {
        String url = getConfigValue("query_plate_by_vin_url");
        if (TextUtils.isEmpty(url)) return null;
        String json = CloudHttpClient.post(url, new RequestParams("vin", vin));
        return TextUtils.isEmpty(json) ? null : parseJson(json, PlateResponse.class);
    }

    /** Uploads the photo of a licence plate; gives the photo's address on the server. */
    public String uploadPlateImage(String path) throws HttpException {
        String url = getConfigValue("upload_plate_image_url");
        File file = new File(path);
        if (TextUtils.isEmpty(url) || !file.exists()) return null;
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(null, file)).build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (!response.isSuccessful()) throw new HttpException("HTTP " + response.code() + " " + url);
            return dataField(response.body() == null ? null : response.body().string(), "url");
        } catch (IOException e) {
            throw new HttpException(e);
        }
    }

    /** data.name of a {code, data} answer whose code is 0. */
    private static String dataField(String json, String name) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject data = obj.optJSONObject("data");
            return obj.optInt("code", -1) == 0 && data != null ? data.optString(name, null) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
