/*
 * Obtains and verifies a license for the connected diagnose device, either by replaying a cached
 * license or by fetching a new one from the server. start stores the package id and vehicle path
 * and calls smartBoxMode. On a pooled background task, smartBoxMode checks or switches the
 * connector mode, reads the serial and VIN where needed, and runs getLicenseFromConn. That step
 * tries the cached license first. Otherwise it asks the device for a challenge, requests a license
 * from LicenseService and sends that license back to the device. The caller's Handler receives 8
 * when getLicenseFromConn succeeds and 9 otherwise, and progress and errors are posted as
 * CommonEvent on the EventBus.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.os.Handler;

import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.config.ServerUrls;
import com.renvenix.diagnose.module.upgrade.model.LicenseNewBean;
import com.renvenix.diagnose.module.upgrade.service.LicenseService;
import com.renvenix.diagnosemodule.DiagnoseModuleBusinessCommonContext;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.DeviceManager;
import com.renvenix.physics.device.CommandSender;
import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LogUtils;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.simple.eventbus.EventBus;

/**
 * license 获取与校验
 */
public class LicenseManager {


    private static LicenseManager instance;
    private Context context;
    /**
     * The sequence number from the device's first response field, cached next to the challenge.
     */
    private int licenseSeq = 0;
    /**
     * challenge holds the device challenge before a server request, and after a device check it
     * holds the next challenge from the third response field; these fields are shared instance
     * state written by the background task.
     */
    private String challenge, vin, serialNo, softPackageId, licenseContent, vehiclePath;
    private String[] responseParts;
    private final String eobdPackageId = "EOBD2";
    /**
     * Cached licenses are stored as "<challenge>_<seq>" under serialNo+vin+"LICENSE", or under
     * serialNo+"EOBD2"+"LICENSE" for the EOBD package.
     */
    private PreferenceHelper licenseStore;
    LicenseService licenseApi;
    private Handler handler;

    private LicenseManager(Context context) {
        this.context = context;
        licenseApi = new LicenseService(context);
        licenseStore = PreferenceHelper.getInstance(context);
    }

