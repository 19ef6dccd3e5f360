/*
 * Connects a diagnostic session to remote login and certificate services. It keeps the region,
 * credentials and tokens in preferences and decides whether to show a login dialog, refresh the
 * session or reuse stored tokens. Each request shows a loading dialog and calls the presenter,
 * FcaDiagnosticManager or FcaLoginManager asynchronously. Its callback then either packs the
 * returned bytes into a length-prefixed packet, written through the DiagnoseView with tag "82", or
 * shows a confirm dialog that reports failure. The Level3 handlers share issuedAt, expiresAt and
 * notBefore: each response overwrites them and the next request sends them. Status flags "0", "1"
 * and "-1" are mirrored over RemoteMessageManager, and the listener turns incoming flags into
 * dialogs.
 */
package app.fca.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.renvenix.diagnose.module.FCAModel.FCADataInfo;
import com.renvenix.diagnose.module.FCAModel.FCAPresenter;
import com.renvenix.diagnosemodule.BasicFCADataBean;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import diagnose.ui.callback.DiagnoseView;
import app.diagnose.manager.DiagnoseManager;
import app.util.FramePair;
import app.download.callback2.ResultCallback;
import com.renvenix.diagnose.utils.RemoteMessageManager;
import app.config2.DiagnoseUtils;
import app.config2.NetworkUtils2;
import app.dialog.FcaLoginDialog;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of one login session. setFragmentCallback must be called before any method that
 * writes a packet, because every sender dereferences fragmentCallback directly.
 */
public class FcaLogicUtils {

    /**
     * Used for dialogs, string resources and every PreferenceHelper read and write.
     */
    private Context context;
    /**
     * Sink for every outgoing packet; all packets go out through writeData with the same tag,
     * "82".
     */
    private DiagnoseView fragmentCallback;
    /**
     * 1 代表美国，2代表欧洲，0代表其他
     */
    private int region = 0;
    /**
     * The constructor always overwrites these with the stored preference values, which are empty
     * strings when nothing was saved.
     */
    private String usernameUsa = "demo_user_us";
    private String passwordUsa = "PASSWORD_PLACEHOLDER";


    /**
     * Replaced in the constructor the same way; the login dialog updates them when the user
     * confirms in the Europe region.
     */
    private String usernameEurope = "DEMO_EU_USER";
    private String passwordEurope = "PASSWORD_PLACEHOLDER";

    /**
     * An empty value makes isNeedLogin return true, which forces the login dialog.
     */
    private String idToken;
    private String refreshToken;
    /**
     * Token lifetime in seconds, compared with elapsed seconds in isTokenExpired; it stays -1
     * until saveLoginInfo or isTokenExpired assigns it.
     */
    private long expiresIn = -1L;

    /**
     * All preference values are stored as strings; the timestamp and expiry are written as decimal
     * seconds and parsed back with Long.valueOf.
     */
    private final String timestampKey = "FCA_LOGIN_TIMESTAMP_KEY";
    private final String expiresKey = "FCA_LOGIN_EXPIRES_KEY";
    private final String usernameUsaKey = "FCA_LOGIN_USERNAME_USA";
    private final String passwordUsaKey = "FCA_LOGIN_PASSWORD_USA";

    /**
     * Written by saveLoginInfo and emptied by clearLoginData.
     */
    private final String idTokenKey = "FCA_LOGIN_IDTOKEN";
    private final String refreshTokenKey = "FCA_LOGIN_REFRESH_TOKEN";

    private final String usernameEuropeKey = "FCA_LOGIN_USERNAME_Europe";
    private final String passwordEuropeKey = "FCA_LOGIN_PASSWORD_Europe";

    /**
     * presenter serves the login, refresh, challenge and certificate calls, and ecuService serves
     * the frame, signature, track and the non-web Europe login calls.
     */
    private FCAPresenter presenter;
    /**
     * Also the log sink for logMessage, so it must exist before any logging; the constructor
     * creates it.
     */
    private FcaDiagnosticManager ecuService;
    /**
     * Created lazily in the Europe branch of the login dialog only when eaWebEnabled is true; the
     * three Level3 and track handlers call it without creating it.
     */
    private FcaLoginManager fcaServer;

    /**
     * Read from the "FCA_EAWEB" function switch; it chooses between the FcaLoginManager web login
     * and ecuService.login for the Europe region.
     */
    private boolean eaWebEnabled;
    /**
     * Taken from presenter.getSerialNo2(), shown in the login dialog and formatted into the error
     * text for code 7.
     */
    private String serverUrl;
    /**
     * Passed to the login dialog and formatted into the login-failure message.
     */
    private String supportEmail = "support@fca-help.example";
    /**
     * Overwritten on each requestEcuFrames call with a tag such as "en-US" built from the
     * diagnostic locale.
     */
    private String language = "it-IT";


    /**
     * Values exchanged over the remote channel: the listener shows an info dialog for "0", a
     * failure dialog for "-1" and closes its dialog for anything else.
     */
    private final String statusNone = "0";
    private final String statusSuccess = "1";
    private final String statusFailed = "-1";

    /**
     * Timing values shared by the Level3 requests: each server response overwrites them, using 0
     * for any missing key, and the following request sends them back.
     */
    private long issuedAt = 1655782331L;
    private long expiresAt = 1655785920L;
    private long notBefore = 1655782331L;

    /**
     * Kept so that onDestroy and showConfirmDialog can dismiss them; showConfirmDialog and the
     * listener keep at most one messageDialog open by dismissing the previous one first.
     */
    private FcaLoginDialog loginDialog;
    private MessageDialog messageDialog;

