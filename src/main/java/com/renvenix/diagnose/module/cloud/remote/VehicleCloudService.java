/*
 * Queries a vehicle cloud service by VIN for vehicle codes and reports a user's chosen model back
 * to it. Each call takes its URL from configuration or a fixed fallback and reads the stored user
 * ID and token from preferences. It signs a subset of the parameters with the token and sends a
 * GET whose query carries those values plus the user ID and the signature. Lookup responses are
 * parsed into AutoCode objects, while the model report's response is only logged.
 */
package com.renvenix.diagnose.module.cloud.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.BaseService;
import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.renvenix.diagnose.module.cloud.model.AutoCodeResponse;
import com.renvenix.framework.cache.ConfigKeys;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.physics.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import app.config2.SignUtils;

public class VehicleCloudService extends BaseService {
    public VehicleCloudService(Context context) {
        super(context);
    }

    public AutoCode getAutoCodeByVin(String vin, String cvn, String sn) throws HttpException {
        String url = getConfigValue(ConfigKeys.AUTO_CODE_BY_VIN_URL);
        if (TextUtils.isEmpty(url)) {
            url = "https://vehicle.cloud.example/rest/ct/ctSystem/getAutoCodeByVin.json?";
        }
        LogUtils.log("vin_query", "力洋查询最终使用的URL:" + url + " VIN:" + vin + " sn:" + sn);
        RequestParams params = new RequestParams();
        // The signed set and the sent set differ: the user ID is sent as cc but not signed, and
        // cvn is signed in its raw form while the query carries its escaped form.
        HashMap<String, String> signParams = new HashMap<String, String>();
        final String userId = PreferenceHelper.getInstance(context).getString("user_id");
        final String token = PreferenceHelper.getInstance(context).getString("token");
        signParams.put("app_id", "YOUR_APP_ID");
        signParams.put("ver", "5.3.0");
        signParams.put("vin", vin);
        signParams.put("cvn", cvn);
        signParams.put("type", "3");
        signParams.put("sn", sn);

        // The token is only an input to the signature and is not itself added to the request.
        final String sign = SignUtils.signWithToken(token, signParams);
        params.put("app_id", "YOUR_APP_ID");
        params.put("ver", "5.3.0");
        params.put("vin", vin);
        params.put("type", "3");
        params.put("cvn", encodeUrlValue(cvn));
        params.put("cc", userId);
        params.put("sign", sign);
        params.put("sn", sn);
        // An HttpException from the GET propagates to the caller.
        String json = CloudHttpClient.get(url, params);
        LogUtils.log("vin_query", "getAutoCodeByVin json:" + json);
        // Null is returned when the body is empty, parses to null, or holds no result; otherwise
        // the raw JSON body is attached to the result through setJsonData.
        AutoCode code = null;
        if (!TextUtils.isEmpty(json)) {
            AutoCodeResponse resp = parseJson(json, AutoCodeResponse.class);
            if (resp != null) {
                code = resp.getCtAutoCodeResult();
                if (code != null)
                    code.setJsonData(json);
            }
        }
        return code;
    }

    public void uploadUserSelectVehicleInfo(String vin, String carModel, String year, String carVender) throws HttpException {
        String url = getConfigValue(ConfigKeys.CAR_MODEL_SELECTED_URL);
        LogUtils.log("XEE", "力洋upLoadUserSelectVehicleInfo是否有配置下发 url:" + url);
        if (TextUtils.isEmpty(url)) {
            url = "https://vehicle.cloud.example/rest/ct/ctSystem/statisticalCarModelSelected.json?";
        }
        LogUtils.log("XEE", "力洋上传最终使用的URL:" + url + " VIN:" + vin + " model:" + carModel + " year:" + year + " carVender:" + carVender);
        RequestParams params = new RequestParams();
        HashMap<String, String> signParams = new HashMap<String, String>();
        final String userId = PreferenceHelper.getInstance(context).getString("user_id");
        final String token = PreferenceHelper.getInstance(context).getString("token");

        // Frequency is fixed at 1 for every report, and the signature covers the same five values
        // that are sent besides cc and sign.
        signParams.put("carModel", carModel);
        signParams.put("carVender", carVender);
        signParams.put("frequency", "1");
        signParams.put("vin", vin);
        signParams.put("year", year);

        final String sign = SignUtils.signWithToken(token, signParams);
        params.put("cc", userId);
        params.put("vin", vin);
        params.put("carModel", carModel);
        params.put("carVender", carVender);
        params.put("year", year);
        params.put("frequency", "1");
        params.put("sign", sign);
        String json = CloudHttpClient.get(url, params);
        LogUtils.log("XEE", "upLoadUserSelectVehicleInfo json:" + json);
        // The outcome is only logged and not returned. A missing carModelSelectedResult object or
        // a non-integer code raises JSONException, which is caught and printed, so callers see no
        // failure unless the HTTP call itself throws.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                JSONObject selectResult = obj.getJSONObject("carModelSelectedResult");
                if (selectResult != null) {
                    int code = selectResult.getInt("code");
                    LogUtils.log("XEE", code == 0 ? "用户车型选择信息反馈成功" : "用户车型选择信息反馈失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public AutoCode getAutoEntranceIdByVin(String vin, String cvn) throws HttpException {
        String url = getConfigValue(ConfigKeys.AUTO_ENTRANCE_ID_BY_VIN_URL);
        if (TextUtils.isEmpty(url)) {
            url = "https://vehicle.cloud.example/rest/ct/ctSystem/getAutoEntranceIdByVin.json?";
        }

        // Unlike getAutoCodeByVin, no type or sn is signed or sent, and the result is returned
        // without the raw JSON attached.
        RequestParams params = new RequestParams();
        HashMap<String, String> signParams = new HashMap<String, String>();
        final String userId = PreferenceHelper.getInstance(context).getString("user_id");
        final String token = PreferenceHelper.getInstance(context).getString("token");
        signParams.put("app_id", "YOUR_APP_ID");
        signParams.put("ver", "5.3.0");
        signParams.put("vin", vin);
        signParams.put("cvn", cvn);

        final String sign = SignUtils.signWithToken(token, signParams);
        params.put("app_id", "YOUR_APP_ID");
        params.put("ver", "5.3.0");
        params.put("vin", vin);
        params.put("cc", userId);
        params.put("cnv", encodeUrlValue(cvn));
        params.put("sign", sign);
        String json = CloudHttpClient.get(url, params);
        LogUtils.log("XEE", "getAutoEntranceIdByVin json:" + json);
        AutoCode code = null;
        if (!TextUtils.isEmpty(json)) {
            AutoCodeResponse resp = parseJson(json, AutoCodeResponse.class);
            if (resp != null) {
                code = resp.getCtAutoCodeResult();
            }
        }
        return code;
    }

    /** 对参数值中的特殊字符做URL转义 */
    private String encodeUrlValue(String value) {
        if (value == null)
            return null;
        value = value.replace("%", "%25");
        value = value.replace(" ", "%20");
        value = value.replace("+", "%2B");
        value = value.replace("/", "%2F");
        value = value.replace("?", "%3F");
        value = value.replace("#", "%23");
        value = value.replace("&", "%26");
        value = value.replace("=", "%3D");
        return value;
    }
}
