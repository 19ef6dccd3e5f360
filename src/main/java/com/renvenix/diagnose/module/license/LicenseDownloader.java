/*
 * Fetches diagnostic-software licenses over HTTP for a device serial number, product and version,
 * and turns each reply into a LicenseNewBean. Each request first resolves its endpoint from
 * getConfigValue, or from a fixed fallback when that lookup fails, and testServer overrides both.
 * It then reads the user id and token from PreferenceHelper, signs the request parameters with
 * that token, sends them, and parses the reply. Empty replies, non-zero codes and caught
 * exceptions are mostly reported through StatisticsUtils with the URL, the parameters and either
 * the reply or the exception text. LicenseManager is the caller that picks which request to make.
 */
package com.renvenix.diagnose.module.license;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.base.BaseService;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import app.config2.SignUtils;

public class LicenseDownloader extends BaseService {
	private final int timeoutMillis = 20000;
	// 为true时使用测试服务器
	private boolean testServer = false;
	
	public LicenseDownloader(Context context) {
		super(context);
	}
	
	/**
	 * Posts the serial, URL-encoded product number, version and the caller's license key and its
	 * length, and parses the JSON reply with parseJson. Returns null when the reply is empty or
	 * one of the caught exceptions occurs. A bean with a non-zero code is still returned to the
	 * caller after it is reported under key_license_failed.
	 */
	public LicenseNewBean requestNewLicense(String serialNo, String versionNo, String productNo, String licenseKey, String licenseLen) {
		String actionName = "getEz4NewLicence";
		String url = null;
		try {
			// A failed config lookup is only printed, so url stays null and the fallback below
			// takes over.
			url = getConfigValue(actionName);
		} catch (HttpException e2) {
			e2.printStackTrace();
		}
		if (TextUtils.isEmpty(url)) {
			url = "https://license-us.example/rest/syscode/getEz4NewLicence.json";
		}
		// testServer wins over both the configured and the fallback address.
		if (testServer) {
			url = "http://license-test.example:8000/rest/syscode/getEz4NewLicence.json";
		}
		String cc = PreferenceHelper.getInstance(context).getString("user_id");
		String token = PreferenceHelper.getInstance(context).getString("token");
		RequestParams params = null;
		LicenseNewBean bean = null;
		try {
			params = new RequestParams();
			params.put("serialNo", serialNo);
			params.put("carModel", URLEncoder.encode(productNo, "utf-8"));
			params.put("versionNo", versionNo);
			params.put("diagSoftLicense", licenseKey);
			params.put("diagSoftLicenseLeng", licenseLen);
			params.put("cc", cc);

			// The signature is computed over this separate map, which holds the same values as
			// params but not sign itself, so a parameter added to one must also be added to the
			// other.
			Map<String, String> paramMap = new HashMap<>();
			paramMap.put("serialNo", serialNo);
			// The product number is URL-encoded before signing, so the signature covers the
			// encoded form that is sent.
			paramMap.put("carModel", URLEncoder.encode(productNo, "utf-8"));
			paramMap.put("versionNo", versionNo);
			paramMap.put("diagSoftLicense", licenseKey);
			paramMap.put("diagSoftLicenseLeng", licenseLen);
			paramMap.put("cc", cc);

			String des = SignUtils.signWithToken(token, paramMap);
			params.put("sign", des);
			LogUtils.log("jdoe", "params=" + url + "?" + params.toString());
			String json = LicenseHttpClient.post(url, params);
			LogUtils.log("jdoe", "getNewLicense json=" + json);
			if (!TextUtils.isEmpty(json)) {
				bean = parseJson(json, LicenseNewBean.class);
			}

			// Three cases are reported alike: an empty reply, a reply parseJson could not turn
			// into a bean, and a parsed reply whose code is not 0.
			if (TextUtils.isEmpty(json) || null == bean || bean.getCode() != 0) {
				MessageBean messageBean = new MessageBean();
				StringBuilder sb = new StringBuilder();
				sb.append("dparams");
				sb.append("=");
				sb.append(url);
				sb.append("?");
				sb.append(params.toString());
				sb.append(" json ");
				sb.append("= ");
				sb.append(json);
				messageBean.setErrorMsg(sb.toString());
				StatisticsUtils.click("key_license_failed", messageBean);

			}
		} catch (HttpException | UnsupportedEncodingException e) {
			e.printStackTrace();

			MessageBean messageBean = new MessageBean();
			StringBuilder sb = new StringBuilder();
			sb.append("dparams");
			sb.append("=");
			sb.append(url);
			sb.append("?");
			sb.append(params.toString());
			sb.append(" error ");
			sb.append("= ");
			sb.append(e.toString());
			messageBean.setErrorMsg(sb.toString());
			StatisticsUtils.click("key_license_failed", messageBean);

		}
		return bean;
	}