    /**
     * Reads all stored credentials and tokens synchronously. region starts at 0 and is changed
     * only by the login dialog buttons.
     */
    public FcaLogicUtils(Context context) {

        this.context = context;

        // Must be built before getSerialNo2 is called at the end of the constructor.
        presenter = new FCAPresenter(context);
        ecuService = new FcaDiagnosticManager(context);

        usernameUsa = PreferenceHelper.getInstance(context).getString(usernameUsaKey, "");
        passwordUsa = PreferenceHelper.getInstance(context).getString(passwordUsaKey, "");

        idToken = PreferenceHelper.getInstance(context).getString(idTokenKey, "");
        refreshToken = PreferenceHelper.getInstance(context).getString(refreshTokenKey, "");
        // The password is masked in the log; only the user name is printed.
        MLog.i("fcadev", " FCALogicUtils  userNameUSA: " + usernameUsa +
                " passwordUSA:******");

        usernameEurope = PreferenceHelper.getInstance(context).getString(usernameEuropeKey, "");
        passwordEurope = PreferenceHelper.getInstance(context).getString(passwordEuropeKey, "");
        MLog.i("fcadev", " FCALogicUtils  userNameEurope: " + usernameEurope +
                " passwordEurope:******");

        eaWebEnabled = DiagnoseUtils.isFunctionEnabled(context, "FCA_EAWEB");
        serverUrl = presenter.getSerialNo2();
    }


