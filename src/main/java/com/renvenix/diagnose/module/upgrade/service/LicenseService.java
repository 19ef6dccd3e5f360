/*
 * Requests a new activation license from the update server. The caller's device, vehicle and
 * license fields are packed into HTTP parameters. The same fields are signed with
 * ServerUrls.SIGN_KEY and the signature is sent as sign. The body is posted and a non-empty JSON
 * reply is mapped to a LicenseNewBean. An HttpException from the post is logged and turns into a
 * null result, not a thrown error.
 */
package com.renvenix.diagnose.module.upgrade.service;

import android.content.Context;
import android.text.TextUtils;

import app.config2.StringUtils2;
import com.renvenix.diagnose.config.ServerUrls;
import com.renvenix.diagnose.module.base.BaseService;
import com.renvenix.diagnose.module.upgrade.model.LicenseNewBean;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.physics.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * license
 */
public class LicenseService extends BaseService {

	private final int timeout = 20000;

	public LicenseService(Context context) {
		super(context);
	}

	/**
	 * 获取平板新激活码
	 */
	public LicenseNewBean requestLicense(String serialNo, String vin, String carModel, String licenseData, String licenseLength,String diagSoftLicense, String diagSoftLicenseLeng, String cc) {
		String url = "https://update-server.example/rest/syscode/getTcarNewLicence.json";
		// An empty VIN is replaced before either map is filled, so the value sent and the value
		// signed are the same string.
		if (StringUtils2.isEmpty(vin)) {
			vin = "00000000000000000";
		}
		RequestParams params = new RequestParams();
        params.put("serialNo", serialNo);
        params.put("vin", vin);
        params.put("carModel", carModel);
        params.put("licenseData", licenseData);
        params.put("licenseLength", licenseLength);
        params.put("diagSoftLicense", diagSoftLicense);
        params.put("diagSoftLicenseLeng", diagSoftLicenseLeng);
        params.put("cc", cc);
        
        // This map repeats the eight request fields, so sign is computed over exactly what is
        // posted; adding a field to one map only would make the two disagree.
        Map<String, String> signParams = new HashMap<String, String>();
        signParams.put("serialNo", serialNo);
        signParams.put("vin", vin);
        signParams.put("carModel", carModel);
        signParams.put("licenseData", licenseData);
        signParams.put("licenseLength", licenseLength);
        signParams.put("diagSoftLicense", diagSoftLicense);
        signParams.put("diagSoftLicenseLeng", diagSoftLicenseLeng);
        signParams.put("cc", cc);
        String sign = sign(ServerUrls.SIGN_KEY, signParams);
        params.put("sign", sign);
        
        LicenseNewBean response = null;
		try {

			LogUtils.log("jdoe", "params=" + params.toString());
			// A null result covers two cases: a caught HttpException, or a blank reply body that
			// skips parsing.
			String json = JsonHttpClient.post(url, params);
			LogUtils.log("jdoe", "getNewLicense json=" + json);

			if (!TextUtils.isEmpty(json)) {
				response = parseJson(json, LicenseNewBean.class);

			}
		} catch (HttpException e) {
			e.printStackTrace();
		}

		return response;
	}

}