	/**
	 * Requests the per-module licenses for a product and version, returned in the reply's data
	 * object as name-to-hex pairs. An empty reply returns null. Otherwise the bean's code is the
	 * reply's code, which optInt makes 0 when absent. Each dLicense value is later hex-decoded and
	 * written as a file by LicenseManager.downloadDLicense.
	 */
	public LicenseNewBean requestDLicense(String serialNo, String versionNo, String productNo) {
		String actionName = "getEz4DLicence";
		String url = null;
		try {
			url = getConfigValue(actionName);
		} catch (HttpException e2) {
			e2.printStackTrace();
		}
		if (TextUtils.isEmpty(url)) {
			url = "http://license-us.example/rest/syscode/getEz4DLicence.json";
		}
		if (testServer) {
			url = "http://license-test.example:8000/rest/syscode/getEz4DLicence.json";
		}
		String cc = PreferenceHelper.getInstance(context).getString("user_id");
		String token = PreferenceHelper.getInstance(context).getString("token");
		RequestParams params = null;
		LicenseNewBean bean = null;
		try {
			params = new RequestParams();
			params.put("serialNo", serialNo);
			params.put("autoCode", URLEncoder.encode(productNo, "utf-8"));
			params.put("versionNo", versionNo);
			// clientType is a fixed value sent in both params and the signed map.
			params.put("clientType", "ANDROID");
			params.put("cc", cc);
			Map<String, String> paramMap = new HashMap<>();
			paramMap.put("serialNo", serialNo);
			paramMap.put("autoCode", URLEncoder.encode(productNo, "utf-8")); // 产品型号
			// 将产品型号的url编码
			paramMap.put("versionNo", versionNo);
			paramMap.put("clientType", "ANDROID");
			paramMap.put("cc", cc);
			String des = SignUtils.signWithToken(token, paramMap);
			params.put("sign", des);
			LogUtils.log("jdoe", "dparams=" + url + "?" + params.toString());
			String json = LicenseHttpClient.post(url, params);
			LogUtils.log("jdoe", "getDLicense json=" + json);
			// An empty reply ends the call with null before any parsing, after being reported
			// under key_dlicense_failed.
			if (TextUtils.isEmpty(json)) {
				MessageBean messageBean = new MessageBean();
				StringBuilder sb = new StringBuilder();
				sb.append("dparams");
				sb.append("=");
				sb.append(url);
				sb.append("?");
				sb.append(params.toString());
				sb.append(" json ");
				sb.append("= ");
				sb.append(json);
				messageBean.setErrorMsg(sb.toString());
				StatisticsUtils.click("key_dlicense_failed", messageBean);
				return null;
			}
			bean = new LicenseNewBean();
			JSONObject root = new JSONObject(json);
			bean.setCode(root.optInt("code"));
			JSONObject data = root.optJSONObject("data");
			// An absent or empty data object leaves dLicense untouched, and downloadDLicense only
			// writes files when dLicense is a non-empty map.
			if (null != data && !data.toString().equals("") && !data.toString().equals("{}")) {
				@SuppressWarnings("unchecked")
				Iterator<String> keys = data.keys();
				HashMap<String, String> dLicenses = new HashMap<String, String>();
				while (keys.hasNext()) {
					String dLicneseName = keys.next();
					// optString turns non-string values into their text form, so every entry is
					// stored as a string; for example data {"A":"0A1B"} gives dLicense {A=0A1B}.
					dLicenses.put(dLicneseName, data.optString(dLicneseName));
				}
				bean.dLicense = dLicenses;
			}
			// A non-zero code is reported, but the bean is still returned along with any dLicense
			// parsed above.
			if (bean.getCode() != 0) {
				MessageBean messageBean = new MessageBean();
				StringBuilder sb = new StringBuilder();
				sb.append("dparams");
				sb.append("=");
				sb.append(url);
				sb.append("?");
				sb.append(params.toString());
				sb.append(" json ");
				sb.append("= ");
				sb.append(json);
				messageBean.setErrorMsg(sb.toString());
				StatisticsUtils.click("key_dlicense_failed", messageBean);
			}
		} catch (HttpException | UnsupportedEncodingException | JSONException e) {
			e.printStackTrace();
			MessageBean messageBean = new MessageBean();
			StringBuilder sb = new StringBuilder();
			sb.append("dparams");
			sb.append("=");
			sb.append(url);
			sb.append("?");
			sb.append(params.toString());
			sb.append(" error ");
			sb.append("= ");
			sb.append(e.toString());
			messageBean.setErrorMsg(sb.toString());
			StatisticsUtils.click("key_dlicense_failed", messageBean);
		}
		return bean;
	}

