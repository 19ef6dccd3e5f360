/*
 * Reports the user's vehicle choice and looks up vehicle data by VIN through signed HTTP GET calls
 * on the base service's httpManager. Each method takes its endpoint from the base class config
 * lookup, falling back to a fixed URL when that is empty, and reads user_id and token from
 * PreferenceHelper. It signs a map of request fields with SignUtils.signValuesHash using the
 * token. The signed fields, plus cc and sign, then go out as query parameters. The two lookups
 * parse the reply into AutoCodeResponse and return its AutoCode or null; the upload only logs the
 * reply's code.
 */
package app.diagnose.remote;

import android.content.Context;
import android.text.TextUtils;

import app.config2.SignUtils;
import app.license.base.BaseCloudService;

import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.renvenix.diagnose.module.cloud.model.AutoCodeResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.core.common.settings.UrlConstants;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleCloudService extends BaseCloudService {

    public VehicleCloudService(Context mContext) {
        super(mContext);
    }

    /**
     * 上传用户当前选择的车型信息
     */
    public void uploadVehicleInfo(String vin, String carModel, String year, String carVender) throws HttpException {
        // Returns nothing: the outcome is only logged, and the caller learns of a failure only
        // through an HttpException.
        String main_url = getConfigValue(UrlConstants.KEY_UPLOAD_SELECTED_VEHICLE_INFO);
        MLog.e("XEE", "力洋upLoadUserSelectVehicleInfo是否有配置下发 url:" + main_url);
        if (TextUtils.isEmpty(main_url)) {
            main_url = "https://vehicle-service.example/rest/ct/ctSystem/statisticalCarModelSelected.json?";
        }
        MLog.e("XEE", "力洋上传最终使用的URL:" + main_url + " VIN:" + vin + " model:" + carModel + " year:" + year + " carVender:" + carVender);

        RequestParams params = new RequestParams();
        HashMap<String, String> signValueMap = new HashMap<String, String>();

        // cc is sent as a query parameter but is not put in the signed map, so the sign covers
        // only the five fields put next.
        String cc = PreferenceHelper.getInstance(context).getString("user_id");
        String token = PreferenceHelper.getInstance(context).getString("token");
        signValueMap.put("carModel", carModel);
        signValueMap.put("carVender", carVender);
        signValueMap.put("frequency", "1");
        signValueMap.put("vin", vin);
        signValueMap.put("year", year);
        // 自己的sign
        String sign = SignUtils.signValuesHash(token, signValueMap);

        // Each signed value is sent again here with the same value; when a field is added or
        // changed, keep the map and these parameters in step.
        params.put("cc", cc);
        params.put("vin", vin);
        params.put("carModel", carModel);
        params.put("carVender", carVender);
        params.put("year", year);
        params.put("frequency", "1");
        params.put("sign", sign);

        String result = httpManager.get(main_url, params);
        MLog.e("XEE", "upLoadUserSelectVehicleInfo json:" + result);
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject resultJsonObj = new JSONObject(result);
                // getJSONObject throws JSONException when carModelSelectedResult is absent, so
                // that case ends in the catch below with only a stack trace.
                JSONObject carModelSelectedResult = resultJsonObj.getJSONObject("carModelSelectedResult");
                if (carModelSelectedResult != null) {
                    int code = carModelSelectedResult.getInt("code");
                    if (code == 0) {
                        MLog.e("XEE", "用户车型选择信息反馈成功");
                    } else {
                        MLog.e("XEE", "用户车型选择信息反馈失败");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 力洋 车型信息查询
     */
    public AutoCode getAutoCodeByVin(String vin, String cvn, String sn) throws HttpException {
        String main_url = getConfigValue(UrlConstants.KEY_GET_AUTO_CODE_BY_VIN);
        if (TextUtils.isEmpty(main_url)) {
            main_url = "https://vehicle-service.example/rest/ct/ctSystem/getAutoCodeByVin.json?";
        }
        MLog.e("ykw", "力洋查询最终使用的URL:" + main_url + " VIN:" + vin + " sn:" + sn);

        String appid = "YOUR_APP_ID";//AppId
        RequestParams params = new RequestParams();
        HashMap<String, String> signValueMap = new HashMap<String, String>();

        String cc = PreferenceHelper.getInstance(context).getString("user_id");
        String token = PreferenceHelper.getInstance(context).getString("token");
        signValueMap.put("app_id", appid);
        // The ver and type values are fixed literals, signed and sent identically.
        signValueMap.put("ver", "5.3.0");
        signValueMap.put("vin", vin);
        signValueMap.put("cvn", cvn);
        signValueMap.put("type", "3");
        signValueMap.put("sn", sn);
        // 自己的sign
        String sign = SignUtils.signValuesHash(token, signValueMap);

        params.put("app_id", appid);
        params.put("ver", "5.3.0");
        params.put("vin", vin);
        params.put("type", "3");
        // cvn is signed in its raw form but sent escaped by encodeVinParam, while vin and sn are
        // sent as given.
        params.put("cvn", encodeVinParam(cvn));
        params.put("cc", cc);
        params.put("sign", sign);
        params.put("sn", sn);

        AutoCode autoCode = null;
        String json = httpManager.get(main_url, params);
        MLog.e("ykw", "getAutoCodeByVin json:" + json);
        if (!TextUtils.isEmpty(json)) {
            AutoCodeResponse autoCodeResponse = fromJson(json, AutoCodeResponse.class);
            if (autoCodeResponse != null) {
                autoCode = autoCodeResponse.getCtAutoCodeResult();
                if (autoCode != null) {
                    // The whole raw reply is handed to the returned AutoCode, so the caller gets
                    // the full response text along with the parsed result.
                    autoCode.setJsonData(json);
                }
            }
        }

        return autoCode;
    }

    /**
     * 对参数中的特殊字符进行转义
     */
    private String encodeVinParam(String cvn) {
        // Null passes through as null. % is replaced first so the escapes added by later
        // replacements are not escaped again: "a b%" becomes "a b%25", then "a%20b%25"; with %
        // replaced last, the %20 would turn into %2520.
        if (cvn == null) return null;
        return cvn.replace("%", "%25").replace(" ", "%20").replace("+", "%2B").replace("/", "%2F").replace("?", "%3F").replace("#", "%23")
                .replace("&", "%26").replace("=", "%3D");
    }

    /**
     * 根据VIN查询EntranceId
     */
    public AutoCode getAutoEntranceIdByVin(String vin, String cvn) throws HttpException {
        // Signs only app_id, ver, vin and cvn and sends no type or sn; unlike getAutoCodeByVin it
        // does not attach the raw reply to the returned AutoCode.
        String main_url = getConfigValue(UrlConstants.KEY_GET_AUTO_ENTRANCE_ID_BY_VIN);
        if (TextUtils.isEmpty(main_url)) {
            main_url = "https://vehicle-service.example/rest/ct/ctSystem/getAutoEntranceIdByVin.json?";
        }
        RequestParams params = new RequestParams();
        HashMap<String, String> signValueMap = new HashMap<String, String>();

        String cc = PreferenceHelper.getInstance(context).getString("user_id");
        String token = PreferenceHelper.getInstance(context).getString("token");
        signValueMap.put("app_id", "YOUR_APP_ID");
        signValueMap.put("ver", "5.3.0");
        signValueMap.put("vin", vin);
        signValueMap.put("cvn", cvn);
        // 自己的sign
        String sign = SignUtils.signValuesHash(token, signValueMap);

        params.put("app_id", "YOUR_APP_ID");
        params.put("ver", "5.3.0");
        params.put("vin", vin);
        params.put("cc", cc);
        params.put("cnv", encodeVinParam(cvn));
        params.put("sign", sign);


        AutoCode autoCode = null;
        String json = httpManager.get(main_url, params);
        MLog.e("XEE", "getAutoEntranceIdByVin json:" + json);
        if (!TextUtils.isEmpty(json)) {
            AutoCodeResponse autoCodeResponse = fromJson(json, AutoCodeResponse.class);
            if (autoCodeResponse != null) {
                // Null is returned when the reply is empty, when fromJson gives null, or when the
                // response holds no result.
                autoCode = autoCodeResponse.getCtAutoCodeResult();
            }
        }

        return autoCode;
    }


}