    /**
     * Dismisses only dialogs that are still showing, then releases ecuService; call it once the
     * owner is torn down, as later callbacks would still write through fragmentCallback.
     */
    public void onDestroy() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
            loginDialog = null;
        }

        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        stopEcuService();
    }

    /**
     * Zeroes the stored expiry and tokens and empties idToken in memory, so the next
     * startLoginFlow sees isNeedLogin as true; it then tells the diagnostic side status 2.
     */
    private void clearLoginData() {
        PreferenceHelper.getInstance(context).putString(expiresKey, "0");
        PreferenceHelper.getInstance(context).putString(idTokenKey, "");
        PreferenceHelper.getInstance(context).putString(refreshTokenKey, "");
        idToken = "";
        sendStatusCommand(2);
    }

    /**
     * Asks ecuService for request frames for a VIN and repacks them into one packet: three header
     * bytes, mode 0x01, frame count, then for each frame an index byte, a length byte and its
     * bytes.
     */
    public void requestEcuFrames(String vin) {
        // For example, language "EN" and country "us" give "en-US".
        language = DiagnoseConstants.LOCAL_LANGUAGE.getLanguage().
                toLowerCase() + "-" + DiagnoseConstants.LOCAL_LANGUAGE.getCountry().toUpperCase();
        LoadingDialog3.showLoading(context);
        ecuService.requestFrames(vin, language, new FcaDiagnosticManager.FramesCallback() {
            @Override
            public void onResult(FramePair[] frames) {

                LoadingDialog3.dismissLoading(context);
                // A null or empty frame array is reported as status 2 and no frame packet is sent.
                if (frames != null && frames.length > 0) {
                    int nLen = 0;
                    for (int i = 0; i < frames.length; i++) {
                        logMessage("子模式4 请求服务器返回的 frames[" + i + "]:" + ByteHexHelper.bytesToHexString(frames[i].requestBytes));
                        // Each frame adds its bytes plus two bytes for its index and length;
                        // frames of 3 and 4 bytes give nLen = 5 + 6 = 11.
                        nLen = nLen + frames[i].requestBytes.length + 2;
                    }

                    // The five header bytes are the type, two length bytes, the mode and the frame
                    // count; with nLen 11 the buffer is 16 bytes.
                    int nOffset = 5;
                    int nTotal = nLen + nOffset;

                    // The length field counts everything after the first three bytes: 16 - 3 = 13,
                    // sent as 0x00 0x0D.
                    int len2 = nTotal - 3;
                    byte[] buffer = new byte[nTotal];
                    buffer[0] = (byte) 0;//TLV 类型
                    buffer[1] = (byte) ((len2 >> 8) & 0XFF);//长度 高字节
                    buffer[2] = (byte) (len2 & 0XFF);//长度 低字节

                    buffer[3] = (byte) 0x01;//主模式

                    // The count, index and length are single bytes, so the cast keeps only the low
                    // 8 bits of values above 255.
                    buffer[4] = (byte) frames.length;//子模式4 1个字节

                    for (int i = 0; i < frames.length; i++) {
                        int nF = frames[i].requestBytes.length;
                        buffer[nOffset++] = (byte) i; //子模式FB 0开始
                        buffer[nOffset++] = (byte) nF; //子模式FC 长度
                        System.arraycopy(frames[i].requestBytes, 0, buffer, nOffset, nF);
                        nOffset = nOffset + nF;
                    }
                    logMessage("******子模式4欧洲FCA反馈给诊断的命令数据**********:" +
                            ByteHexHelper.bytesToHexString(buffer) + " len:" + buffer.length);
                    fragmentCallback.writeData("82", buffer);

                } else {
                    sendStatusCommand(2);
                }
            }
        });
    }

    /**
     * Sends the challenge to the presenter; on success the SGW challenge response text goes out as
     * a framed packet and flag "1" goes to the remote side.
     */
    public void requestSignedChallenge(String challenge) {
        LoadingDialog3.showLoading(context);
        presenter.startChallenge(challenge, new FCAPresenter.FCACallback() {
            @Override
            public void onSuccess(FCADataInfo fcaDataInfo) {
                LoadingDialog3.dismissLoading(context);
                sendTextMessage(fcaDataInfo.getSgwChallengeResponse());
                sendFcaStatusFlag(statusSuccess);
            }

            @Override
            public void onError(int code, String msg) {
                LoadingDialog3.dismissLoading(context);

                // The dialog has no cancel button (isShowCancel is false) and cannot be dismissed,
                // so only confirm ends it; confirm reports "-1" remotely and clears the stored
                // login.
                showConfirmDialog(context, R.string.fca_remote_tip2, R.string.btn_confirm, R.string.skip, getErrorMessage(code, context.getString(R.string.fca_remote_tip3)), false, new FcaDialogCallback() {
                    @Override
                    public void onConfirm() {
                        sendFcaStatusFlag(statusFailed);
                        clearLoginData();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * Same shape as requestSignedChallenge, but success returns the OEM buffer and sends no remote
     * flag.
     */
    public void requestCertificate(String vin, String PKIUUID, String policyType, String SN) {
        LoadingDialog3.showLoading(context);
        presenter.startAdInitiate(vin, PKIUUID, policyType, SN, new FCAPresenter.FCACallback() {
            @Override
            public void onSuccess(FCADataInfo fcaDataInfo) {
                LoadingDialog3.dismissLoading(context);
                sendTextMessage(fcaDataInfo.getOemBuffer());
            }

            @Override
            public void onError(int code, String msg) {
                LoadingDialog3.dismissLoading(context);

                showConfirmDialog(context, R.string.fca_remote_tip2, R.string.btn_confirm, R.string.skip, getErrorMessage(code, context.getString(R.string.fca_remote_tip3)), false, new FcaDialogCallback() {
                    @Override
                    public void onConfirm() {
                        sendFcaStatusFlag(statusFailed);
                        clearLoginData();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    //欧洲的认证
    public void requestEuropeCertificate(ArrayList<BasicFCADataBean.FCACMDData> cmdDataList) {

        // A null or empty command list is answered at once with status 2, without calling
        // ecuService.
        if (cmdDataList != null && cmdDataList.size() > 0) {
            logMessage("******欧洲FCA 子模式5  诊断ECU feedBackEuropeSigningCertificate********** list size:" + cmdDataList.size());

            logMessage("******开始请求签名证书1 **********");
            LoadingDialog3.showLoading(context);
            ecuService.requestAuthenticatedCertificate(cmdDataList, new FcaDiagnosticManager.ByteArrayCallback() {

                @Override
                public void onResult(byte[] datas) {
                    LoadingDialog3.dismissLoading(context);
                    if (datas != null) {
                        // The certificate bytes are wrapped by sendFramedData into the two-level
                        // length packet.
                        sendFramedData(datas);
                    } else {
                        logMessage("******请求签名证书1失败  FCA返回数据为空 **********");
                        sendStatusCommand(2);
                    }
                }
            });
        } else {
            logMessage("******欧洲FCA 从诊断获取的命令数据**err******** size: 0");
            sendStatusCommand(2);
        }
    }

    //欧洲的认证2
    public void requestSignedChallengeResponse(String challenge) {
        // Hands the hex challenge, converted to bytes, to ecuService for signing and frames the
        // signature; a null challenge or a null result sends status 2.
        logMessage("******欧洲FCA 子模式6 feedBackEuropeSigningCertificate2********** ");
        logMessage("******开始请求签名证书2 **********");

        if (challenge != null) {
            LoadingDialog3.showLoading(context);
            ecuService.requestSignature(ByteHexHelper.hexStringToBytes(challenge), new FcaDiagnosticManager.ByteArrayCallback() {

                @Override
                public void onResult(byte[] datas) {
                    LoadingDialog3.dismissLoading(context);
                    if (datas != null) {
                        sendFramedData(datas);
                    } else {
                        logMessage("******请求签名证书2 失败  FCA返回数据为空 **********");
                        sendStatusCommand(2);
                    }
                }
            });

        } else {
            logMessage("******欧洲FCA 请求签名证书2 err********");
            sendStatusCommand(2);
        }
    }

    //请求开启方式
    public void startLoginFlow() {

        // A fresh instance has region 0, so this branch always opens the login dialog until the
        // user confirms the USA region (1) in this instance. Only then can the refresh or reuse
        // branches run.
        if (isNeedLogin() || isEuropeRegion() || isOtherRegion()) {
            showLoginDialog();
        } else if (isTokenExpired()) {
            LoadingDialog3.showLoading(context);
            // The stored refresh token renews the session; saveLoginInfo then stores the new
            // tokens and reports login result 1.
            presenter.refreshSession(refreshToken, new FCAPresenter.FCACallback() {
                @Override
                public void onSuccess(FCADataInfo fcaDataInfo) {
                    LoadingDialog3.dismissLoading(context);
                    saveLoginInfo(fcaDataInfo);
                }

                @Override
                public void onError(int code, String msg) {
                    LoadingDialog3.dismissLoading(context);
                    showLoginError(code);
                }
            });
        } else {
            // The token is still valid, so it is handed to the presenter and success is reported
            // at once without a network call.
            presenter.saveTokens(idToken, expiresIn, refreshToken);
            sendLoginResult(1, region);
        }
    }

    //请求登录
    private void requestLogin() {
        // Uses the US credentials that the login dialog has just stored; success goes through
        // saveLoginInfo and failure through the retry dialog.
        LoadingDialog3.showLoading(context);
        presenter.login(usernameUsa, passwordUsa, new FCAPresenter.FCACallback() {
            @Override
            public void onSuccess(FCADataInfo fcaDataInfo) {
                LoadingDialog3.dismissLoading(context);
                saveLoginInfo(fcaDataInfo);
            }

            @Override
            public void onError(int code, String msg) {
                LoadingDialog3.dismissLoading(context);
                showLoginError(code);
            }
        });
    }

    //握手反馈
    public void trackResponse(String challenge) {
        // Sends the hex challenge bytes to ecuService and reports status 0 when the call returns,
        // whatever boolean it gives.
        logMessage("******feedBackTrackResponse********** challenge:" + challenge);
        LoadingDialog3.showLoading(context);
        ecuService.sendTrackResponse(ByteHexHelper.hexStringToBytes(challenge), new FcaDiagnosticManager.BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                LoadingDialog3.dismissLoading(context);
                sendStatusCommand(0);
            }
        });
    }

    //中央服务器认证
    public void handleLevel3AuthDiagCertResponse(BasicFCADataBean bean) {
        // Expects a String JSON shaped like {"result":{"httpCode","errorCode","data":{...}}}. A
        // certificate and sessionID in data are packed into one packet for the diagnostic side.
        // Any other outcome shows a confirm dialog whose confirm sends status 2.
        logMessage("******feedBackWebLevel3AuthDiagCertResponse********** :");

        LoadingDialog3.showLoading(context);
        fcaServer.requestLevel3AuthDiagCert(bean, new ResultCallback() {
            @Override
            public void onResult(int send, Object data) {
                LoadingDialog3.dismissLoading(context);

                int httpCode;
                int errCode;
                String errMessage = "";

                if (data != null) {

                    try {
                        // A missing "result" or "data" object throws JSONException before
                        // errMessage is set, so the generic message below is used.
                        JSONObject nullObject = new JSONObject((String) data);

                        JSONObject resultObject = nullObject.getJSONObject("result");

                        httpCode = resultObject.optInt("httpCode", -1);
                        // Error code priority: data.errorCode, then result.errorCode, then the
                        // send value from the callback.
                        errCode = resultObject.optInt("errorCode", send);

                        JSONObject contentObject = resultObject.getJSONObject("data");
                        errCode = contentObject.optInt("errorCode", errCode);
                        errMessage = contentObject.optString("errorDesc", "") + "\nerror_code:" + errCode + " httpCode:" + httpCode;

                        String certificate = contentObject.optString("certificate", "");
                        String sessionID = contentObject.optString("sessionID", "");

                        // Missing time keys become 0, and the next Level3 request sends these
                        // values.
                        issuedAt = contentObject.optLong("iat", 0);
                        expiresAt = contentObject.optLong("exp", 0);
                        notBefore = contentObject.optLong("nbf", 0);

                        // Both strings must be non-empty; otherwise the server's errorDesc text
                        // set above is shown.
                        if (!TextUtils.isEmpty(certificate) && !TextUtils.isEmpty(sessionID)) {
                            byte[] contentArray = certificate.getBytes();
                            byte[] sessionArray = sessionID.getBytes();

                            // Packet size is 8 plus both lengths: three header bytes, the mode,
                            // two session-length bytes, the session, two certificate-length bytes
                            // and the certificate. With a 10-byte session and a 100-byte
                            // certificate it is 118 bytes, with a length field of 115 (0x00 0x73).
                            int lN = 5 + 1 + contentArray.length;
                            int lenNS = 2 + sessionArray.length;

                            int nTotal = lenNS + lN;

                            int len2 = nTotal - 3;
                            byte[] buffer = new byte[nTotal];
                            buffer[0] = (byte) 0;//TLV 类型
                            buffer[1] = (byte) ((len2 >> 8) & 0XFF);//长度 高字节
                            buffer[2] = (byte) (len2 & 0XFF);//长度 低字节

                            buffer[3] = (byte) 0x01;//主模式

                            int nOffset = 4;
                            buffer[nOffset++] = (byte) ((sessionArray.length >> 8) & 0XFF);//长度 高字节
                            buffer[nOffset++] = (byte) (sessionArray.length & 0XFF);//长度 低字节
                            // Offset 6 is where nOffset stands after the mode byte and the two
                            // session-length bytes.
                            System.arraycopy(sessionArray, 0, buffer, 6, sessionArray.length);
                            nOffset = nOffset + sessionArray.length;

                            buffer[nOffset++] = (byte) ((contentArray.length >> 8) & 0XFF);//长度 高字节
                            buffer[nOffset++] = (byte) (contentArray.length & 0XFF);//长度 低字节
                            System.arraycopy(contentArray, 0, buffer, nOffset, contentArray.length);
                            fragmentCallback.writeData("82", buffer);

                            // Returning skips the failure dialog below.
                            return;

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Reached only when parsing failed early or data was null.
                if (TextUtils.isEmpty(errMessage)) {
                    errMessage = context.getString(R.string.fca_remote_tip3) + "\ngetLevel3AuthDiagCert failed";
                }

                showConfirmDialog(context, R.string.fca_remote_tip2, R.string.btn_confirm, R.string.skip, errMessage, false, new FcaDialogCallback() {
                    @Override
                    public void onConfirm() {
                        sendStatusCommand(2);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    //中央服务器握手2
    public void handleLevel3SignedChallengeResponse(BasicFCADataBean bean) {
        // Sends the bean together with the timing values saved from the previous Level3 response.
        // It frames a successful ecuChallengeResponse; otherwise it shows the confirm dialog that
        // sends status 2.
        logMessage("******feedBackWebLevel3SignedChallengeResponse********** :");
        LoadingDialog3.showLoading(context);
        fcaServer.requestLevel3SignedChallenge(bean, issuedAt, expiresAt, notBefore, new ResultCallback() {
            @Override
            public void onResult(int send, Object data) {
                LoadingDialog3.dismissLoading(context);

                int httpCode;
                int errCode;
                String errMessage = "";

                if (data != null) {
                    try {
                        JSONObject nullObject = new JSONObject((String) data);

                        JSONObject resultObject = nullObject.getJSONObject("result");

                        httpCode = resultObject.optInt("httpCode", -1);

                        JSONObject contentObject = resultObject.getJSONObject("data");
                        // Unlike the other two handlers, result.errorCode is not read here:
                        // data.errorCode falls back directly to send.
                        errCode = contentObject.optInt("errorCode", send);
                        errMessage = contentObject.optString("errorDesc", "") + "\nerror_code:" + errCode + " httpCode:" + httpCode;

                        String challengeResponse = contentObject.optString("ecuChallengeResponse", "");
                        boolean success = contentObject.optBoolean("success", false);

                        issuedAt = contentObject.optLong("iat", 0);
                        expiresAt = contentObject.optLong("exp", 0);
                        notBefore = contentObject.optLong("nbf", 0);

                        // Requires both success true and a non-empty response; success alone with
                        // an empty response still shows the error dialog.
                        if (success && !TextUtils.isEmpty(challengeResponse)) {
                            byte[] contentArray = challengeResponse.getBytes();

                            // Same layout as sendFramedData: six header bytes (type, two length
                            // bytes, mode, two payload-length bytes) plus the payload.
                            int len = contentArray.length + 6;
                            byte[] buffer = new byte[len];

                            int nTotal = buffer.length - 3;
                            buffer[0] = (byte) 0;//TLV 类型
                            buffer[1] = (byte) ((nTotal >> 8) & 0XFF);//长度 高字节
                            buffer[2] = (byte) (nTotal & 0XFF);//长度 低字节

                            buffer[3] = (byte) 0x01;//主模式
                            buffer[4] = (byte) ((contentArray.length >> 8) & 0XFF);//长度 高字节
                            buffer[5] = (byte) (contentArray.length & 0XFF);//长度 低字节
                            System.arraycopy(contentArray, 0, buffer, 6, contentArray.length);
                            fragmentCallback.writeData("82", buffer);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (TextUtils.isEmpty(errMessage)) {
                    errMessage = context.getString(R.string.fca_remote_tip3) + " \ngetLevel3SignedChallenge failed.";
                }

                showConfirmDialog(context, R.string.fca_remote_tip2, R.string.btn_confirm, R.string.skip, errMessage, false, new FcaDialogCallback() {
                    @Override
                    public void onConfirm() {
                        sendStatusCommand(2);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    //握手反馈
    public void handleTrackResponse(BasicFCADataBean bean) {
        // Reports the ECU track result to the server. success true sends status 1; anything else
        // shows a dialog, and its confirm sends status 2.
        logMessage("******feedBackWebTrackResponse********** :");
        LoadingDialog3.showLoading(context);
        fcaServer.trackResponse(bean, issuedAt, expiresAt, notBefore, new ResultCallback() {
            @Override
            public void onResult(int send, Object data) {
                LoadingDialog3.dismissLoading(context);

                int httpCode;
                int errCode;
                String errMessage = "";

                if (data != null) {

                    try {
                        JSONObject nullObject = new JSONObject((String) data);

                        JSONObject resultObject = nullObject.getJSONObject("result");

                        httpCode = resultObject.optInt("httpCode", -1);
                        errCode = resultObject.optInt("errorCode", send);

                        JSONObject contentObject = resultObject.getJSONObject("data");

                        errCode = contentObject.optInt("errorCode", errCode);
                        errMessage = contentObject.optString("errorDesc", "") + "\nerror_code:" + errCode + " httpCode:" + httpCode;

                        boolean success = contentObject.optBoolean("success", false);

                        issuedAt = contentObject.optLong("iat", 0);
                        expiresAt = contentObject.optLong("exp", 0);
                        notBefore = contentObject.optLong("nbf", 0);
                        if (success) {
                            sendStatusCommand(1);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (TextUtils.isEmpty(errMessage)) {
                    // Without any server text, the message falls back to the bean's own state and
                    // ECU challenge.
                    errMessage = " Track response failed." + "\nECUResult:" + bean.getState() + " ECUResponse:" + bean.getEcuChallenge();
                }

                showConfirmDialog(context, R.string.fca_remote_tip2, R.string.btn_confirm, R.string.skip, errMessage, false, new FcaDialogCallback() {
                    @Override
                    public void onConfirm() {
                        sendStatusCommand(2);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
    }

    /**
     * Region codes: 1 is USA, 2 is Europe and 0 is other; region changes only through the login
     * dialog buttons.
     */
    public boolean isUsaRegion() {
        return region == 1;
    }

    public boolean isEuropeRegion() {
        return region == 2;
    }

    public boolean isOtherRegion() {
        return region == 0;
    }

    //显示登录框
    private void showLoginDialog() {

        // Tells the remote side "0", which makes its listener show the info dialog.
        sendFcaStatusFlag(statusNone);

        loginDialog = new FcaLoginDialog(context);
        loginDialog.setRegistrationUrls(presenter.getWebAppUrls(), presenter.getEuropeUrls());
        loginDialog.setAccountInfo(usernameUsa, passwordUsa, serverUrl, usernameEurope, passwordEurope, supportEmail);
        loginDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing happens until the dialog accepts the input; the region is then taken
                // from the dialog's selection.
                if (loginDialog.validateInput()) {

                    region = loginDialog.getRegion();

                    if (isUsaRegion()) {
                        // Without network the handler returns before the dismiss at the end, so
                        // the dialog stays open for another try.
                        if (!NetworkUtils2.checkNetwork(context)) {
                            return;
                        }
                        usernameUsa = loginDialog.getUsername();
                        passwordUsa = loginDialog.getPassword();

                        // Saved so the constructor preloads them on the next session.
                        PreferenceHelper.getInstance(context).putString(usernameUsaKey, usernameUsa);
                        PreferenceHelper.getInstance(context).putString(passwordUsaKey, passwordUsa);

                        logMessage("- America FCA login- userNameUSA:" + usernameUsa + " passwordUSA:******");

                        requestLogin();
                    } else if (isEuropeRegion()) {
                        if (!NetworkUtils2.checkNetwork(context)) {
                            return;
                        }

                        usernameEurope = loginDialog.getUsername();
                        passwordEurope = loginDialog.getPassword();
                        PreferenceHelper.getInstance(context).putString(usernameEuropeKey, usernameEurope);
                        PreferenceHelper.getInstance(context).putString(passwordEuropeKey, passwordEurope);

                        LoadingDialog3.showLoading(context);

                        // With the web switch on, FcaLoginManager logs in and send 0 means
                        // success. Otherwise ecuService.login returns a boolean.
                        if (eaWebEnabled) {
                            if (fcaServer == null) {
                                fcaServer = new FcaLoginManager(context);
                            }
                            fcaServer.loginByLaunch(usernameEurope, passwordEurope, false,
                                    new ResultCallback() {
                                        @Override
                                        public void onResult(int send, Object data) {
                                            if (send == 0) {
                                                sendLoginResult(1, region);
                                            } else {
                                                // Failure opens the retry dialog;
                                                // sendFcaStatusMessage sends exactly what
                                                // sendFcaStatusFlag does.
                                                showErrorDialog(-1, context.getString(R.string.fca_login_failed_message_tip, supportEmail));
                                                sendFcaStatusMessage(statusSuccess);
                                            }
                                            LoadingDialog3.dismissLoading(context);
                                        }
                                    });
                        } else {
                            ecuService.login(usernameEurope, passwordEurope, new FcaDiagnosticManager.BooleanCallback() {
                                @Override
                                public void onResult(boolean result) {
                                    logMessage("登录结果:" + result);
                                    if (result) {
                                        sendLoginResult(1, region);
                                    } else {
                                        showErrorDialog(-1, context.getString(R.string.fca_login_failed_message_tip, supportEmail));
                                        sendFcaStatusFlag(statusSuccess);
                                    }
                                    LoadingDialog3.dismissLoading(context);
                                }
                            });
                        }
                    } else {
                        // Other regions skip any network login and report result 1 with region 0.
                        logMessage("--其他地区登录--!");
                        sendLoginResult(1, region);
                        sendFcaStatusFlag(statusSuccess);
                    }

                    // Dismissed right after the async login starts; the callbacks run later and
                    // report through their own dialogs.
                    loginDialog.dismiss();
                    loginDialog = null;
                }
            }
        });
        // Skip reads the selected region and reports login result 3 without any network call.
        loginDialog.setBetaOnClickListener(R.string.skip, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                region = loginDialog.getRegion();

                loginDialog.dismiss();
                loginDialog = null;
                sendLoginResult(3, region);
                sendFcaStatusFlag(statusSuccess);
            }
        });
        loginDialog.show();
    }

    //登录失败提示信息
    private void showLoginError(int error_code) {
        // Uses getErrorMessage, so known codes replace the generic login error text.
        showErrorDialog(error_code, context.getString(R.string.login_error_content));
    }

    /**
     * Shows a two-button dialog: retry reopens the login dialog and skip reports login result 2
     * with the current region.
     */
    private void showErrorDialog(int error_code, String defaultString) {
        showConfirmDialog(context, R.string.dialog_title_default, R.string.down_retry_txt, R.string.skip, getErrorMessage(error_code, defaultString), true, new FcaDialogCallback() {
            @Override
            public void onConfirm() {
                showLoginDialog();
            }

            @Override
            public void onCancel() {
                sendLoginResult(2, region);
            }
        });
    }

    /**
     * Maps known codes (1 to 12, 14 to 18 and 1000) to resource text, with code 7 formatting
     * serverUrl in. Any other code, such as the -1 used for login failures, returns defaultString
     * unchanged.
     */
    private String getErrorMessage(int error_code, String defaultString) {

        switch (error_code) {
            case 1:
                defaultString = context.getString(R.string.fca_server_error_1);
                break;
            case 2:
                defaultString = context.getString(R.string.fca_server_error_2);
                break;
            case 3:
                defaultString = context.getString(R.string.fca_server_error_3);
                break;
            case 4:
                defaultString = context.getString(R.string.fca_server_error_4);
                break;
            case 5:
                defaultString = context.getString(R.string.fca_server_error_5);
                break;
            case 6:
                defaultString = context.getString(R.string.fca_server_error_6);
                break;
            case 7:
                defaultString = context.getString(R.string.fca_server_error_7, serverUrl);
                break;
            case 8:
                defaultString = context.getString(R.string.fca_server_error_8);
                break;
            case 9:
                defaultString = context.getString(R.string.fca_server_error_9);
                break;
            case 10:
                defaultString = context.getString(R.string.fca_server_error_10);
                break;
            case 11:
                defaultString = context.getString(R.string.fca_server_error_11);
                break;
            case 12:
                defaultString = context.getString(R.string.fca_server_error_12);
                break;
            case 14:
                defaultString = context.getString(R.string.fca_login_error_14);
                break;
            case 15:
                defaultString = context.getString(R.string.fca_login_error_15);
                break;
            case 16:
                defaultString = context.getString(R.string.fca_login_error_16);
                break;
            case 17:
                defaultString = context.getString(R.string.fca_login_error_17);
                break;
            case 18:
                defaultString = context.getString(R.string.fca_login_error_18);
                break;
            case 1000:
                defaultString = context.getString(R.string.fca_server_error_1000);
                break;
        }
        return defaultString;
    }

    /**
     * Stores the current time in seconds as the login timestamp, then the expiry and id token, and
     * reports login result 1.
     */
    private void saveLoginInfo(FCADataInfo fcaDataInfo) {

        PreferenceHelper.getInstance(context).putString(timestampKey, "" + System.currentTimeMillis() / 1000);

        expiresIn = fcaDataInfo.getExpiresIn();
        idToken = fcaDataInfo.getIdToken();

        PreferenceHelper.getInstance(context).putString(expiresKey, "" + expiresIn);
        PreferenceHelper.getInstance(context).putString(idTokenKey, idToken);

        // An existing refresh token is kept when the response carries no new one, so a refresh
        // reply without one does not erase it.
        if (!TextUtils.isEmpty(fcaDataInfo.getRefreshToken())) {
            refreshToken = fcaDataInfo.getRefreshToken();
            PreferenceHelper.getInstance(context).putString(refreshTokenKey, refreshToken);
        }
        sendLoginResult(1, region);
    }

    /**
     * Returns true when no id token is stored or when more than 86400 seconds (one day) have
     * passed since the last save.
     */
    private boolean isNeedLogin() {
        //本地没有登录FCA
        if (TextUtils.isEmpty(idToken)) {
            return true;
        }

        long currentTime = System.currentTimeMillis() / 1000;
        long timestampLong = Long.valueOf(PreferenceHelper.getInstance(context).getString(timestampKey, "0"));

        // The absolute value also treats a clock set back by more than a day as stale. A save at
        // 1000 and a current time of 90000 give 89000, which needs a new login.
        long time = Math.abs(currentTime - timestampLong);

        MLog.i("fcadev", "---isNeedLogin-time duration-----:" + time + " region:" + region);
        return time > 86400;
    }

    /**
     * Compares the seconds since the last save with the stored lifetime: an expiresIn of 3600 and
     * 4000 elapsed seconds give true. The "0" written by clearLoginData makes any elapsed time
     * count as expired.
     */
    private boolean isTokenExpired() {

        long currentTime = System.currentTimeMillis() / 1000;
        long timestampLong = Long.valueOf(PreferenceHelper.getInstance(context).getString(timestampKey, "0"));
        expiresIn = Long.valueOf(PreferenceHelper.getInstance(context).getString(expiresKey, "0"));

        long time = Math.abs(currentTime - timestampLong);

        MLog.i("fcadev", "--isExpires -time duration------:" + time + " nExpiresIn:" + expiresIn);
        return time > expiresIn;
    }

    /**
     * Guarded so that onDestroy can run even if no service was created.
     */
    private void stopEcuService() {
        if (ecuService != null) {
            ecuService.release();
        }
    }

    /**
     * Encodes with the platform default charset and sends the bytes through sendFramedData.
     */
    private void sendTextMessage(String message) {
        sendFramedData(message.getBytes());
    }

    //子模式2的格式
    private void sendStatusCommand(int status) {
        // Fixed four-byte packet: 0, 0, 0x01, then the status. The class sends 0 after the ECU
        // track response, 1 after a successful web track and 2 on failures.
        fragmentCallback.writeData("82", new byte[]{(byte) 0, (byte) 0, 0x01, (byte) status});
    }

    //给诊断返回登录信息
    private void sendLoginResult(int result, int region) {
        // Five-byte packet ending in the result and region. Results: 1 means logged in or
        // accepted, 2 means skipped after an error dialog, 3 means skipped from the login dialog.
        MLog.i("fcadev", "FCA 给诊断返回登录信息cmd:" + result + " region:" + region);
        fragmentCallback.writeData("82", new byte[]{(byte) 0, (byte) 0, 0x02, (byte) result, (byte) region});
    }

    //TLV格式的封装
    private void sendFramedData(byte[] buff) {
        // Wraps a payload in six header bytes. A 4-byte payload gives a 10-byte buffer: 0, 0x00,
        // 0x07, 0x01, 0x00, 0x04, then the payload, since the outer length counts the bytes after
        // the first three.
        int len0 = buff.length;
        int len1 = 6 + len0;
        int len2 = len1 - 3;

        byte[] buffer = new byte[len1];

        buffer[0] = (byte) 0;//TLV 类型
        buffer[1] = (byte) ((len2 >> 8) & 0XFF);//长度 高字节
        buffer[2] = (byte) (len2 & 0XFF);//长度 低字节

        buffer[3] = (byte) 0x01;//主模式
        buffer[4] = (byte) ((len0 >> 8) & 0XFF);//长度 高字节
        buffer[5] = (byte) (len0 & 0XFF);//长度 低字节
        System.arraycopy(buff, 0, buffer, 6, buff.length);

        logMessage("******反馈给诊断的签名证书数据**********:" + ByteHexHelper.bytesToHexString(buffer) + " len:" + len1);
        fragmentCallback.writeData("82", buffer);

    }

    //子模式8 session ID 和签名证书数据 TLV格式的封装
    private void sendSessionCertificate(byte[] sessionID, byte[] certificate) {

        int lN = 5 + sessionID.length + certificate.length;

        byte[] buff = new byte[lN];

        buff[0] = (byte) 0x02;

        buff[1] = (byte) ((sessionID.length >> 8) & 0XFF);//长度 高字节
        buff[2] = (byte) ((sessionID.length >> 8) & 0XFF);//长度 低字节

        System.arraycopy(sessionID, 0, buff, 3, sessionID.length);

        buff[3 + sessionID.length + 1] = (byte) ((certificate.length >> 8) & 0XFF);//长度 高字节
        buff[3 + sessionID.length + 2] = (byte) ((certificate.length >> 8) & 0XFF);//长度 低字节

        System.arraycopy(certificate, 0, buff, 3 + sessionID.length + 2, certificate.length);

        //组合主模式
        byte[] buffer = new byte[buff.length + 3];

        buff[0] = (byte) 0;//TLV 类型
        buff[1] = (byte) 0X00;//长度 高字节
        buff[2] = (byte) 0X01;//长度 低字节

        System.arraycopy(buff, 0, buffer, 3, buff.length);

        fragmentCallback.writeData("82", buffer);
    }

    /**
     * Installs this instance's listener on the shared manager, so incoming remote flags drive this
     * instance's messageDialog.
     */
    public void registerRemoteListener() {
        RemoteMessageManager.getInstance().setMessageListener(remoteMessageListener);
    }

    /**
     * Handles only "remote_fca_message" messages, whose value is cast to a String flag.
     */
    public RemoteMessageManager.MessageListener remoteMessageListener = new RemoteMessageManager.MessageListener() {
        @Override
        public void onMessage(String type, Object value) {
            if ("remote_fca_message".equalsIgnoreCase(type)) {

                String flag = ((String) value);

                if (flag.equals(statusNone)) {

                    if (messageDialog != null) {
                        messageDialog.dismiss();
                        messageDialog = null;
                    }

                    // Informational dialog the user can cancel, shown when the peer reports that
                    // login is pending.
                    messageDialog = new MessageDialog(context, R.string.dialog_title_default, R.string.fca_remote_tip, true);
                    messageDialog.setIconIndicator(R.drawable.dialog_icon_indicator_info);
                    messageDialog.setCancelable(true);
                    messageDialog.setCanceledOnTouchOutside(false);
                    messageDialog.show();

                } else if (flag.equals(statusFailed)) {

                    if (messageDialog != null) {
                        messageDialog.dismiss();
                        messageDialog = null;
                    }

                    // Shown when the peer reports "-1"; it cannot be cancelled, only closed with
                    // its confirm button.
                    messageDialog = new MessageDialog(context, R.string.dialog_title_default, R.string.fca_remote_tip2, true);
                    messageDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageDialog.dismiss();
                            messageDialog = null;
                        }
                    });

                    messageDialog.setCancelable(false);
                    messageDialog.setCanceledOnTouchOutside(false);
                    messageDialog.show();
                } else {
                    // Any other flag, including "1", closes the current dialog.
                    if (messageDialog != null) {
                        messageDialog.dismiss();
                        messageDialog = null;
                    }
                }
            }
        }
    };

    /**
     * Sends only while a diagnosis is running; otherwise the message is dropped.
     */
    public void sendFcaStatusMessage(String message) {
        if (DiagnoseManager.getInstance().isDiagnosing()) {
            RemoteMessageManager.getInstance().sendRemoteMessage("remote_fca_message", message);
        }
    }

    /**
     * Behaves exactly like sendFcaStatusMessage.
     */
    public void sendFcaStatusFlag(String flag) {
        if (DiagnoseManager.getInstance().isDiagnosing()) {
            RemoteMessageManager.getInstance().sendRemoteMessage("remote_fca_message", flag);
        }
    }

    /**
     * Must be set before any request whose callback writes a packet.
     */
    public void setFragmentCallback(DiagnoseView callback) {
        fragmentCallback = callback;
    }

    /**
     * Replaces any open messageDialog with a dialog that cannot be cancelled. With isShowCancel
     * false only the confirm button exists, so onCancel is never called. Each button dismisses the
     * dialog before calling back, so the callback can open a new dialog.
     */
    public void showConfirmDialog(Context context, int titleRes, int yesRes, int cancelRes, String message, boolean isShowCancel,
                                  final FcaDialogCallback dialogCallback) {
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        messageDialog = new MessageDialog(context, context.getString(titleRes), message, true);
        messageDialog.setAlphaOnClickListener(yesRes, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
                messageDialog = null;
                if (dialogCallback != null) {
                    dialogCallback.onConfirm();
                }
            }
        });
        if (isShowCancel) {
            messageDialog.setBetaOnClickListener(cancelRes, false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageDialog.dismiss();
                    messageDialog = null;
                    if (dialogCallback != null) {
                        dialogCallback.onCancel();
                    }
                }
            });
        }

        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.show();
    }


    /**
     * Routes log lines through ecuService rather than MLog, so it depends on ecuService, which the
     * constructor creates.
     */
    public void logMessage(String msg) {
        ecuService.writeLog(msg);
    }

    /**
     * Button callbacks for showConfirmDialog; onCancel runs only when the cancel button was shown.
     */
    public interface FcaDialogCallback {
        void onConfirm();

        void onCancel();
    }
}