	/**
	 * Makes the same signed request and parsing as requestDLicense against the getHMLDLicence
	 * action, and reports under key_hml_dlicense_failed. Unlike requestDLicense, an empty reply
	 * returns null without a report. LicenseManager chooses this method for serial numbers with a
	 * fixed prefix.
	 */
	public LicenseNewBean requestHmlDLicense(String serialNo, String versionNo, String productNo) {
		String actionName = "getHMLDLicence";
		String url = null;
		try {
			url = getConfigValue(actionName);
		} catch (HttpException e2) {
			e2.printStackTrace();
		}

		if (StringUtils2.isEmpty(url)) {

			url = "http://license-us.example/rest/syscode/getHMLDLicence.json";
		}
		if (testServer) {
			url = "http://license-test.example:8000/rest/syscode/getEz4DLicence.json";
		}
		String cc = PreferenceHelper.getInstance(context).getString("user_id");
		String token = PreferenceHelper.getInstance(context).getString("token");
		RequestParams params = null;
		LicenseNewBean bean = null;
		try {
			params = new RequestParams();
			params.put("serialNo", serialNo);
			params.put("autoCode", URLEncoder.encode(productNo, "utf-8")); // 产品型号
			// 将产品型号的url编码
			params.put("versionNo", versionNo);
			params.put("clientType", "ANDROID");
			params.put("cc", cc);

			Map<String, String> paramMap = new HashMap<>();
			paramMap.put("serialNo", serialNo);
			paramMap.put("autoCode", URLEncoder.encode(productNo, "utf-8")); // 产品型号
			// 将产品型号的url编码
			paramMap.put("versionNo", versionNo);
			paramMap.put("clientType", "ANDROID");
			paramMap.put("cc", cc);

			String des = SignUtils.signWithToken(token, paramMap);

			params.put("sign", des);
			LogUtils.log("jdoe", "dparams=" + url + "?" + params.toString());
			String json = LicenseHttpClient.post(url, params);
			LogUtils.log("jdoe", "getDLicense json=" + json);
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			bean = new LicenseNewBean();
			JSONObject root = new JSONObject(json);

			bean.setCode(root.optInt("code"));

			JSONObject data = root.optJSONObject("data");
			if (null != data && !data.toString().equals("") && !data.toString().equals("{}")) {
				@SuppressWarnings("unchecked")
				Iterator<String> keys = data.keys();
				HashMap<String, String> dLicenses = new HashMap<String, String>();
				while (keys.hasNext()) {
					String dLicneseName = keys.next();
					dLicenses.put(dLicneseName, data.optString(dLicneseName));
				}
				bean.dLicense = dLicenses;
			}

			if (bean.getCode() != 0) {
				MessageBean messageBean = new MessageBean();
				StringBuilder sb = new StringBuilder();
				sb.append("dparams");
				sb.append("=");
				sb.append(url);
				sb.append("?");
				sb.append(params.toString());
				sb.append(" json ");
				sb.append("= ");
				sb.append(json);
				messageBean.setErrorMsg(sb.toString());
				StatisticsUtils.click("key_hml_dlicense_failed", messageBean);
			}
		} catch (HttpException | UnsupportedEncodingException | JSONException e) {
			MessageBean messageBean = new MessageBean();
			StringBuilder sb = new StringBuilder();
			sb.append("dparams");
			sb.append("=");
			sb.append(url);
			sb.append("?");
			sb.append(params.toString());
			sb.append(" error ");
			sb.append("= ");
			sb.append(e.toString());
			messageBean.setErrorMsg(sb.toString());
			StatisticsUtils.click("key_hml_dlicense_failed", messageBean);
			e.printStackTrace();
		}
		return bean;
	}

	
	
