/*
 * Runs a remote authorization exchange over HTTP in steps: a login or token refresh yields an
 * identity token; an initiate call sending vehicle, ECU and tool identifiers yields a session ID
 * and an OEM buffer; a request call sending a decoded ECU challenge with that session ID yields a
 * challenge response. The public methods copy their arguments into shared fields and call the
 * inner AuthClient, which builds JSON bodies from those fields, enqueues OkHttp calls and parses
 * replies back into the same fields and one reused FCADataInfo. Results reach the caller's
 * AuthCallback through a Handler post, and only one callback is held at a time.
 */
package com.renvenix.diagnose.module.FCAModel;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.module.base.BaseService;
import com.renvenix.diagnose.module.base.NetworkCallback;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.printing.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all request inputs and reply values as instance fields, so the inner client reads and
 * writes the same state that the public methods set; a second call started before a reply arrives
 * overwrites that state and the waiting callback.
 */
public class FcaAuthManager extends NetworkCallback {

    public static final boolean DEBUG = false;
    private String username;
    private String password;

    /**
     * Sent unprefixed as the Authorization header by logout, refresh, initiate and request, so one
     * of login, refreshToken or setTokenInfo must have filled it first.
     */
    private String idToken = "";
    private String refreshToken = "";
    /**
     * Becomes -1 when a login or refresh reply has no ExpiresIn key, and 0 until the first token
     * is set.
     */
    private long expiresIn = 0;
    /**
     * Sent in the initiate and request bodies; no shown code changes it.
     */
    private String oemId = "FCA";
    /**
     * This value and the next two, together with vin, are defaults sent by initiateAd until
     * initiateAdAuth replaces all four.
     */
    private String ecuPkiUuid = "1234567890123456";
    private String ecuSn = "txxccdddy123456";
    private String policyType = "string";
    private String vin = "1C4PJMDS1FW500057";
    /**
     * Both tool UUIDs are replaced while AuthClient is constructed, either from configuration or
     * from the dataInfo table.
     */
    private String mfgUuid = "1234567890123456";
    private String modelUuid = "1234567890123456";
    /**
     * Overwritten in the constructor by the device serial number before any request is built.
     */
    private String toolSerial = "12345";
    /**
     * Holds the decoded challenge from submitEcuChallenge and goes into the request body as a
     * string.
     */
    private String ecuChallenge = "";
    /**
     * Filled from the initiate reply and sent back in the request call, then replaced by the
     * sessionID of the request reply (empty if that key is absent).
     */
    private String sessionId = "";
    private String oemBuffer = "";
    private String sgwChallengeResponse = "";
    /**
     * The Runnables that login's catch block and handleError post read these two fields when they
     * run on the handler's thread, not when they are posted.
     */
    private String errorMessage;
    private int errorCode;
    /**
     * Preference value used twice in loadUrlConfig: as the configuration key for a UUID pair, and
     * as the model key for the dataInfo fallback lookup.
     */
    private String uuidsConfig;

    /**
     * These four registration links are returned in pairs by getRegistrationUrls and
     * getEuropeRegistrationUrls and can be replaced by configuration while AuthClient is built.
     */
    private String registrationUrl = "https://webapp.autoauth.com/";
    private String registrationResetPasswordUrl = "https://webapp.autoauth.com/resetpassword";
    private String europeRegistrationUrl = "https://www.technicalinformation.fiat.com";
    private String europeRegistrationResetPasswordUrl = "https://www.technicalinformation.fiat.com";
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the manager must
     * be created on a thread with a Looper, and all callbacks run there.
     */
    private Handler handler = new Handler();

    private FCADataInfo dataInfo;
    private AuthClient authClient;

