/*
 * Runs an account login for a diagnostic session and passes login results and server-signed data
 * back to the diagnostic side, always as "82" frames through the frame sender. Tokens, their save
 * time and expiry, and the credentials for each region are kept in preferences; the constructor
 * loads them and login() uses them to choose between showing the login dialog, refreshing the
 * token or reusing it. The region picked in the dialog decides the path: region 1 logs in through
 * the auth manager, region 2 connects through the session controller, and region 0 reports success
 * without a server call. The later request methods pass diagnostic requests to the server and pack
 * the replies into frames; on failure they send status 2. setFrameSender must be called before
 * anything that writes a frame. The retry dialogs and the remote-message dialogs share the single
 * alertDialog field.
 */
package com.renvenix.diagnose.module.FCAModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnose.module.FCAModel.wrapper.ByteArrayPair;
import com.renvenix.diagnose.utils.ConfigUtils;
import com.renvenix.diagnose.utils.RemoteMessageManager;
import com.renvenix.diagnose.widget.dialog.FcaLoginDialog;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.BasicFCADataBean;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.printing.Logger;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class FCALogicUtils {
    /**
     * Default retry handler used by showErrorDialog. Retry opens the login dialog again; skip
     * reports status 2 for the region currently held in the field.
     */
    private FCALogicUtils.RetryCallback retryListener = new FCALogicUtils.RetryCallback() {
        @Override
        public void onRetry() {
            showLoginDialog();
        }

        @Override
        public void onSkip() {
            sendRegionStatus(2, region);
        }
    };
    /**
     * Preference keys. Timestamp and expiry are stored as decimal strings in seconds and parsed
     * back with Long.valueOf.
     */
    private final String timestampKey = "FCA_LOGIN_TIMESTAMP_KEY";
    private final String expiresKey = "FCA_LOGIN_EXPIRES_KEY";
    private final String usernameUsaKey = "FCA_LOGIN_USERNAME_USA";
    private final String passwordUsaKey = "FCA_LOGIN_PASSWORD_USA";
    private final String idTokenKey = "FCA_LOGIN_IDTOKEN";
    private final String refreshTokenKey = "FCA_LOGIN_REFRESH_TOKEN";
    private final String usernameEuropeKey = "FCA_LOGIN_USERNAME_Europe";
    private final String passwordEuropeKey = "FCA_LOGIN_PASSWORD_Europe";
    private DiagnoseController frameSender;
    private Context context;
    /**
     * Region code as tested by isRegionUsa/isRegionEurope/isRegionOther: 1, 2 and 0. It is not
     * persisted and changes only when a login-dialog button is pressed, so the first login() on a
     * new instance always sees 0 and shows the dialog.
     */
    private int region = 0;
    private FcaAuthManager loginClient;
    private FcaSessionController fcaApi;
    private String idToken;
    private String refreshToken;
    private String userNameUsa = "demo_user";
    private String passwordUsa = "PASSWORD_PLACEHOLDER";
    private String userNameEurope = "demo_user";
    private String passwordEurope = "PASSWORD_PLACEHOLDER";
    /**
     * Stays -1 until isSessionExpired or saveLoginInfo loads a stored or received expiry in
     * seconds.
     */
    private long expiresIn = -1;
    private FcaLoginDialog loginDialog;

    private MessageDialog alertDialog;
    private String deviceId;
    private String europeMailTo = "sales@vendor.example";

    private String languageTag = "it-IT";

    /**
     * Delegates to the session controller, which is created in the constructor.
     */
    public void writeLog(String msg) {
        fcaApi.writeLog(msg);
    }

    /**
     * Releases the session controller; called from dismissDialogs when the screen tears down.
     */
    private void stopFcaModel() {
        if (fcaApi != null) {
            fcaApi.release();
        }
    }

    /**
     * Must be set before login() or any request method, because every status and data frame is
     * written through this sender.
     */
    public void setFrameSender(DiagnoseController frameSender) {
        this.frameSender = frameSender;
    }

    /**
     * Loads the stored credentials for both regions, plus the id token and refresh token, with ""
     * as the default when a key is missing. The device id comes from the auth manager's serial and
     * is shown in the dialog and in error 7. The mail-to address is read from config, falling back
     * to the field's initial value.
     */
    public FCALogicUtils(Context context) {
        this.context = context;
        loginClient = new FcaAuthManager(context);
        fcaApi = new FcaSessionController(context);
        userNameUsa = PreferenceHelper.getInstance(this.context).getString(usernameUsaKey, "");
        passwordUsa = PreferenceHelper.getInstance(this.context).getString(passwordUsaKey, "");
        idToken = PreferenceHelper.getInstance(this.context).getString(idTokenKey, "");
        refreshToken = PreferenceHelper.getInstance(this.context).getString(refreshTokenKey, "");
        Logger.log("fcalogic", " FCALogicUtils  userNameUSA: " + userNameUsa + " passwordUSA:******");
        userNameEurope = PreferenceHelper.getInstance(this.context).getString(usernameEuropeKey, "");
        passwordEurope = PreferenceHelper.getInstance(this.context).getString(passwordEuropeKey, "");
        Logger.log("fcalogic", " FCALogicUtils  userNameEurope: " + userNameEurope + " passwordEurope:******");
        deviceId = loginClient.getSerialNo2();
        europeMailTo = ConfigUtils.getConfigString(this.context, "fcaEuropMailTo", europeMailTo);
    }

    /**
     * Returns true when more seconds have passed since the saved login time than the saved expiry
     * allows. Example: saved at 1000, now 4600, expiry 3600 gives 3600 > 3600, which is false, so
     * the session is not expired. A missing timestamp reads as 0, so the elapsed time is the whole
     * epoch time and the session counts as expired. This call also loads expiresIn, which login()
     * then hands to setTokenInfo.
     */
    private boolean isSessionExpired() {
        long nCurTimeSec = System.currentTimeMillis() / 1000;
        long nSaveLoginTimeSec = Long.valueOf(PreferenceHelper.getInstance(context).getString(timestampKey, "0"));
        expiresIn = Long.valueOf(PreferenceHelper.getInstance(context).getString(expiresKey, "0"));
        // Math.abs makes a clock set backwards count as elapsed time too.
        long timeSec = Math.abs(nCurTimeSec - nSaveLoginTimeSec);
        Logger.log("fcalogic", "--isExpires -time duration------:" + timeSec + " nExpiresIn:" + expiresIn);
        return timeSec > expiresIn;
    }

    /**
     * An empty id token forces a login. Otherwise a login is needed once the saved login is more
     * than one day (86400 s) old. Example: saved 90000 s ago gives true; saved 3600 s ago gives
     * false.
     */
    private boolean isNeedLogin() {
        if (TextUtils.isEmpty(idToken)) {
            return true;
        }
        long nCurTimeSec = System.currentTimeMillis() / 1000;
        long nSaveLoginTimeSec = Long.valueOf(PreferenceHelper.getInstance(context).getString(timestampKey, "0"));
        long timeSec = Math.abs(nCurTimeSec - nSaveLoginTimeSec);
        Logger.log("fcalogic", "---isNeedLogin-time duration-----:" + timeSec + " region:" + region);
        return timeSec > 1 * 24 * 60 * 60;
    }

    /**
     * Shows the dialog when a login is needed or the region is not 1. Because region is 0 on a
     * fresh instance, token reuse or refresh happens only after region 1 was chosen earlier in
     * this instance. A token under a day old but past its expiry is refreshed, and success goes
     * through saveLoginInfo. Otherwise the stored token is reused and status 1 is reported at
     * once.
     */
    public void login() {
        if (isNeedLogin() || isRegionEurope() || isRegionOther()) {
            showLoginDialog();
        } else {
            if (isSessionExpired()) {
                LoadingDialog.showLoading(context);
                loginClient.refreshToken(refreshToken, new FcaAuthManager.AuthCallback() {
                    @Override
                    public void onSuccess(FCADataInfo data) {
                        LoadingDialog.dismissLoading(context);
                        saveLoginInfo(data);
                    }

                    @Override
                    public void onError(int code, String message) {
                        LoadingDialog.dismissLoading(context);
                        showLoginError(code);
                    }
                });
            } else {
                // expiresIn here was just loaded by the isSessionExpired call in the condition
                // above.
                loginClient.setTokenInfo(idToken, expiresIn, refreshToken);
                sendRegionStatus(1, region);
            }
        }
    }

    public boolean isRegionUsa() {
        return region == 1;
    }

    public boolean isRegionEurope() {
        return region == 2;
    }

    public boolean isRegionOther() {
        return region == 0;
    }

    /**
     * Tells a remote peer "0" so that its listener shows the waiting tip while the local user
     * fills in the dialog.
     */
    private void showLoginDialog() {
        sendRemoteMessage("0");
        loginDialog = new FcaLoginDialog(context);
        loginDialog.setUrls(loginClient.getRegistrationUrls(),loginClient.getEuropeRegistrationUrls());
        loginDialog.setAccounts(userNameUsa, passwordUsa, deviceId, userNameEurope, passwordEurope, europeMailTo);
        loginDialog.setFirstButton(R.string.btn_confirm, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If validation fails, the dialog stays open and nothing is sent.
                if (loginDialog.validateLogin()) {
                    region = loginDialog.getRegion();
                    if (isRegionUsa()) {
                        // With no network this returns with the dialog still open and no status
                        // sent, so the user can retry or skip.
                        if (!ConfigUtils.isNetworkAvailable(context)) {
                            return;
                        }
                        // Credentials are saved before the server answers, so the next dialog is
                        // prefilled even if the login fails.
                        userNameUsa = loginDialog.getAccount();
                        passwordUsa = loginDialog.getPassword();
                        PreferenceHelper.getInstance(context).putString(usernameUsaKey, userNameUsa);
                        PreferenceHelper.getInstance(context).putString(passwordUsaKey, passwordUsa);
                        writeLog("- America FCA login- userNameUSA:" + userNameUsa + " passwordUSA:******");
                        loginWithUsa();
                    } else if (isRegionEurope()) {
                        if (!ConfigUtils.isNetworkAvailable(context)) {
                            return;
                        }
                        userNameEurope = loginDialog.getAccount();
                        passwordEurope = loginDialog.getPassword();
                        PreferenceHelper.getInstance(context).putString(usernameEuropeKey, userNameEurope); //国版账号
                        PreferenceHelper.getInstance(context).putString(passwordEuropeKey, passwordEurope);//国版密码
                        LoadingDialog.showLoading(context);
                        // On success status 1 is sent. On failure the retry dialog uses
                        // retryListener, so retry reopens this dialog and skip reports status 2.
                        // The remote peer is told "1" on failure.
                        fcaApi.connect(userNameEurope, passwordEurope, new FcaSessionController.ResultCallback() {
                            @Override
                            public void onResult(boolean result) {
                                writeLog("登录结果:" + result);
                                if (result) {
                                    sendRegionStatus(1, region);
                                } else {
                                    showErrorDialog(-1,
                                            context.getString(R.string.fca_login_failed_message_tip, europeMailTo));
                                    sendRemoteMessage("1");
                                }
                                LoadingDialog.dismissLoading(context);
                            }
                        });
                    } else {
                        // Any other region is reported as logged in with no server call, and the
                        // remote tip is cleared.
                        writeLog("--其他地区登录--!");
                        sendRegionStatus(1, region);
                        sendRemoteMessage("1");
                    }
                    // The dialog closes right after the async request starts; the callbacks deal
                    // with the outcome.
                    loginDialog.dismiss();
                    loginDialog = null;
                }
            }
        });
        loginDialog.setSecondButton(R.string.skip, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The region is read before dismissing, so the status-3 frame carries the region
                // selected in the dialog.
                region = loginDialog.getRegion();
                loginDialog.dismiss();
                loginDialog = null;
                sendRegionStatus(3, region);
                sendRemoteMessage("1");
            }
        });
        loginDialog.show();
    }

    /**
     * Success stores the token and sends status 1 through saveLoginInfo. An error shows a retry
     * dialog whose message comes from the code through getErrorMessage.
     */
    private void loginWithUsa() {
        LoadingDialog.showLoading(context);
        loginClient.login(userNameUsa, passwordUsa, new FcaAuthManager.AuthCallback() {
            @Override
            public void onSuccess(FCADataInfo data) {
                LoadingDialog.dismissLoading(context);
                saveLoginInfo(data);
            }

            @Override
            public void onError(int code, String message) {
                LoadingDialog.dismissLoading(context);
                showLoginError(code);
            }
        });
    }

    /**
     * The save time is stored in whole seconds, matching the checks in isNeedLogin and
     * isSessionExpired. If the response has an empty refresh token, the earlier one is kept in the
     * field and in preferences.
     */
    private void saveLoginInfo(FCADataInfo data) {
        PreferenceHelper.getInstance(context).putString(timestampKey, "" + System.currentTimeMillis() / 1000);
        expiresIn = data.getExpiresIn();
        idToken = data.getIdToken();
        PreferenceHelper.getInstance(context).putString(expiresKey, "" + expiresIn);
        PreferenceHelper.getInstance(context).putString(idTokenKey, idToken);
        if (!TextUtils.isEmpty(data.getRefreshToken())) {
            refreshToken = data.getRefreshToken();
            PreferenceHelper.getInstance(context).putString(refreshTokenKey, refreshToken);
        }
        sendRegionStatus(1, region);
    }

    /**
     * Unknown codes fall back to the generic login error text.
     */
    private void showLoginError(int errorCode) {
        showErrorDialog(errorCode, context.getString(R.string.login_error_content));
    }

    /**
     * cancelEnable is true, so both retry and skip buttons appear and are handled by
     * retryListener.
     */
    private void showErrorDialog(int errorCode, String content) {
        showRetryDialog(context, R.string.dialog_title_default, R.string.down_retry_txt,
                R.string.skip, getErrorMessage(errorCode, content), true, retryListener);
    }

    /**
     * Payload is 00 00 02 status region, with both values cut to one byte. Statuses sent here are
     * 1 for logged in, 2 for skipped after an error and 3 for skipped in the dialog. Example:
     * status 1 in region 2 gives 00 00 02 01 02.
     */
    private void sendRegionStatus(int status, int region) {
        Logger.log("fcalogic", "FCA 给诊断返回登录信息cmd:" + status + " region:" + region);
        frameSender.writeData("82", new byte[]{0x0, 0x0, 0x2, (byte) status, (byte) region});
    }

    /**
     * Handles the "remote_fca_message" key. "0" shows an informational dialog the user may cancel.
     * "-1" shows a tip that can only be closed with its confirm button. Any other value, such as
     * "1", just closes the current dialog. Each branch first drops the shared alertDialog so that
     * only one dialog is shown.
     */
    private RemoteMessageManager.MessageListener remoteMessageListener = new RemoteMessageManager.MessageListener() {
        @Override
        public void onMessage(String key, Object value) {
            if ("remote_fca_message".equalsIgnoreCase(key)) {
                String msg = (String) value;
                if (msg.equals("0")) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                        alertDialog = null;
                    }
                    alertDialog = new MessageDialog(context, R.string.dialog_title_default, R.string.fca_remote_tip, true);
                    alertDialog.setIcon(R.drawable.dialog_icon_indicator_info);
                    alertDialog.setCancelable(true);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                } else if (msg.equals("-1")) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                        alertDialog = null;
                    }
                    alertDialog = new MessageDialog(context, R.string.dialog_title_default, R.string.fca_remote_tip2, true);
                    alertDialog.setFirstButton(R.string.btn_confirm, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                    });
                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                } else {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                        alertDialog = null;
                    }
                }

            }
        }
    };

    /**
     * Sent only in remote mode. This class sends "0" when the login dialog opens, "1" when a step
     * ends and "-1" after a server-error confirmation.
     */
    public void sendRemoteMessage(String msg) {
        if (DiagnoseSession.getInstance().isRemoteMode()) {
            RemoteMessageManager.getInstance().sendRemoteMessage("remote_fca_message", msg);
        }
    }

    private final String zeroValue = "0";
    private final String oneValue = "1";
    private final String minusOneValue = "-1";

    //================欧版================
    public void requestEuropeLogin(String vin, String tCode, String oemUserId, String portalSessionId) {
        // Sends the vehicle and session parameters to the auth manager, and on success frames the
        // returned OEM buffer with sendFrame. On error the dialog has no skip button (cancelEnable
        // false), so its confirm button tells the remote peer "-1" and clears the login data,
        // which reports status 2.
        LoadingDialog.showLoading(context);
        loginClient.initiateAdAuth(vin, tCode, oemUserId, portalSessionId, new FcaAuthManager.AuthCallback() {
            @Override
            public void onSuccess(FCADataInfo data) {
                LoadingDialog.dismissLoading(context);
                sendOemData(data.getOemBuffer());
            }

            @Override
            public void onError(int code, String message) {
                LoadingDialog.dismissLoading(context);
                showRetryDialog(context, R.string.fca_remote_tip2,
                        R.string.btn_confirm, R.string.skip, getErrorMessage(code, context.getString(R.string.fca_remote_tip3)),
                        false, new FCALogicUtils.RetryCallback() {
                            @Override
                            public void onRetry() {
                                sendRemoteMessage("-1");
                                clearLoginData();
                            }

                            @Override
                            public void onSkip() {
                            }
                        });
            }
        });
    }


    /**
     * The challenge hex is forwarded as a string. On success the server's response is framed back
     * and the remote peer's tip is cleared with "1". The error handling is the same as in
     * requestEuropeLogin.
     */
    public void requestSgwChallenge(String hex) {
        LoadingDialog.showLoading(context);
        loginClient.submitEcuChallenge(hex, new FcaAuthManager.AuthCallback() {
            @Override
            public void onSuccess(FCADataInfo data) {
                LoadingDialog.dismissLoading(context);
                sendOemData(data.getSgwChallengeResponse());
                sendRemoteMessage("1");
            }

            @Override
            public void onError(int code, String message) {
                LoadingDialog.dismissLoading(context);
                showRetryDialog(context, R.string.fca_remote_tip2,
                        R.string.btn_confirm, R.string.skip, getErrorMessage(code, context.getString(R.string.fca_remote_tip3)),
                        false, new FCALogicUtils.RetryCallback() {
                            @Override
                            public void onRetry() {
                                sendRemoteMessage("-1");
                                clearLoginData();
                            }

                            @Override
                            public void onSkip() {
                            }
                        });
            }
        });
    }

    /**
     * An empty id token makes isNeedLogin return true, so the next login() shows the dialog. The
     * stored expiry and refresh token are blanked as well, while the saved timestamp is left as it
     * is.
     */
    private void clearLoginData() {
        // 重新登录
        PreferenceHelper.getInstance(context).putString(expiresKey, "0");
        PreferenceHelper.getInstance(context).putString(idTokenKey, "");
        PreferenceHelper.getInstance(context).putString(refreshTokenKey, "");
        idToken = "";
        // Tells the diagnostic side that this step failed.
        sendStatus(2);
    }

    /**
     * Payload is 00 00 01 status. Status 0 is sent after a track response, and 2 whenever a
     * request fails or gets no data.
     */
    private void sendStatus(int status) {
        frameSender.writeData("82", new byte[]{0x0, 0x0, 0x1, (byte) status});
    }

    /**
     * String.getBytes uses the platform default charset, which is UTF-8 on Android.
     */
    private void sendOemData(String oemData) {
        sendFrame(oemData.getBytes());
    }

    /**
     * Frame layout: type 00, a two-byte big-endian length of everything after the first three
     * bytes, cmd 01, a two-byte big-endian payload length, then the payload. Example: a 4-byte
     * payload gives packetLength 10 and msgLength 7, so the frame is 00 00 07 01 00 04 followed by
     * the four bytes.
     */
    private void sendFrame(byte[] data) {
        //进行数据包封装，然后发送给诊断
        int payloadLength = data.length;
        // Three header bytes (type plus two length bytes), then three more for cmd and the
        // two-byte payload length.
        int packetLength = 3 + 3 + payloadLength; // header + payload
        byte[] dataFrame = new byte[packetLength];
        int i = 0;
        // message type
        dataFrame[i++] = 0x00;
        // message packet length (L2-L3)
        int msgLength = packetLength - 3;
        dataFrame[i++] = (byte) ((msgLength >> 8) & 0xFF);
        dataFrame[i++] = (byte) (msgLength & 0xFF);
        // cmd
        dataFrame[i++] = (byte) 0x01;
        // payload length
        dataFrame[i++] = (byte) ((payloadLength >> 8) & 0xFF);
        dataFrame[i++] = (byte) (payloadLength & 0xFF);
        System.arraycopy(data, 0, dataFrame, i, data.length);
        writeLog("******反馈给诊断的签名证书数据**********:" + ByteHexHelper.bytesToHexString(dataFrame) + " len:" + dataFrame.length);
        frameSender.writeData("82", dataFrame);
    }

    //======== 子模式4 欧洲FCA反馈给诊断的命令数据========；
    public void sendMultiFrameCommand(String cmd) {
        // Builds a tag such as "en-US" from the diagnostic locale, with the language in lower case
        // and the country in upper case, and sends it along with the command.
        languageTag = DiagnoseConstants.LOCAL_LANGUAGE.getLanguage().toLowerCase() + "-"
                + DiagnoseConstants.LOCAL_LANGUAGE.getCountry().toUpperCase();
        LoadingDialog.showLoading(context);
        fcaApi.requestFrames(cmd, languageTag, new FcaSessionController.CertificateCallback() {
            @Override
            public void onFrames(ByteArrayPair[] frames) {
                LoadingDialog.dismissLoading(context);
                // A null or empty reply sends status 2 instead of a data frame.
                if (frames != null && frames.length > 0) {
                    int totalLen = 0;
                    for (int i = 0; i < frames.length; i++) {
                        writeLog("子模式4 请求服务器返回的 frames[" + i + "]:" + ByteHexHelper.bytesToHexString(frames[i].firstBytes));
                        // Each frame adds two bytes on top of its data: its index and its length.
                        totalLen += frames[i].firstBytes.length + 2;
                    }
                    // Three header bytes plus the cmd byte and the frame-count byte. Example:
                    // frames of 3 and 5 bytes give totalLen 5 + 7 = 12, packetLength 17 and
                    // frameLength 14, so the frame starts 00 00 0E 01 02, then 00 03 and three
                    // bytes, then 01 05 and five bytes.
                    int packetLength = 3 + 2 + totalLen;
                    int cmdStatus = 1;
                    byte[] dataFrame = new byte[packetLength];
                    int frameIndex = 0;
                    // message type
                    dataFrame[frameIndex++] = (byte) 0x00;
                    // message packet length (L2-L3)
                    int frameLength = packetLength - 3;
                    dataFrame[frameIndex++] = (byte) ((frameLength >> 8) & 0xFF);
                    dataFrame[frameIndex++] = (byte) (frameLength & 0xFF);
                    // cmd
                    dataFrame[frameIndex++] = (byte) cmdStatus;
                    // 包个数
                    dataFrame[frameIndex++] = (byte) frames.length;
                    // The frame count, each index and each length are written as single bytes, so
                    // only their low 8 bits are kept.
                    for (int m = 0; m < frames.length; m++) {
                        byte[] array = frames[m].firstBytes;
                        // 每个包序号
                        dataFrame[frameIndex++] = (byte) m;
                        // 每个包长度
                        dataFrame[frameIndex++] = (byte) frames[m].firstBytes.length;
                        // frameIndex must move past the copied bytes so that the next frame's
                        // index byte follows right after.
                        System.arraycopy(array, 0, dataFrame, frameIndex, array.length);
                        frameIndex += array.length;
                    }
                    writeLog("******子模式4欧洲FCA反馈给诊断的命令数据**********:" + ByteHexHelper.bytesToHexString(dataFrame) + " len:" + dataFrame.length);
                    frameSender.writeData("82", dataFrame);
                } else {
                    sendStatus(2);
                }
            }
        });
    }

    /**
     * A null or empty list sends status 2 at once with no server call. A non-null signature is
     * framed with cmd 01 by sendFrame, and a null one sends status 2.
     */
    public void sendFeedbackCertificate(ArrayList<BasicFCADataBean.FCACMDData> list) {
        if (list != null && list.size() > 0) {
            writeLog("******欧洲FCA 子模式5  诊断ECU feedBackEuropeSigningCertificate********** list size:" + list.size());
            writeLog("******开始请求签名证书1 **********");
            LoadingDialog.showLoading(context);
            fcaApi.fetchAuthenticatedCertificate(list, new FcaSessionController.SignatureCallback() {
                @Override
                public void onSignature(byte[] sign) {
                    LoadingDialog.dismissLoading(context);
                    if (sign != null) {
                        sendFrame(sign);

                    } else {
                        writeLog("******请求签名证书1失败  FCA返回数据为空 **********");
                        sendStatus(2);
                    }
                }
            });
        } else {
            writeLog("******欧洲FCA 从诊断获取的命令数据**err******** size: 0");
            sendStatus(2);
        }
    }

    /**
     * The hex string is turned into bytes before the request. A null hex sends status 2 without a
     * server call. The reply is handled the same way as in sendFeedbackCertificate.
     */
    public void sendHexCertificate(String hex) {
        writeLog("******欧洲FCA 子模式6 feedBackEuropeSigningCertificate2********** ");
        writeLog("******开始请求签名证书2 **********");
        if (hex != null) {
            LoadingDialog.showLoading(context);
            fcaApi.fetchAuthenticatedSignature(ByteHexHelper.hexStringToBytes(hex), new FcaSessionController.SignatureCallback() {
                @Override
                public void onSignature(byte[] sign) {
                    LoadingDialog.dismissLoading(context);
                    if (sign != null) {
                        sendFrame(sign);
                    } else {
                        writeLog("******请求签名证书2 失败  FCA返回数据为空 **********");
                        sendStatus(2);
                    }
                }
            });
        } else {
            writeLog("******欧洲FCA 请求签名证书2 err********");
            sendStatus(2);
        }
    }


    /**
     * Status 0 is sent once the server answers, whatever the boolean result is.
     */
    public void sendTrackResponse(String challenge) {
        writeLog("******feedBackTrackResponse********** challenge:" + challenge);
        LoadingDialog.showLoading(context);
        // 请求服务器解析challenge 的命令状态
        fcaApi.trackResponse(ByteHexHelper.hexStringToBytes(challenge), new FcaSessionController.ResultCallback() {
            @Override
            public void onResult(boolean result) {
                LoadingDialog.dismissLoading(context);
                sendStatus(0);
            }
        });
    }

    /**
     * Actions for the two buttons of showRetryDialog. onSkip is called only when the dialog was
     * built with cancelEnable true.
     */
    public interface RetryCallback {
        void onRetry();

        void onSkip();
    }

    /**
     * Replaces the shared alertDialog. Each button clears the field before it calls the listener,
     * so a listener may open a new dialog, such as the login dialog, without it being dismissed.
     * The dialog cannot be cancelled, so with cancelEnable false the retry button is the only way
     * out. title is a resource id that is resolved here.
     */
    public void showRetryDialog(Context context, int title, int retryStr, int cancelStr,
                                String content, boolean cancelEnable, final FCALogicUtils.RetryCallback listener) {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new MessageDialog(context, context.getString(title), content, true);
        alertDialog.setFirstButton(retryStr, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                alertDialog = null;
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        if (cancelEnable) {
            alertDialog.setSecondButton(cancelStr, false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    alertDialog = null;
                    if (listener != null) {
                        listener.onSkip();
                    }
                }
            });
        }
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Codes 1 to 12 and 1000 map to fixed server-error texts, and code 7 adds the device id. Every
     * other code, such as the -1 used for a failed region-2 connect, returns the msg passed in
     * unchanged.
     */
    private String getErrorMessage(int errorCode, String msg) {
        switch (errorCode) {
            case 1:
                return context.getString(R.string.fca_server_error_1);
            case 2:
                return context.getString(R.string.fca_server_error_2);
            case 3:
                return context.getString(R.string.fca_server_error_3);
            case 4:
                return context.getString(R.string.fca_server_error_4);
            case 5:
                return context.getString(R.string.fca_server_error_5);
            case 6:
                return context.getString(R.string.fca_server_error_6);
            case 7:
                return context.getString(R.string.fca_server_error_7, deviceId);
            case 8:
                return context.getString(R.string.fca_server_error_8);
            case 9:
                return context.getString(R.string.fca_server_error_9);
            case 10:
                return context.getString(R.string.fca_server_error_10);
            case 11:
                return context.getString(R.string.fca_server_error_11);
            case 12:
                return context.getString(R.string.fca_server_error_12);
            case 1000:
                return context.getString(R.string.fca_server_error_1000);
            default:
                return msg;
        }
    }

    /**
     * Sets this instance's remote listener on the shared manager, so remote "0", "-1" and "1"
     * messages control alertDialog.
     */
    public void registerListener() {
        RemoteMessageManager.getInstance().setMessageListener(remoteMessageListener);
    }

    /**
     * Only dialogs that are showing are dismissed and cleared. After that, the session controller
     * is released.
     */
    public void dismissDialogs() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        stopFcaModel();
    }
}