	/**
	 * Fetches a license with a signed GET through OkGo and returns the response body hex-encoded
	 * in the bean's data. The code and message come from the response headers code and text, each
	 * defaulting to "0", so a reply without those headers yields code 0. Returns null when
	 * execute() gives no response. An IOException returns whatever bean was built before it.
	 */
	public LicenseNewBean downloadLicense(String serialNo, String versionDetailId, String versionNo, String redom) {
		LicenseNewBean bean = null;

		String url = null;
		// url is still null here, so this branch always runs and only testServer changes the
		// address.
		if (StringUtils2.isEmpty(url)) {
			url = "http://download-us.example/diag/downloadDiagSoftWsForHmlDiagLicence.action";
		}
		
		if( testServer ){
			url = "http://license-test.example:8000/rest/syscode/getEz4NewLicence.json" ;
		}
		String cc = PreferenceHelper.getInstance(context).getString("user_id");
		String token = PreferenceHelper.getInstance(context).getString("token");
		Response response = null;
		try {
			Map<String, String> paramMap = new HashMap<String , String>();
			paramMap.put("serialNo", serialNo);
			paramMap.put("versionDetailId", versionDetailId);
			// redom is optional: it is signed and sent only when non-null.
			if (redom != null)
			paramMap.put("redom", redom);
			paramMap.put("versionNo", versionNo);
			// This signature comes from FormatUtils.getSign and covers only serialNo,
			// versionDetailId, redom and versionNo; ccs and sign are added afterwards, so they are
			// sent but not signed.
			String des = FormatUtils.getSign(token, paramMap);
			paramMap.put("ccs", cc);
			paramMap.put("sign", des);
			
			GetRequest<Object> getObj = OkGo.get(url).params(paramMap);
			response = getObj.execute();
			if(null == response){
				return null;
			}
			bean = new LicenseNewBean();

			Log.v("asmith", response.request().url().url().toString());
			// 结果码和提示信息放在响应头中
			bean.setCode(Integer.valueOf(response.header("code", "0")));
			bean.setMessage(response.header("text", "0"));

			ResponseBody responseBody = response.body();
	        if (responseBody != null) {
	            InputStream inputStream = responseBody.byteStream();
				ByteArrayOutputStream boutput = new ByteArrayOutputStream(1000);
				byte[] b = new byte[1000];
				int len;
				// The body is read to the end in reads of up to 1000 bytes; for example, a
				// 2500-byte body could take reads of 1000, 1000 and 500 before -1.
				while ((len = inputStream.read(b)) != -1)
				boutput.write(b, 0, len);

				inputStream.close();
				boutput.close();
				b = boutput.toByteArray();

				// Stored in the same hex-string form that LicenseManager.readFileContent produces
				// for local files.
				bean.setData(HexUtils.bytesToHexString(b));
				Log.v("asmith", bean.getData());
				Log.v("asmith",bean.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return bean;
	}
	
}
