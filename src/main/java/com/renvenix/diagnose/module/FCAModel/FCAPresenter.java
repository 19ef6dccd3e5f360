/*
 * Runs a cloud authentication exchange for a diagnostic session: a login that returns tokens, a
 * token refresh, an initiate request that returns a session ID and OEM buffer, and a challenge
 * request that returns a gateway challenge response. The outer presenter keeps every request input
 * and result in shared fields; each public entry method stores the caller's callback and inputs,
 * then has the inner FCAAction send a JSON POST through OkHttp. Responses arrive on OkHttp's
 * worker thread, are parsed into the shared FCADataInfo, and reach the caller through handler2 as
 * onSuccess or onError. FCAAction first fetches a remote config that can replace endpoint URLs and
 * sets the tool UUIDs, and login waits for that fetch while configReady is false. The challenge
 * request sends the sessionId stored from the initiate response, and both send the idToken stored
 * by login, refresh or saveTokens.
 */
package com.renvenix.diagnose.module.FCAModel;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.framework.network.http.HttpException;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.evratix.common.bean.BaseResultV2;
import com.evratix.common.bean.FCAKey;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.diagnose.manager.DiagnoseManager;
import app.license.base.BaseCloudService;
import app.license.base.DefaultRequestCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FCAPresenter extends DefaultRequestCallback {
	public static final boolean DEBUG = false;
	/**
	 * Holds the most recent caller's callback. Each entry method replaces it, so if a second
	 * operation starts before the first responds, both results go to the newer callback.
	 */
	private FCACallback callback;
	private FCAAction action;
	/**
	 * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that constructs the presenter. Every result is posted through it, so callbacks run on that
	 * thread and not on OkHttp's worker thread.
	 */
	private Handler handler2 = new Handler();
	private String userName;
	private String password;

	/**
	 * Written by reportFailure and by the request handlers, then read inside the posted Runnables
	 * that call onError.
	 */
	private int errorCode;
	private String errorDesc;

	//--------------------------获取的数据
	//登录鉴权认证
	private String idToken="";
	/**
	 * Set to -1 by parseTokenResult when the token response has no ExpiresIn.
	 */
	private long expiresIn=0;
	private String refreshToken="";
	//开始AD加密请求
	private String oemId="FCA";;
	private String ecuPKIUUID ="1234567890123456";
	private String ecuSN ="txxccdddy123456";
	private String policyType ="string";
	private String vin="1C4PJMDS1FW500057";
	private String toolMfgUUID ="1234567890123456";
	private String toolModelUUID ="1234567890123456";
	private String serialNo ="12345";
	//开始启动鉴权请求
	private String ecuChallenge ="";
	private String sessionId="";//开始AD加密请求时获得的
	private String oemBuffer="";
	//开始安全网关挑战鉴定
	private String sgwChallengeResponse ="";
	/**
	 * Holds the name of the config entry whose value carries the tool manufacturer and model UUID
	 * pair. It is read from preferences, and a fixed name is used when nothing is stored.
	 */
	private String uuidsKey;


	////--------------------------获取的数据end

	//=================登录
	private String webAppUrl="https://webapp.autoauth.com/";
	private String resetPasswordUrl="https://webapp.autoauth.com/resetpassword";
	private String europeRegistrationUrl="https://www.technicalinformation.fiat.com";
	private String europeResetPasswordUrl="https://www.technicalinformation.fiat.com";
	//=================登录end
	private FCADataInfo dataInfo;
	/**
	 * uuidsKey, serialNo and dataInfo are all set before FCAAction is created, because its
	 * constructor starts the config fetch, whose handlers call loadConfigUrls and that method
	 * reads all three.
	 */
	public FCAPresenter(Context mContext) {
		super(mContext);
		uuidsKey=PreferenceHelper.getInstance(mContext).getString("FCA_UUIDS_KEY","FCA_US_THINKDIAG_UUIDS_KEY");
		serialNo=DiagnoseManager.getInstance().getDiagCarInfo().getSerialNo();
		dataInfo=new FCADataInfo(mContext);
		action=new FCAAction(mContext);
		MLog.i("fcaAuth","FCA_UUIDS_KEY:"+uuidsKey+" sn:"+serialNo);
	}

	public interface FCACallback {
		void onSuccess(FCADataInfo dataInfo);
		void onError(int errorCode, String errorDesc);
	}

	/**
	 * Sends the challenge request. It relies on the sessionId from a previous startAdInitiate
	 * response and the idToken from a login or refresh.
	 */
	public void startChallenge(String ecuChallenge, FCACallback ifcaCallBack){
		this.callback = ifcaCallBack;
		// Turns the hex pairs into raw bytes, then reads them as text in the platform charset. For
		// example, "4142" becomes bytes 0x41 0x42, which is the string "AB".
		this.ecuChallenge=new String(ByteHexHelper.hexStringToBytes(ecuChallenge));
		action.startAdRequest();
	}

	/**
	 * The four values are stored in presenter fields, so they remain in place for later initiate
	 * calls until this method is called again.
	 */
	public void startAdInitiate(String vin,String ecuPKIUUID,String policyType,String ecuSN, FCACallback ifcaCallBack){
	   this.callback = ifcaCallBack;
	   this.vin=vin;
	   this.ecuPKIUUID=ecuPKIUUID;
	   this.policyType=policyType;
	   this.ecuSN=ecuSN;
	   action.startAdInitiate();
	}

	public void login(String userName, String password, FCACallback ifcaCallBack){
		this.callback = ifcaCallBack;
		this.userName = userName;
		this.password = password;
		// When the config is not ready, fetchAppKey(true) runs login after the fetch whether it
		// succeeds or fails. login then reports onError(-1, "") if no tool manufacturer UUID was
		// found.
		if(!action.configReady){
			action.fetchAppKey(true);
		}else {
			action.login();
		}
	}

	/**
	 * Posts the given refresh token. The reply replaces idToken, expiresIn and refreshToken, the
	 * same as a login reply does.
	 */
	public void refreshSession(String refreshToken , FCACallback ifcaCallBack){
		this.callback = ifcaCallBack;
		this.refreshToken = refreshToken;
		action.refreshToken();
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Returns a new array each time, with the registration URL at index 0 and the reset-password
	 * URL at index 1.
	 */
	public String[] getWebAppUrls() {
		return new String[] { webAppUrl,
				resetPasswordUrl};
	}
	public String[] getEuropeUrls() {
		return new String[] { europeRegistrationUrl,
				europeResetPasswordUrl};
	}
	public String getSerialNo2(){
		return serialNo;
	}

	/**
	 * Lets a caller restore earlier tokens so the authorized requests can run without a new login.
	 * Only the presenter fields change; dataInfo is not updated.
	 */
	public void saveTokens(String IdToken, long expiresIn, String refreshToken) {
		idToken=IdToken;
		this.expiresIn = expiresIn;
		this.refreshToken = refreshToken;
	}

	public class FCAAction extends BaseCloudService{
		/**
		 * These are default endpoints. loadConfigUrls replaces each one only with a configured
		 * value that starts with https.
		 */
		private String loginUrl = "https://api.autoauth.com/autoauth/login/";
		private String logoutUrl = "https://api.autoauth.com/autoauth/logout/";
		private String refreshUrl = "https://api.autoauth.com/autoauth/refresh/";
		private String adInitiateUrl= "https://api.autoauth.com/autoauth/ADinitiate/";
		private String adRequestUrl="https://api.autoauth.com/autoauth/ADrequest/";
		private String configUrl="https://user.vendor.example/api/app/config";
		/**
		 * Set to true only in loadConfigUrls once toolMfgUUID is non-empty. No shown code resets
		 * it to false.
		 */
		public boolean configReady=false;
		/**
		 * Starts the config fetch at once and does not log in afterwards.
		 */
		public FCAAction(Context mContext) {
			super(mContext);
			fetchAppKey(false);
		}


		/**
		 * Handles a 2xx initiate reply. A missing key becomes "", so a reply without sessionID
		 * clears the stored sessionId. A body that is not JSON is reported as onError(-1). Nothing
		 * happens when no callback is set.
		 */
		private void parseOemResult(String json) {
			if (callback != null) {
				try {
					JSONObject root = new JSONObject(json);
					oemBuffer = root.has("oemBuffer")?root.getString("oemBuffer"):"";
					sessionId=root.has("sessionID")?root.getString("sessionID"):"";
					MLog.i("fcaAuth","oemBuffer:"+oemBuffer);
					MLog.i("fcaAuth","sessionID:"+sessionId);
					dataInfo.setOemBuffer(oemBuffer);
					dataInfo.setSessionID(sessionId);
					// Posts the shared dataInfo object itself, so the caller receives the same
					// instance every time, holding the values from every earlier step.
					handler2.post(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(dataInfo);
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
					handler2.post(new Runnable() {
						@Override
						public void run() {
							callback.onError(-1, e.toString());
						}
					});
				}
			}
		}

		/**
		 * Handles a 2xx challenge reply in the same way as the initiate reply, and also overwrites
		 * sessionId with the reply's sessionID or "".
		 */
		private void parseAdRequestResult(String json) {
			if (callback != null) {
				try {
					JSONObject root = new JSONObject(json);
					sgwChallengeResponse = root.has("sgwChallengeResponse")?root.getString("sgwChallengeResponse"):"";
					sessionId=root.has("sessionID")?root.getString("sessionID"):"";
					MLog.i("fcaAuth","sgwChallengeResponse:"+sgwChallengeResponse);
					MLog.i("fcaAuth","sessionID:"+sessionId);
					dataInfo.setSgwChallengeResponse(sgwChallengeResponse);
					dataInfo.setSessionID(sessionId);
					handler2.post(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(dataInfo);
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
					handler2.post(new Runnable() {
						@Override
						public void run() {
							callback.onError(-1, e.toString());
						}
					});
				}
			}
		}

		/**
		 * Builds the error from a non-2xx body, falling back to the HTTP status and the raw body.
		 * Example: HTTP 401 with {"errorCode":7,"message":"m"} gives code 7 and description "m",
		 * because message wins over errorDesc. A plain-text 502 body "Bad Gateway" fails to parse,
		 * which gives code 502 and description "Bad Gateway".
		 */
		private void reportFailure(String json, int defaultCode) {
			if (callback != null) {
				errorCode = defaultCode;
				errorDesc = json;
				try {
					JSONObject root = new JSONObject(json);
					errorCode = root.has("errorCode")?root.getInt("errorCode"):defaultCode;
					errorDesc = root.has("errorDesc")?root.getString("errorDesc"):json;
					errorDesc = root.has("message")?root.getString("message"):errorDesc;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				MLog.e("fcaAuth","请求失败errorCode:"+errorCode+" errorDesc:"+errorDesc);
				handler2.post(new Runnable() {
					@Override
					public void run() {
						callback.onError(errorCode, errorDesc);
					}
				});
			}
		}

		private boolean isHttpsUrl(String url) {
			return !TextUtils.isEmpty(url) && url.regionMatches(true, 0, "https://", 0, 8);
		}

		/**
		 * Used for both login and refresh replies. The token fields are always overwritten, with
		 * "" or -1 for any missing key, but dataInfo is updated only when a callback is set.
		 */
		private void parseTokenResult(String json) {
			try {
				JSONObject root = new JSONObject(json);
				idToken = root.has("IdToken")?root.getString("IdToken"):"";
				// getInt widens to the long field. A non-numeric ExpiresIn throws JSONException,
				// which is reported as onError(-1).
				expiresIn =root.has("ExpiresIn")?root.getInt("ExpiresIn"):-1;
				refreshToken =root.has("RefreshToken")?root.getString("RefreshToken"):"";
				MLog.i("fcaAuth","IdToken received:"+!TextUtils.isEmpty(idToken));
				MLog.i("fcaAuth","ExpiresIn:"+expiresIn);
				MLog.i("fcaAuth","RefreshToken received:"+!TextUtils.isEmpty(refreshToken));
				if(callback!=null){
					dataInfo.setIdToken(idToken);
					dataInfo.setExpiresIn(expiresIn);
					dataInfo.setRefreshToken(refreshToken);
					handler2.post(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(dataInfo);
						}
					});
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (callback != null) {
					handler2.post(new Runnable() {
						@Override
						public void run() {
							callback.onError(-1, e.toString());
						}
					});
				}
			}
		}
		/**
		 * Replaces each endpoint or page URL only when the configured value is an https URL, and
		 * otherwise keeps the current value. If getConfigValue throws HttpException partway
		 * through, the earlier replacements stay, and the rest, including the UUIDs, are skipped.
		 */
		private void loadConfigUrls() {
			try {
				String key = getConfigValue("FCA_LOGIN_URL");
				if(isHttpsUrl(key)){
					loginUrl=key;
				}
				key = getConfigValue("FCA_LOGIN_OUT_URL");
				if(isHttpsUrl(key)){
					logoutUrl=key;
				}
				key = getConfigValue("FCA_REFRESH_TOKEN_URL");
				if(isHttpsUrl(key)){
					refreshUrl=key;
				}
				key = getConfigValue("FCA_AD_INITIATE_URL");
				if(isHttpsUrl(key)){
					adInitiateUrl=key;
				}
				key = getConfigValue("FCA_AD_REQUEST_URL");
				if(isHttpsUrl(key)){
					adRequestUrl=key;
				}
				key = getConfigValue("FCA_REGISTRATION_URL");
				if(isHttpsUrl(key)){
					webAppUrl=key;
				}
				key = getConfigValue("FCA_REGISTRATION_RESET_PASSWORD_URL");
				if(isHttpsUrl(key)){
					resetPasswordUrl=key;
				}
				key = getConfigValue("FCA_REGISTRATION_EUROPE_URL");
				if(isHttpsUrl(key)){
					europeRegistrationUrl=key;
				}
				key = getConfigValue("FCA_REGISTRATION_EUROPE_RESET_PASSWORD_URL");
				if(isHttpsUrl(key)){
					europeResetPasswordUrl=key;
				}
				//保存UUID 机构,型号

				key= getConfigValue(uuidsKey);
				// A comma-separated value is split positionally. For example, "A,B" gives
				// manufacturer UUID "A" and model UUID "B", and any parts after the second are
				// ignored.
				if(!TextUtils.isEmpty(key) && key.contains(",")){
					String [] mfgUUIDs=key.split(",");
					toolMfgUUID=mfgUUIDs[0];
					toolModelUUID=mfgUUIDs[1];
					MLog.i("fcaAuth","----FCA 配置下发返回的信息---mfgUUID："+key);
				}else{
					// Without a usable config value, the UUIDs come from dataInfo by position,
					// with index 0 for the manufacturer and index 1 for the model.
					toolMfgUUID=dataInfo.getUUIDinfoByModel(uuidsKey,0);
					toolModelUUID=dataInfo.getUUIDinfoByModel(uuidsKey,1);
				}

				MLog.i("fcaAuth","toolMfgUUID:"+toolMfgUUID+" toolModelUUID:"+toolModelUUID);
				// Readiness depends only on the manufacturer UUID, and the model UUID is not
				// checked.
				if(!TextUtils.isEmpty(toolMfgUUID)){
					configReady=true;
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
		}

		//=====================================================================================

		public void startAdInitiate() {
			// Posts the initiate request built from the presenter fields. A 2xx reply stores the
			// OEM buffer and session ID through parseOemResult, and any other status goes to
			// reportFailure.
			MLog.e("fcaAuth", "**********FCAADInitiateByOkHttp******************");
			String jsonParams = null;
			try {
				JSONObject jo = new JSONObject();
				jo.put("oemID", oemId);
				jo.put("ecuPKIUUID", ecuPKIUUID);
				jo.put("ecuSN", ecuSN);
				jo.put("policyType", policyType);
				jo.put("vin", vin);
				jo.put("toolMfgUUID", toolMfgUUID);
				jo.put("toolModelUUID", toolModelUUID);
				jo.put("toolSerial", serialNo);
				jsonParams = jo.toString();
			}catch (JSONException e){
				e.printStackTrace();
			}
			MLog.e("fcaAuth", "URL:" + adInitiateUrl + " json params:" + jsonParams);
			RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
			OkHttpClient mOkHttpClient = new OkHttpClient();
			Request request = new Request.Builder().url(adInitiateUrl).post(requestBody).addHeader("Authorization", idToken).build();
			Call call = mOkHttpClient.newCall(request);
			call.enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					MLog.e("fcaAuth", "FCA FCAADInitiateByOkHttp onFailure---" + e.getMessage());
					handler2.post(new Runnable() {
						@Override
						public void run() {
							callback.onError(-1, e.toString());
						}
					});
				}

				@Override
				public void onResponse(Call call, Response response) {
					MLog.i("fcaAuth", "FCAADInitiateByOkHttp  onResponse---" + response.code());
					// The HTTP status is stored even for a successful reply. reportFailure then
					// overwrites it when the body carries its own errorCode.
					errorCode = response.code();
					try {
						// string() reads the whole body and closes it. A read failure, or an
						// exception thrown during parsing, is reported as onError(-1).
						String body = response.body().string();

						MLog.i("fcaAuth", "FCAADInitiateByOkHttp body---" + body);
						if (response.isSuccessful()) {
							parseOemResult(body);
						} else {
							reportFailure(body, response.code());
						}
					} catch (final Exception e) {
						handler2.post(new Runnable() {
							@Override
							public void run() {
								callback.onError(-1, e.toString());
							}
						});

					}
				}
			});
		}

		/**
		 * Posts the challenge request, which carries the decoded ecuChallenge and the sessionId
		 * from the initiate step. A 2xx reply stores the gateway challenge response through
		 * parseAdRequestResult.
		 */
		public void startAdRequest() {
			MLog.e("fcaAuth", "**********FCAAutoAuthADRequestByOkHttp******************");
			String jsonParams = null;
			try {
				JSONObject jo = new JSONObject();
				jo.put("oemID", oemId);
				jo.put("ecuChallenge", ecuChallenge);
				jo.put("sessionID", sessionId);
				jo.put("toolMfgUUID", toolMfgUUID);
				jo.put("toolModelUUID", toolModelUUID);
				jo.put("toolSerial", serialNo);
				jsonParams = jo.toString();
			}catch (JSONException e){
				e.printStackTrace();
			}
			MLog.e("fcaAuth", "URL:" + adRequestUrl + " json params:" + jsonParams);
			RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
			OkHttpClient mOkHttpClient = new OkHttpClient();
			Request request = new Request.Builder().url(adRequestUrl).post(requestBody).addHeader("Authorization", idToken).build();
			Call call = mOkHttpClient.newCall(request);
			call.enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					MLog.e("fcaAuth", "FCA FCAAutoAuthADRequestByOkHttp onFailure---" + e.getMessage());
					handler2.post(new Runnable() {
						@Override
						public void run() {
							callback.onError(-1, e.toString());
						}
					});
				}

				@Override
				public void onResponse(Call call, Response response) {
					MLog.i("fcaAuth", "FCAAutoAuthADRequestByOkHttp  onResponse---" + response.code());
					errorCode = response.code();
					try {
						String body = response.body().string();
						MLog.i("fcaAuth", "FCAAutoAuthADRequestByOkHttp body---" + body);
						if (response.isSuccessful()) {
							parseAdRequestResult(body);
						} else {
							reportFailure(body, response.code());
						}
					} catch (final Exception e) {
						handler2.post(new Runnable() {
							@Override
							public void run() {
								callback.onError(-1, e.toString());
							}
						});

					}
				}
			});
		}


		/**
		 * 刷新Token
		 */
		public void refreshToken() {
			// Sends refreshToken in the body and idToken in the header. A 2xx reply is parsed by
			// parseTokenResult, so all three token fields are replaced.
			MLog.e("fcaAuth", "**********FCAAutoAuthRefreshByOkHttp*****刷新*************");
			String jsonParams = null;
			try {
				JSONObject jo = new JSONObject();
				jo.put("RefreshToken",refreshToken);
				jsonParams = jo.toString();
			}catch (JSONException e){
				e.printStackTrace();
			}
			MLog.e("fcaAuth", "URL:" + refreshUrl);
			RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
			OkHttpClient mOkHttpClient = new OkHttpClient();
			Request request = new Request.Builder().url(refreshUrl).post(requestBody).addHeader("Authorization", idToken).build();
			Call call = mOkHttpClient.newCall(request);
			call.enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					MLog.e("fcaAuth", "FCA FCAAutoAuthRefreshByOkHttp onFailure---" + e.getMessage());
					handler2.post(new Runnable() {
						@Override
						public void run() {
							callback.onError(-1, e.toString());
						}
					});
				}

				@Override
				public void onResponse(Call call, Response response) {
					MLog.i("fcaAuth", "FCAAutoAuthRefreshByOkHttp  onResponse---" + response.code());
					errorCode = response.code();
					try {
						String body = response.body().string();
						MLog.i("fcaAuth", "FCALoginByOkHttp body received");
						if (response.isSuccessful()) {
							parseTokenResult(body);
						} else {
							reportFailure(body, response.code());
						}
					} catch (final Exception e) {
						handler2.post(new Runnable() {
							@Override
							public void run() {
								callback.onError(-1, e.toString());
							}
						});

					}
				}
			});
		}


		/**
		 * 登录
		 */
		public void login() {
			// Posts the username and password. A 2xx reply is parsed by parseTokenResult, which
			// stores the tokens used by the authorized requests.
			MLog.e("fcaAuth", "**********FCALoginByOkHttp*****登陆*************");
			// Without a manufacturer UUID from the config, no request is sent, and the caller gets
			// code -1 with an empty description.
			if(TextUtils.isEmpty(toolMfgUUID)){
				handler2.post(new Runnable() {
					@Override
					public void run() {
						callback.onError(-1, "");
					}
				});
				return;
			}
			String jsonParams = null;
			try {
				JSONObject jo = new JSONObject();
				jo.put("username", userName);
				jo.put("password", password);
				jsonParams = jo.toString();
			}catch (JSONException e){
				e.printStackTrace();
			}
			MLog.e("fcaAuth", "URL:" + loginUrl);
			RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
			OkHttpClient mOkHttpClient = new OkHttpClient();
			// No Authorization header is added, because this request is what obtains the token.
			Request request = new Request.Builder().url(loginUrl).post(requestBody).build();
			Call call = mOkHttpClient.newCall(request);
			call.enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					MLog.e("fcaAuth", "FCALoginByOkHttp onFailure---" + e.getMessage());
					handler2.post(new Runnable() {
						@Override
						public void run() {
							callback.onError(-1, e.toString());
						}
					});
				}

				@Override
				public void onResponse(Call call, Response response) {
					MLog.i("fcaAuth", "FCALoginByOkHttp onResponse---" + response.code());
					try {
						String body = response.body().string();
						MLog.i("fcaAuth", "FCALoginByOkHttp body received");
						if (response.isSuccessful()) {
							parseTokenResult(body);
						} else {
							reportFailure(body, response.code());
						}
					} catch (Exception e) {
						// Unlike the other handlers, this one routes the exception through the
						// shared error fields before posting.
						errorCode = -1;
						errorDesc = e.toString();

						handler2.post(new Runnable() {
							@Override
							public void run() {
								callback.onError(errorCode, errorDesc);
							}
						});

					}

				}
			});
		}

		/**
		 * 退出
		 */
		public void logout() {
			// Sends a GET with the current idToken. The reply is only logged, the callback is used
			// only on a network failure, and the stored tokens are left unchanged.
			MLog.e("fcaAuth", "**********FCALoginOutByOkHttp*****登出*************");
			MLog.e("fcaAuth", "URL:" + logoutUrl);
			Request request = new Request.Builder().url(logoutUrl).addHeader("Authorization", idToken).build();
			OkHttpClient client = new OkHttpClient();
			Call call = client.newCall(request);
			call.enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					MLog.e("fcaAuth", "FCALoginOutByOkHttp onFailure---" + e.getMessage());
					handler2.post(new Runnable() {
						@Override
						public void run() {
							callback.onError(-1, e.toString());
						}
					});
				}

				@Override
				public void onResponse(Call call, Response response) {
					MLog.i("fcaAuth", "----FCALoginOutByOkHttp 返回码:" + response.code());
					try {
						MLog.i("fcaAuth", "FCALoginOutByOkHttp body---" + response.body().string());
						if (response.isSuccessful()) {
							MLog.i("fcaAuth", "FCALoginOutByOkHttp 登出成功");
						} else {
							MLog.e("fcaAuth", "FCALoginOutByOkHttp 登出失败");
							//登出失败
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			});
		}

		/**
		 * Fetches the remote key and value, then configures endpoints and UUIDs. When loginAfter
		 * is true, login runs after the fetch on every path, including a network failure, a bad
		 * status and a parse error.
		 */
		public void fetchAppKey(final boolean loginAfter) {
			MLog.e("fcaConfig", "**********FCA获取appid 对应的key*************");
			Request request = new Request.Builder().url(configUrl).addHeader("appid", "YOUR_APP_ID").build();
			OkHttpClient client = new OkHttpClient();
			Call call = client.newCall(request);
			call.enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					MLog.e("fcaConfig", "FCA获取key onFailure---" + e.getMessage());
					// A network failure still loads the config, so endpoints and UUIDs come from
					// what getConfigValue and dataInfo provide without the new key.
					loadConfigUrls();
					if (loginAfter) {
						login();
					}
				}

				@Override
				public void onResponse(Call call, Response response) {
					MLog.i("fcaConfig", "FCA获取key onResponse---" + response.code());
					try {
						String body = response.body().string();
						MLog.i("fcaConfig", "FCA获取key body---" + body);
						if (response.isSuccessful()) {
							// The anonymous TypeToken subclass keeps the generic argument, so Gson
							// builds BaseResultV2 with an FCAKey payload instead of an untyped
							// map.
							BaseResultV2<FCAKey> baseResult = new Gson().fromJson(body, new TypeToken<BaseResultV2<FCAKey>>() {
							}.getType());
							FCAKey fcaKey = baseResult.getData();
							if (fcaKey != null) {
								// The key and value are written to preferences before
								// dataInfo.initUUIDInfo and loadConfigUrls run.
								PreferenceHelper.getInstance(context).putString("fca_uuid_key", fcaKey.getFca_key());
								PreferenceHelper.getInstance(context).putString("fca_uuid_value", fcaKey.getFca_value());
								dataInfo.initUUIDInfo();
								loadConfigUrls();
							}
						}
					} catch (Exception e) {
						// errors are ignored; a pending login still runs below
					} finally {
						// When a login is pending, loadConfigUrls runs here even on the success
						// path, so it can run twice, before login checks toolMfgUUID.
						if (loginAfter) {
							loadConfigUrls();
							login();
						}
					}
				}
			});
		}
	}
}
