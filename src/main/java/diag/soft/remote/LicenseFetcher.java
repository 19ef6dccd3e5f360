/*
 * Requests a new license from the cloud service. It fills eight form parameters, signs the same
 * values with the configured key, posts them through the inherited httpManager and maps the JSON
 * reply to a LicenseNewBean. A null result can mean an empty reply or a failed post.
 */
package diag.soft.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.upgrade.model.LicenseNewBean;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.evratix.common.utils.MLog;

import app.config2.StringUtils2;
import app.config3.ServerConfig;
import app.license.base.BaseCloudService;

import java.util.HashMap;
import java.util.Map;
import app.config2.SignUtils;

/**
 * Fetches the newest license for a serial/VIN pair: signs the request parameters
 * and parses the LicenseNewBean out of the JSON response body.
 */
public class LicenseFetcher extends BaseCloudService {
    private final int timeOut = 20000;

    public LicenseFetcher(Context context) {
        super(context);
    }

    public LicenseNewBean fetchNewLicense(String serialNo, String vin, String carModel,
                                          String licenseData, String licenseLength,
                                          String diagSoftLicense, String diagSoftLicenseLeng,
                                          String cc) {
        // an empty VIN is sent as seventeen zeros
        if (StringUtils2.isEmpty(vin)) {
            vin = "00000000000000000";
        }
        // The same eight values go into params, which is posted, and into valuesMap, which is only
        // signed. Keep both in step, or the sign covers different data from what is sent.
        RequestParams params = new RequestParams();
        params.put("serialNo", serialNo);
        params.put("vin", vin);
        params.put("carModel", carModel);
        params.put("licenseData", licenseData);
        params.put("licenseLength", licenseLength);
        params.put("diagSoftLicense", diagSoftLicense);
        params.put("diagSoftLicenseLeng", diagSoftLicenseLeng);
        params.put("cc", cc);
        Map<String, String> valuesMap = new HashMap<>();
        valuesMap.put("serialNo", serialNo);
        valuesMap.put("vin", vin);
        valuesMap.put("carModel", carModel);
        valuesMap.put("licenseData", licenseData);
        valuesMap.put("licenseLength", licenseLength);
        valuesMap.put("diagSoftLicense", diagSoftLicense);
        valuesMap.put("diagSoftLicenseLeng", diagSoftLicenseLeng);
        valuesMap.put("cc", cc);
        // The sign is computed from valuesMap before it is added to params, so the signature never
        // covers the sign field itself.
        String sign = SignUtils.signValues(valuesMap, ServerConfig.SIGN_KEY);
        params.put("sign", sign);

        String json;
        LicenseNewBean licenseNewBean = null;
        try {
            MLog.e("dev_one", "params=" + params.toString());
            json = httpManager.post("https://depot-one.example/rest/syscode/getTcarNewLicence.json", params);
            MLog.e("dev_one", "getNewLicense json=" + json);
            // An empty or null body leaves the result null.
            if (!TextUtils.isEmpty(json)) {
                licenseNewBean = fromJson(json, LicenseNewBean.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return licenseNewBean;
    }
}