    /**
     * Order matters here: uuidsConfig, toolSerial and dataInfo are assigned before AuthClient is
     * created because its constructor runs loadUrlConfig, which reads uuidsConfig and, in its
     * fallback branch, calls dataInfo.
     */
    public FcaAuthManager(Context context) {
        super(context);
        uuidsConfig = PreferenceHelper.getInstance(context).getString("FCA_UUIDS_KEY", "FCA_TT_MAX_UUIDS_KEY");
        toolSerial = DiagnoseSession.getInstance().getDeviceInfo().getSerialNo();
        dataInfo = new FCADataInfo();
        authClient = new AuthClient(context);
        Logger.log("FcaAuth", "FCA_UUIDS_KEY:" + uuidsConfig + " sn:" + toolSerial);
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getSerialNo() {
        return toolSerial;
    }

    /**
     * Restores tokens obtained earlier so refresh, initiate and request can run without a new
     * login; unlike a login reply, it does not copy the values into dataInfo.
     */
    public void setTokenInfo(String idToken, long expiresIn, String refreshToken) {
        this.idToken = idToken;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
    }

    /**
     * On success the callback receives dataInfo carrying the new id token, expiry and refresh
     * token; on network failure it receives -1 and the exception text.
     */
    public void login(String username, String password, AuthCallback callback) {
        this.callback = callback;
        this.username = username;
        this.password = password;
        authClient.login();
    }

    /**
     * The refresh call also sends the current idToken as its Authorization header, and its reply
     * is parsed like a login reply, so all three token fields are replaced and missing keys become
     * empty or -1.
     */
    public void refreshToken(String refreshToken, AuthCallback callback) {
        this.callback = callback;
        this.refreshToken = refreshToken;
        authClient.refreshSession();
    }

    /**
     * Must finish successfully before submitEcuChallenge, since the request call sends the
     * sessionId stored from this reply.
     */
    public void initiateAdAuth(String vin, String ecuPkiUuid, String policyType, String ecuSn, AuthCallback callback) {
        this.callback = callback;
        this.vin = vin;
        this.ecuPkiUuid = ecuPkiUuid;
        this.policyType = policyType;
        this.ecuSn = ecuSn;
        authClient.initiateAd();
    }

    /**
     * Hex text becomes raw bytes, then a String in the platform default charset; for example
     * "4142" gives bytes 0x41 0x42 and the string "AB". Bytes that are not valid in that charset
     * are replaced rather than kept.
     */
    public void submitEcuChallenge(String hex, AuthCallback callback) {
        this.callback = callback;
        this.ecuChallenge = new String(ByteHexHelper.hexStringToBytes(hex));
        authClient.requestAd();
    }

    /**
     * Each request method builds a fresh OkHttpClient and enqueues one call; OkHttp delivers the
     * reply on a worker thread, so every result for the caller is posted through the outer
     * handler.
     */
    private class AuthClient extends BaseService {
        private String loginUrl = "https://api.autoauth.com/autoauth/login/";
        private String logoutUrl = "https://api.autoauth.com/autoauth/logout/";
        private String refreshUrl = "https://api.autoauth.com/autoauth/refresh/";
        private String adInitiateUrl = "https://api.autoauth.com/autoauth/ADinitiate/";
        private String adRequestUrl = "https://api.autoauth.com/autoauth/ADrequest/";

        public AuthClient(Context context) {
            super(context);
            // Runs once, so endpoint and UUID changes made in configuration later are not picked
            // up by an existing instance.
            loadUrlConfig();
        }

        // Configured values override the default endpoints and tool UUIDs
        private void loadUrlConfig() {
            // getConfigValue can throw HttpException; one thrown part way through stops the
            // remaining overrides, so fields assigned before it keep the configured value and
            // later ones keep their defaults.
            try {
                String loginUrlTmp = getConfigValue("FCA_LOGIN_URL");
                if (!TextUtils.isEmpty(loginUrlTmp)) {
                    loginUrl = loginUrlTmp;
                }
                String logoutUrlTmp = getConfigValue("FCA_LOGIN_OUT_URL");
                if (!TextUtils.isEmpty(logoutUrlTmp)) {
                    logoutUrl = logoutUrlTmp;
                }
                String refreshUrlTmp = getConfigValue("FCA_REFRESH_TOKEN_URL");
                if (!TextUtils.isEmpty(refreshUrlTmp)) {
                    refreshUrl = refreshUrlTmp;
                }
                String adInitiateUrlTmp = getConfigValue("FCA_AD_INITIATE_URL");
                if (!TextUtils.isEmpty(adInitiateUrlTmp)) {
                    adInitiateUrl = adInitiateUrlTmp;
                }
                String adRequestUrlTmp = getConfigValue("FCA_AD_REQUEST_URL");
                if (!TextUtils.isEmpty(adRequestUrlTmp)) {
                    adRequestUrl = adRequestUrlTmp;
                }
                String registrationUrlTmp = getConfigValue("FCA_REGISTRATION_URL");
                if (!TextUtils.isEmpty(registrationUrlTmp)) {
                    registrationUrl = registrationUrlTmp;
                }
                String registrationResetPasswordUrlTmp = getConfigValue("FCA_REGISTRATION_RESET_PASSWORD_URL");
                if (!TextUtils.isEmpty(registrationResetPasswordUrlTmp)) {
                    registrationResetPasswordUrl = registrationResetPasswordUrlTmp;
                }
                String europeRegistrationUrlTmp = getConfigValue("FCA_REGISTRATION_EUROPE_URL");
                if (!TextUtils.isEmpty(europeRegistrationUrlTmp)) {
                    europeRegistrationUrl = europeRegistrationUrlTmp;
                }
                String europeRegistrationResetPasswordUrlTmp = getConfigValue("FCA_REGISTRATION_EUROPE_RESET_PASSWORD_URL");
                if (!TextUtils.isEmpty(europeRegistrationResetPasswordUrlTmp)) {
                    europeRegistrationResetPasswordUrl = europeRegistrationResetPasswordUrlTmp;
                }

                // Configured value has the form "<mfgUUID>,<modelUUID>"; otherwise fall back to the built-in table
                String mfgUUID = getConfigValue(uuidsConfig);
                // For a value "m1,m2", mfgUuid becomes "m1" and modelUuid "m2"; parts after the
                // second are ignored. A value without a comma uses the table instead.
                if (!TextUtils.isEmpty(mfgUUID) && mfgUUID.contains(",")) {
                    String uuidArr[] = mfgUUID.split(",");
                    mfgUuid = uuidArr[0];
                    modelUuid = uuidArr[1];
                    Logger.log("FcaAuth", "----FCA 配置下发返回的信息---mfgUUID：" + mfgUUID);
                } else {
                    // Index 0 selects the manufacturer UUID and index 1 the model UUID for the
                    // same uuidsConfig key.
                    mfgUuid = dataInfo.getUUIDinfoByModel(uuidsConfig, 0);
                    modelUuid = dataInfo.getUUIDinfoByModel(uuidsConfig, 1);
                }
                Logger.log("FcaAuth", "toolMfgUUID:" + mfgUuid + " toolModelUUID:" + modelUuid);
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }

        public void login() {
            Logger.error("FcaAuth","**********FCALoginByOkHttp*****登陆*************");
            String json = null;
            try {
                // Body is {"username":…,"password":…} taken from the fields that login just
                // stored.
                JSONObject paramsTemp = new JSONObject();
                paramsTemp.put("username", username);
                paramsTemp.put("password", password);
                json = paramsTemp.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.error("FcaAuth","URL:" + loginUrl);

            // create here is RequestBody's static factory, so the body is sent as JSON with the
            // given media type, not as form fields.
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Request request = new Request.Builder().url(loginUrl).post(requestBody).build();
            OkHttpClient client = new OkHttpClient();
            Call call = client.newCall(request);
            // enqueue returns immediately; onFailure covers transport errors only, while any HTTP
            // status, including 4xx and 5xx, arrives in onResponse.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException exception) {
                    Logger.error("FcaAuth","FCALoginByOkHttp onFailure---" + exception.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(-1, exception.toString());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Logger.log("FcaAuth","FCALoginByOkHttp onResponse---" + response.code());
                    try {
                        // string() reads and closes the body and may throw; isSuccessful means a
                        // 200–299 status, and any other status goes to handleError with the raw
                        // body.
                        String body = response.body().string();
                        if (response.isSuccessful()) {
                            parseLoginResponse(body);
                        } else {
                            handleError(body, response.code());
                        }
                    } catch (Exception e) {
                        // Unlike the other request methods, this catch stores -1 and the exception
                        // text in the shared error fields before posting them.
                        errorCode = -1;
                        errorMessage = e.toString();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(errorCode, errorMessage);
                            }
                        });
                    }
                }
            });
        }


        /**
         * Sends a GET with only the Authorization header; success and HTTP failure are only
         * logged, and the callback hears only about transport failures.
         */
        public void logout() {
            Logger.error("FcaAuth","**********FCALoginOutByOkHttp*****登出*************");
            Logger.error("FcaAuth","URL:" + logoutUrl);
            Request request = new Request.Builder()
                    .url(logoutUrl)
                    .addHeader("Authorization", idToken)
                    .build();

            OkHttpClient client = new OkHttpClient();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException exception) {
                    Logger.error("FcaAuth","FCALoginOutByOkHttp onFailure---" + exception.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(-1, exception.toString());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Logger.log("FcaAuth","----FCALoginOutByOkHttp 返回code:" + response.code());
                    try {
                        String body = response.body().string();
                        Logger.log("FcaAuth","FCALoginOutByOkHttp body---" + body);
                        if (response.isSuccessful()) {
                            Logger.log("FcaAuth","FCALoginOutByOkHttp 登出成功");
                        } else {
                            Logger.error("FcaAuth","FCALoginOutByOkHttp 登出失败");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        /**
         * Body is {"RefreshToken":…} from the stored refresh token, and the current idToken is
         * also sent as the Authorization header.
         */
        public void refreshSession() {
            Logger.error("FcaAuth","**********FCAAutoAuthRefreshByOkHttp*****刷新*************");
            String json = null;
            try {
                JSONObject paramsTemp = new JSONObject();
                paramsTemp.put("RefreshToken", refreshToken);
                json = paramsTemp.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.error("FcaAuth","URL:" + refreshUrl);

            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Request request = new Request.Builder()
                    .url(refreshUrl)
                    .post(requestBody)
                    .addHeader("Authorization", idToken)
                    .build();

            OkHttpClient client = new OkHttpClient();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException exception) {
                    Logger.error("FcaAuth","FCA FCAAutoAuthRefreshByOkHttp onFailure---" + exception.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(-1, exception.toString());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Logger.log("FcaAuth","FCAAutoAuthRefreshByOkHttp  onResponse---" + response.code());
                    // The HTTP status is stored first; handleError may then replace it with an
                    // errorCode from the reply body.
                    errorCode = response.code();
                    try {
                        String body = response.body().string();
                        if (response.isSuccessful()) {
                            parseLoginResponse(body);
                        } else {
                            handleError(body, response.code());
                        }

                    } catch (Exception e) {
                        handler.post(new Runnable() {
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
         * Body combines the vehicle and ECU values stored by initiateAdAuth with the oemId and the
         * tool identity loaded at construction.
         */
        public void initiateAd() {
            Logger.error("FcaAuth","**********FCAADInitiateByOkHttp******************");
            String json = null;
            try {
                JSONObject paramsTemp = new JSONObject();
                paramsTemp.put("oemID", oemId);
                paramsTemp.put("ecuPKIUUID", ecuPkiUuid);
                paramsTemp.put("ecuSN", ecuSn);
                paramsTemp.put("policyType", policyType);
                paramsTemp.put("vin", vin);
                paramsTemp.put("toolMfgUUID", mfgUuid);
                paramsTemp.put("toolModelUUID", modelUuid);
                paramsTemp.put("toolSerial", toolSerial);
                json = paramsTemp.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.error("FcaAuth","URL:" + adInitiateUrl + " json params:" + json);

            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Request request = new Request.Builder()
                    .url(adInitiateUrl)
                    .post(requestBody)
                    .addHeader("Authorization", idToken)
                    .build();

            OkHttpClient client = new OkHttpClient();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException exception) {
                    Logger.error("FcaAuth","FCA FCAADInitiateByOkHttp onFailure---" + exception.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(-1, exception.toString());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Logger.log("FcaAuth","FCAADInitiateByOkHttp  onResponse---" + response.code());
                    errorCode = response.code();
                    try {
                        String body = response.body().string();
                        Logger.log("FcaAuth","FCAADInitiateByOkHttp body---" + body);
                        if (response.isSuccessful()) {
                            parseAdInitiateResponse(body);
                        } else {
                            handleError(body, response.code());
                        }

                    } catch (final Exception e) {
                        handler.post(new Runnable() {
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
         * sessionId comes from the last initiate reply; if none has been parsed it is still empty
         * when sent.
         */
        public void requestAd() {
            Logger.error("FcaAuth","**********FCAAutoAuthADRequestByOkHttp******************");
            String json = null;
            try {
                JSONObject paramsTemp = new JSONObject();
                paramsTemp.put("oemID", oemId);
                paramsTemp.put("ecuChallenge", ecuChallenge);
                paramsTemp.put("sessionID", sessionId);
                paramsTemp.put("toolMfgUUID", mfgUuid);
                paramsTemp.put("toolModelUUID", modelUuid);
                paramsTemp.put("toolSerial", toolSerial);
                json = paramsTemp.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.error("FcaAuth","URL:" + adRequestUrl + " json params:" + json);

            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Request request = new Request.Builder()
                    .url(adRequestUrl)
                    .post(requestBody)
                    .addHeader("Authorization", idToken)
                    .build();

            OkHttpClient client = new OkHttpClient();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException exception) {
                    Logger.error("FcaAuth","FCA FCAAutoAuthADRequestByOkHttp onFailure---" + exception.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(-1, exception.toString());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Logger.log("FcaAuth","FCAAutoAuthADRequestByOkHttp  onResponse---" + response.code());
                    errorCode = response.code();
                    try {
                        String body = response.body().string();
                        Logger.log("FcaAuth","FCAAutoAuthADRequestByOkHttp body---" + body);
                        if (response.isSuccessful()) {
                            parseAdRequestResponse(body);
                        } else {
                            handleError(body, response.code());
                        }
                    } catch (final Exception e) {
                        handler.post(new Runnable() {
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
         * Missing keys fall back to "" for tokens and -1 for expiry; for
         * {"IdToken":"t","ExpiresIn":3600} the refresh token becomes "". The token fields are
         * updated even with no callback, but dataInfo is only updated, and the caller only
         * notified, when one is set.
         */
        private void parseLoginResponse(String body) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                idToken = jsonObject.has("IdToken") ? jsonObject.getString("IdToken") : "";
                expiresIn = jsonObject.has("ExpiresIn") ? jsonObject.getInt("ExpiresIn") : -1;
                refreshToken = jsonObject.has("RefreshToken") ? jsonObject.getString("RefreshToken") : "";

                Logger.log("FcaAuth","ExpiresIn:" + expiresIn);

                // dataInfo is one shared object, so values set by earlier initiate or request
                // replies stay on it next to the new tokens.
                if (callback != null) {
                    dataInfo.setIdToken(idToken);
                    dataInfo.setExpiresIn(expiresIn);
                    dataInfo.setRefreshToken(refreshToken);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(dataInfo);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(-1, e.toString());
                        }
                    });
                }
            }
        }

        /**
         * With no callback the reply is ignored entirely, leaving oemBuffer and sessionId
         * unchanged; a missing key yields an empty string.
         */
        private void parseAdInitiateResponse(String body) {
            if (callback != null) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    oemBuffer = jsonObject.has("oemBuffer") ? jsonObject.getString("oemBuffer") : "";
                    sessionId = jsonObject.has("sessionID") ? jsonObject.getString("sessionID") : "";
                    Logger.log("FcaAuth","oemBuffer:" + oemBuffer);
                    Logger.log("FcaAuth","sessionID:" + sessionId);
                    dataInfo.setOemBuffer(oemBuffer);
                    dataInfo.setSessionID(sessionId);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(dataInfo);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Like the success path, this error is posted to the handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(-1, e.toString());
                        }
                    });
                }
            }
        }

        /**
         * Replaces sessionId with the one in this reply, so a later request uses it; the challenge
         * response becomes "" if the key is absent.
         */
        private void parseAdRequestResponse(String body) {
            if (callback != null) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    sgwChallengeResponse = jsonObject.has("sgwChallengeResponse") ? jsonObject.getString("sgwChallengeResponse") : "";
                    sessionId = jsonObject.has("sessionID") ? jsonObject.getString("sessionID") : "";
                    Logger.log("FcaAuth","sgwChallengeResponse:" + sgwChallengeResponse);
                    Logger.log("FcaAuth","sessionID:" + sessionId);
                    dataInfo.setSgwChallengeResponse(sgwChallengeResponse);
                    dataInfo.setSessionID(sessionId);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(dataInfo);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(-1, e.toString());
                        }
                    });
                }
            }
        }

        /**
         * errorCode comes from the body's errorCode key, else the HTTP status; the message prefers
         * the message key, then errorDesc, then the raw body. For status 403 and
         * {"errorCode":401,"errorDesc":"x"} the callback gets 401 and "x".
         */
        private void handleError(String body, int code) {
            if (callback != null) {
                errorCode = code;
                errorMessage = body;
                try {
                    // If the body is not JSON, or errorCode is not an integer, the JSONException
                    // leaves the HTTP status and raw body set just before.
                    JSONObject jsonObject = new JSONObject(body);
                    errorCode = jsonObject.has("errorCode") ? jsonObject.getInt("errorCode") : code;
                    errorMessage = jsonObject.has("errorDesc") ? jsonObject.getString("errorDesc") : body;
                    errorMessage = jsonObject.has("message") ? jsonObject.getString("message") : errorMessage;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.error("FcaAuth","请求失败errorCode:" + errorCode + " errorDesc:" + errorMessage);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(errorCode, errorMessage);
                    }
                });
            }
        }
    }

    /**
     * Index 0 is the registration page and index 1 the password reset page, each the default
     * unless configuration replaced it.
     */
    public String[] getRegistrationUrls() {
        return new String[]{registrationUrl, registrationResetPasswordUrl};
    }

    public String[] getEuropeRegistrationUrls() {
        return new String[]{europeRegistrationUrl, europeRegistrationResetPasswordUrl};
    }

    /**
     * Single slot shared by all requests: each public entry point replaces it, and the parse and
     * error methods skip notification when it is null.
     */
    private AuthCallback callback;
    /**
     * Both methods are invoked on the handler's thread; onError gets -1 for transport and parsing
     * failures, otherwise a server or HTTP code.
     */
    public interface AuthCallback {
        void onSuccess(FCADataInfo dataInfo);

        void onError(int errorCode, String errorInfo);
    }
}