    /**
     * Only the first call's Context is kept; later callers get the same instance whatever context
     * they pass.
     */
    public static synchronized LicenseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LicenseManager.class) {
                if (instance == null) {
                    instance = new LicenseManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * start license manager
     */
    public void start(String softPackageId, String vehiclePath, Handler lisenseHandler) {
        this.softPackageId = softPackageId;
        // The path is appended to the external files directory, and the hash step appends
        // "LICENSE.DAT" directly, so the argument needs its own leading and trailing separators.
        this.vehiclePath = DiagnoseModuleBusinessCommonContext.mContext.getExternalFilesDir("").getPath() + vehiclePath;
        this.handler = lisenseHandler;
        smartBoxMode(softPackageId);
    }

    /**
     * Returns the first field of a "00" frame query, but only when the link check passes and the
     * second field is "00"; in every other case it returns null. The one-second sleep separates
     * the link check from the query.
     */
    public String queryConnectorSerial(CommandSender commandSender) {
        String currentConnectorSerial = null;
        if (DiagnoseCommands.checkLinkStatus(commandSender)) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String[] raw = DiagnoseCommands.queryFrames(commandSender, "00");
            if (raw != null && raw.length > 1 && raw[1].equals("00")) {
                currentConnectorSerial = raw[0];
            }
        }
        return currentConnectorSerial;
    }

    /**
     * 切换接头模式
     */
    public void smartBoxMode(final String softPackageId) {
        CancellableTaskPool.getInstance(this.getClass().getName()).submit(new Runnable() {
            @Override
            public void run() {

                boolean dataOK = false;
                LogUtils.log("ykw", "开始判断并切换接头模式");
                CommandSender commandSender = DeviceManager.getInstance().getCommandSender();
                String currentConnectorSerial = queryConnectorSerial(commandSender);
                if (!StringUtils.isEmpty(currentConnectorSerial)) {
                    // A current mode of "01" goes straight to the license step; any other mode
                    // first sends a "01" query, and the license step runs only if that query's
                    // status field is "00".
                    if (currentConnectorSerial.equals("01")) {

                        // The EOBD package skips the serial and VIN read; other packages go on
                        // only if readSerialAndVinAlt succeeds.
                        if (softPackageId.equals(eobdPackageId)) {
                            handler.sendEmptyMessage(!getLicenseFromConn() ? 9 : 8);
                            dataOK = true;
                        } else {
                            if (DiagnoseCommands.readSerialAndVinAlt(commandSender, context)) {
                                handler.sendEmptyMessage(!getLicenseFromConn() ? 9 : 8);
                                dataOK = true;
                            }
                        }
                    } else {

                        String[] raw = DiagnoseCommands.queryFrames(commandSender, "01");
                        if (raw != null && raw.length > 1 && raw[1].equals("00")) {
                            int id = 0;
                            try {
                                // Waits two seconds after the mode switch before talking to the
                                // device again.
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (softPackageId.equals(eobdPackageId)) {
                                id = !getLicenseFromConn() ? 9 : 8;
                                handler.sendEmptyMessage(id);
                                dataOK = true;
                            } else {
                                if (DiagnoseCommands.readSerialAndVinAlt(commandSender, context)) {
                                    id = !getLicenseFromConn() ? 9 : 8;
                                    handler.sendEmptyMessage(id);
                                    dataOK = true;
                                }
                            }
                        }
                    }
                }
                // A failed step (no link, bad status, failed serial or VIN read) posts event 66
                // and sends 9, so a run that ends without an exception sends the handler one
                // message.
                if (!dataOK) {
                    postEvent(66, "get current state failed");
                    handler.sendEmptyMessage(9);
                }
            }
        });

    }

    /**
     * 从connect或者server获取lisense
     */
    private boolean getLicenseFromConn() {

        vin = PreferenceHelper.getInstance(context).getString("current_mvin");
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        String data = "";
        int seq = 0;
        // The cached entry has the form "data_seq", e.g. "A1B2_3" gives data "A1B2" and seq 3; an
        // empty entry or one without "_" leaves seq at 0 and forces a fresh challenge.
        String licenseFromCache = softPackageId.equals(eobdPackageId) ? licenseStore.getString(serialNo + eobdPackageId + "LICENSE") : licenseStore.getString(serialNo + vin + "LICENSE");
        if (!StringUtils.isEmpty(licenseFromCache) && licenseFromCache.split("_").length > 1) {
            String[] infos = licenseFromCache.split("_");
            data = infos[0];
            seq = Integer.parseInt(infos[1]);
        }
        LogUtils.log("ykw", "加密接口请求" + seq);
        if (seq > 0 && !StringUtils.isEmpty(data)) {
            // A cached license that the device does not accept falls through to the
            // fresh-challenge path instead of failing.
            if (verifyReusedLicense(data)) {
                postEventType(71);
                return true;
            } else {
                return requestDeviceChallenge();
            }
        } else {
            return requestDeviceChallenge();
        }

    }

    private boolean requestDeviceChallenge() {
        // Clears the cache entry first, so a failure at any later step leaves no old license
        // stored.
        saveLicenseToCache("", 0);
        responseParts = DiagnoseCommands.queryLegacyFrames(DeviceManager.getInstance().getCommandSender());
        if (responseParts != null) {
            for (int i = 0; i < responseParts.length; i++) {
                LogUtils.log("ykw", "RequestEncry27016001 infos=" + responseParts[i]);
                // Only the second response field is taken as the challenge; with fewer than two
                // fields, challenge keeps its earlier value.
                if (i == 1) {
                    challenge = responseParts[i];//挑战码
                }
            }
            if (!StringUtils.isEmpty(challenge)) {
                return getLicenseFromServer();
            } else {
                postEvent(67, "get license from connect is null");
            }
        } else {
            LogUtils.log("ykw", "RequestEncry27016001 infos is null");
            postEvent(67, "get license from connect failed");
        }
        return false;
    }

    private boolean getLicenseFromServer() {
        if (!CommonUtils2.isNetworkAvailable(context)) {
            LogUtils.log("ykw", "网络不可用");
            postEvent(73, "get license from server network not available");
            return false;
        }
        LogUtils.log("ykw", "serialNo=" + serialNo + " ,vin=" + vin + ",softPackageId:" + softPackageId + ",vehiclePath:" + vehiclePath);
        // The hash is taken over the LICENSE.DAT bytes. If the file is missing, the buffer stays
        // null and the result depends on HexUtils.toHexString(null).
        String dataHash = computeFileHash(vehiclePath + "LICENSE.DAT");
        LicenseNewBean licenseNewBean = licenseApi.requestLicense(serialNo, vin, softPackageId, challenge,
                String.valueOf(challenge.length()), dataHash, String.valueOf(dataHash.length()), ServerUrls.sessionKeyLabel);
        // A null bean or a nonzero code posts event 68, with the code as the message, and returns
        // false.
        if (licenseNewBean == null || licenseNewBean.getCode() != 0) {
            LogUtils.log("ykw", "bean is null");
            postEvent(68, licenseNewBean == null ? "get license from server response bean is null" : String.valueOf(licenseNewBean.getCode()));
            return false;
        }
        LogUtils.log("ykw", "bean code=" + licenseNewBean.getCode());
        licenseContent = licenseNewBean.getData();
        return verifyLicenseWithDevice();
    }

    private boolean verifyLicenseWithDevice() {
        LogUtils.log("ykw", "开始校验");
        // The length argument is the license byte count as four hex digits: a 64-character hex
        // license gives 32 bytes, sent as "0020".
        responseParts = DiagnoseCommands.queryLegacyFramesWithArgs(DeviceManager.getInstance().getCommandSender(), toPaddedHex(licenseContent.length() / 2), licenseContent);
        if (responseParts == null || responseParts.length <= 2) {
            postEvent(69, responseParts != null ? responseParts.toString() : "check license with device response orders is null");
            saveLicenseToCache("", 0);
            return false;
        }
        for (int i = 0; i < responseParts.length; i++) {
            LogUtils.log("ykw", "infos=" + responseParts[i]);
            if (i == 0) {
                // Integer.valueOf reads the field in decimal, so "00" gives 0, and a non-numeric
                // field throws NumberFormatException, which is not caught on this path.
                licenseSeq = Integer.valueOf(responseParts[i]);
            }
            if (i == 2) {
                challenge = responseParts[i];//下次请求dll挑战码
            }
        }
        // A first field of "00" fails the check and clears the cache; any other value posts event
        // 71 and caches the new challenge with the sequence for next time.
        if (responseParts[0].equals("00")) {
            postEvent(69, responseParts[0]);
            saveLicenseToCache("", 0);
            return false;
        } else {
            postEventType(71);
            saveLicenseToCache(challenge, licenseSeq);
            return true;
        }

    }

    /**
     * 校验复用的lisense
     */
    private boolean verifyReusedLicense(String data) {
        LogUtils.log("ykw", "复用的lisense 开始校验");
        responseParts = DiagnoseCommands.queryLegacyFramesWithArgs(DeviceManager.getInstance().getCommandSender(), toPaddedHex(data.length() / 2), data);
        if (responseParts == null || responseParts.length <= 2) {
            return false;
        } else {
            for (int i = 0; i < responseParts.length; i++) {
                LogUtils.log("ykw", "infos=" + responseParts[i]);
                if (i == 0) {
                    licenseSeq = Integer.valueOf(responseParts[i]);
                }
                if (i == 2) {
                    challenge = responseParts[i];//下次请求dll挑战码
                }
            }
            if (responseParts[0].equals("00")) {
                return false;
            } else {
                // The device's answer is accepted even when seq is 0 or no challenge came back,
                // but only a nonzero seq with a challenge is cached; event 84 fires only for the
                // EOBD package.
                if (licenseSeq != 0 && !StringUtils.isEmpty(challenge)) {
                    saveLicenseToCache(challenge, licenseSeq);
                    if (softPackageId.equals(eobdPackageId)) {
                        postEventType(84);
                    }
                }
                return true;
            }
        }
    }

    /**
     * 0x0001 -> 0001
     */
    public String toPaddedHex(int value) {
        // Pads to at least four hex digits, e.g. 26 gives "1a" and then "001a"; values above
        // 0xFFFF keep their longer form.
        String strValue = Integer.toHexString(value);
        while (strValue.length() < 4) {
            strValue = "0" + strValue;
        }
        return strValue;
    }

    private void postEventType(int eventType) {
        postEvent(eventType, "");
    }

    /**
     * Every event is marked successful, so the outcome, failures included, is carried only by the
     * type and the message.
     */
    private void postEvent(int eventType, String message) {
        CommonEvent event = new CommonEvent();
        event.setEventType(eventType);
        event.setSuccessful(true);
        event.setData(message);
        EventBus.getDefault().post(event);
    }

    /**
     * Reads the whole file into memory in 1000-byte chunks and returns its hex encoding, two
     * characters per byte, with no digest step, so the string grows with the file.
     */
    public static String computeFileHash(String filePath) {
        File file = new File(filePath);
        FileInputStream in;
        byte[] buffer = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(
                    1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = in.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            in.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return HexUtils.toHexString(buffer);
    }

    /**
     * 保存license到缓存
     */
    private void saveLicenseToCache(String data, int seq) {
        // A zero seq or empty data writes an empty string, which getLicenseFromConn treats as no
        // cached license.
        if (seq != 0 && !StringUtils.isEmpty(data)) {
            if (softPackageId.equals(eobdPackageId)) {
                licenseStore.putString(serialNo + eobdPackageId + "LICENSE", data + "_" + seq);
            } else {
                licenseStore.putString(serialNo + vin + "LICENSE", data + "_" + seq);
            }
        } else {
            if (softPackageId.equals(eobdPackageId)) {
                licenseStore.putString(serialNo + eobdPackageId + "LICENSE", "");
            } else {
                licenseStore.putString(serialNo + vin + "LICENSE", "");
            }
        }
    }
}
