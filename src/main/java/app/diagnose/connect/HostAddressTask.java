/*
 * Looks up a data server address or a remote diagnosis address, turns it into an IP and a port,
 * saves them in preferences and reports the outcome to a ResultListener. Each public fetch method
 * stores its listener (and, for the remote lookup, the serial number) in fields and then calls
 * request with an action id. doInBackground and both callbacks switch on that same id.
 * doInBackground returns true only when both an IP and a port were found. The listener and the
 * host fields are shared by both lookups, so a later call replaces what an earlier one stored.
 */
package app.diagnose.connect;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.cloud.socket.RemoteAddressResponse;
import com.renvenix.framework.network.http.HttpException;
import com.evratix.common.utils.MLog;

import app.config2.DiagnoseUtils;
import app.license.base.DefaultRequestCallback;
import app.license.base.ResultListener;
import app.diagnose.remote.RemoteAddressFetcher;
import com.renvenix.framework.cache.PreferenceHelper;

/**
 * 获取服务器主机地址的任务
 */
public class HostAddressTask extends DefaultRequestCallback {
    /**
     * 获取数据服务器地址
     */
    private static final int REQUEST_HOST_ADDRESS = 100;
    /**
     * 主机地址信息
     */
    private String domainName = "";
    /**
     * Both lookups overwrite these two fields, and their values are what gets saved to
     * preferences.
     */
    private String hostIp = "";
    private String hostPort = "";
    /**
     * 序列号
     */
    private String serialNumber;
    /**
     * 远程诊断主机密钥
     */
    private String remoteKey;
    /**
     * 获取远程诊断地址
     */
    private static final int REQUEST_REMOTE_ADDRESS = 102;


    public HostAddressTask(Context mContext) {
        super(mContext);
    }

    /**
     * 获取数据服务器地址
     */
    public void fetchHostAddress(ResultListener listener) {
        // The listener is shared with fetchRemoteAddress, so whichever fetch ran last receives the
        // callbacks.
        this.listener = listener;
        request(REQUEST_HOST_ADDRESS, true);
    }

    @Override
    public Object doInBackground(int actionId) throws HttpException {

        if (actionId == REQUEST_HOST_ADDRESS) {
            // A value is used only if it has the form "domain:port". Without a colon, execution
            // falls through to return false.
            String hostAddress = new RemoteAddressFetcher(context).getConfigDomainUrl();
            if (!TextUtils.isEmpty(hostAddress) && hostAddress.contains(":")) {
                domainName = hostAddress.split(":")[0];
                // The IP comes from resolving the domain part. If it is empty, the method still
                // saves it and then returns false.
                hostIp = DiagnoseUtils.resolveHostIp(domainName);
                hostPort = hostAddress.split(":")[1];

                // Drops everything from the first non-digit onward. For example, "8080/api" stops
                // at index 4 and becomes "8080".
                if (!TextUtils.isDigitsOnly(hostPort)) {
                    MLog.e("XEE", "端口号解析1:" + hostPort);
                    for (int i = 0; i < hostPort.length(); i++) {
                        if (hostPort.charAt(i) > '9' || hostPort.charAt(i) < '0') {
                            hostPort = hostPort.substring(0,i);
                            break;
                        }
                    }
                    MLog.e("XEE", "端口号解析2:" + hostPort);
                }

                // Saving happens before the emptiness check, so a failed resolution stores empty
                // values over earlier ones.
                PreferenceHelper.getInstance(context).putString("host_ip", hostIp);
                PreferenceHelper.getInstance(context).putString("host_port", hostPort);
                MLog.e("XEE", "数据服务器域名解析:" + domainName + " ip:" + hostIp + " port:" + hostPort);
                if (!TextUtils.isEmpty(hostIp) && !TextUtils.isEmpty(hostPort)) {
                    return true;
                }
            }
        } else if (actionId == REQUEST_REMOTE_ADDRESS) {
            RemoteAddressFetcher fetcher = new RemoteAddressFetcher(context);
            RemoteAddressResponse response = fetcher.getRemoteAddress(serialNumber);
            // Only a non-null response with code 1 is handled. Any other response ends in return
            // false.
            if (response != null && response.getCode() == 1) {
                //主机域名:端口
                String domainUrl = response.getInfo();
                remoteKey = response.getKey();
                // The key is saved before the address is checked, so it is stored even when this
                // branch later returns false.
                PreferenceHelper.getInstance(context).putString("remote_host_key", remoteKey);
                String ipAndPort = response.getMsg();
                // A literal "ip:port" in msg takes priority. The "domain:port" in info is the
                // fallback and needs DNS resolution.
                if (!TextUtils.isEmpty(ipAndPort) && ipAndPort.contains(":")) {
                    hostIp = ipAndPort.split(":")[0];
                    hostPort = ipAndPort.split(":")[1];
                } else if (!TextUtils.isEmpty(domainUrl) && domainUrl.contains(":")) {
                    domainName = domainUrl.split(":")[0];
                    hostPort = domainUrl.split(":")[1];
                    hostIp = DiagnoseUtils.resolveHostIp(domainName);
                } else {
                    return false;
                }
                PreferenceHelper.getInstance(context).putString("remote_host_ip", hostIp);
                PreferenceHelper.getInstance(context).putString("remote_host_port", hostPort);
                if (!TextUtils.isEmpty(hostIp) && !TextUtils.isEmpty(hostPort)) {
                    return true;
                }
            }
        } else {
            // Action ids other than the two known ones yield null, and onSuccess ignores them.
            return null;
        }
        return false;
    }

    @Override
    public void onSuccess(int actionId, Object result) {
        if (actionId == REQUEST_HOST_ADDRESS) {
            // Unboxes the Boolean that doInBackground returned for this id.
            if ((boolean) result) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            } else {
                if (listener != null) {
                    listener.onFailed(1);
                }
            }
        } else if (actionId == REQUEST_REMOTE_ADDRESS) {
            if ((boolean) result) {
                listener.onSuccess(null);
            } else {
                listener.onFailed(1);
            }
        }
    }

    @Override
    public void onFailure(int actionId, int errorCode, Object errorMessage) {
        // Reports the same code 1 as a false result, so the listener cannot tell a request error
        // from an empty address.
        if (actionId == REQUEST_HOST_ADDRESS) {
            if (listener != null) {
                listener.onFailed(1);
            }
        } else if (actionId == REQUEST_REMOTE_ADDRESS) {
            if (listener != null) {
                listener.onFailed(1);
            }
        }
    }

    /**
     * 获取远程诊断服务地址
     */
    public void fetchRemoteAddress(String serialNumber, ResultListener listener) {
        this.listener = listener;
        // Kept in a field because doInBackground reads it later for the remote address request.
        this.serialNumber = serialNumber;
        request(REQUEST_REMOTE_ADDRESS, true);
    }

}
