/*
 * Runs the license check for a connected diagnostic module and reports the result to a caller's
 * Handler. start records the software package id, the vehicle path and the handler, then
 * switchConnectorMode reads the connector mode on a background task. On the accepted paths
 * useLocalLicenseFlow first tries a license stored in preferences as "license_count". If there is
 * none, or the device rejects it, requestLicenseFromDevice reads the connector's license,
 * requestLicenseFromServer exchanges it for a server license, and that license is written back to
 * the device. The fields softpackId, serialNo, vin, connLicense and licenseInfos are shared state
 * filled in that order, and every storage key depends on them. Progress and errors are posted as
 * numbered CommonEvents on EventBus, and the final answer is Handler message 8 or 9.
 */
package app.diag.datastream;

import android.content.Context;
import android.os.Handler;

import com.renvenix.diagnose.module.upgrade.model.LicenseNewBean;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.StringUtils;

import com.renvenix.framework.cache.PreferenceHelper;
import app.config3.ServerConfig;
import app.config2.NetworkUtils2;
import diag.soft.remote.LicenseFetcher;
import app.core.link.ConnectionManager;
import physics.link.BaseConnection;
import com.renvenix.physics.utils.HexUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.simple.eventbus.EventBus;

public class LicenseManager
{
    /*单例*/
    private static LicenseManager instance;

    /**
     * Client used by requestLicenseFromServer to fetch the server license.
     */
    public LicenseFetcher licenseClient;

    /*EOBD2软件包id*/
    private final String PROTOCOL_SELECTOR = "EOBD2";

    /**
     * Preferences that hold the stored licenses; the keys are built in savelicense and
     * useLocalLicenseFlow.
     */
    private PreferenceHelper settingsStore;

    /*加密层返回的数据*/
    private String[] licenseInfos;

    /**
     * Count parsed from field 0 of the last verify reply. It is saved together with the license,
     * and a value of 0 makes savelicense clear the entry.
     */
    private int userNum = 0;

    /*当前连接模块的软件包id,授权相关*/
    private String softpackId;

    /*当前连接模块的vin,授权相关*/
    private String vin;

    /*当前连接模块的序列号,授权相关*/
    private String serialNo;

    /*当前连接模块从Connect接口得到的license*/
    private String connLicense;

    /*当前连接模块从服务器获取的license*/
    private String serverLicense;

    private Context context;

    private String vehiclePath;

    private LicenseManager(Context context)
    {
        this.context = context;
        licenseClient = new LicenseFetcher(context);
        this.settingsStore = PreferenceHelper.getInstance(context);
    }

    /**
     * 用本地保存的license向设备校验
     */
    private boolean RequestEncry27016003(String data)
    {
        MLog.e("ykw", "复用的lisense 开始校验");

        // The payload is hex text, so its length is halved to get a byte count. A 10-character
        // license is sent with length "0005".
        this.licenseInfos = VehicleCommands.readInfoWithPayload(ConnectionManager.getInstance().getConnection(), toHexPadded(data.length() / 2), data);
        if (this.licenseInfos != null && licenseInfos.length > 2)
        {
            // Only field 0, which becomes userNum, and field 2, which becomes connLicense, are
            // kept. The other fields are only logged. A non-decimal field 0 makes Integer.valueOf
            // throw out of this method.
            for (int i = 0; i < licenseInfos.length; i++)
            {
                MLog.e("ykw", "infos=" + licenseInfos[i]);
                if (i == 0)
                {
                    userNum = Integer.valueOf(licenseInfos[i]);
                }

                if (i == 2)
                {
                    connLicense = licenseInfos[i];
                }
            }

            // A first field of "00" counts as rejection. Any other value is success, even when
            // nothing is re-saved below. For example, the reply {"03", x, "ABCD"} stores "ABCD_3".
            if (licenseInfos[0].equals("00") == false)
            {
                if(userNum != 0 && !StringUtils.isEmpty(connLicense))
                {
                    savelicense(connLicense, userNum);
                    /*OBD2的使用事件保存，不需要复用*/
                    if (softpackId.equals(PROTOCOL_SELECTOR))
                    {
                        SendEventInfo(84);
                    }
                }

                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /****
     * 获取服务器返回的license.明文数据用于校验
     */
    private boolean RequestEncry27016003FromServer()
    {
        MLog.e("ykw", "开始校验");
        // serverLicense must already be set by requestLicenseFromServer; this method is only
        // reached from there.
        this.licenseInfos = VehicleCommands.readInfoWithPayload(ConnectionManager.getInstance().getConnection(),  toHexPadded(serverLicense.length() / 2),  serverLicense);
        if (licenseInfos != null && licenseInfos.length > 2)
        {
            for (int i=0; i<licenseInfos.length; i++)
            {
                MLog.e("ykw", "infos=" + licenseInfos[i]);
                if (i==0)
                {
                    userNum = Integer.valueOf(licenseInfos[i]);
                }
                if (i==2)
                {
                    connLicense = licenseInfos[i];
                }
            }
            // On success event 71 is posted and the reply's license is saved. savelicense still
            // clears the entry if the count is 0 or the license is empty.
            if (licenseInfos[0].equals("00") == false)
            {
                SendEventInfo(71);
                savelicense(connLicense, userNum);
                return true;
            }
            else
            {
                // The device's status field goes out as the message of event 69.
                postEventWithData(69, licenseInfos[0]);
            }
        }
        else
        {
            if(licenseInfos != null)
            {
                postEventWithData(69, licenseInfos.toString());
            }
            else
            {
                postEventWithData(69, "check license with device response orders is null");
            }
        }

        // Both failure branches arrive here, so a rejected server license also removes any stored
        // license.
        savelicense("", 0);
        return false;
    }

    /**
     * 读取文件内容并转为十六进制字符串
     */
    public static String readFileDigest(String filepath)
    {
        // If the file can't be opened or read, the exception is printed and buffer stays null when
        // it reaches HexUtils.
        byte[] buffer = null;
        try
        {
            File file = new File(filepath);
            FileInputStream fis = null;
            fis = new FileInputStream(file);

            // The whole file is read in 1000-byte chunks and then hex-encoded, so the result is
            // the file content itself, not a hash of it.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;

            while ((n = fis.read(b)) != -1)
            {
                bos.write(b, 0, n);
            }

            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        return HexUtils.toHexString(buffer);
    }

    public static LicenseManager getInstance(Context context)
    {
        // The first call's context is kept for good; contexts passed on later calls are ignored.
        synchronized (LicenseManager.class)
        {
            if (instance == null)
            {
                synchronized (LicenseManager.class)
                {
                    if (instance == null)
                    {
                        instance = new LicenseManager(context);
                    }
                }
            }
            return instance;
        }
    }


    // 前提条件 softpackId
    private boolean useLocalLicenseFlow()
    {
        // These reads set the vin and serialNo fields that savelicense and
        // requestLicenseFromServer use later, so this method has to run before them.
        vin = PreferenceHelper.getInstance(context).getString("current_mvin");
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");

        String license = "";
        int userNumbers = 0;
        /*保存到本地时，OBD软件包只有一个license了，非OBD的才需要根据vin以及serialno区分*/
        if (softpackId.equals(PROTOCOL_SELECTOR))
        {
            license = settingsStore.getString(serialNo + "EOBD2" + "LICENSE");
        } else
        {
            license = settingsStore.getString(serialNo + vin + "LICENSE");
        }
        if (!StringUtils.isEmpty(license))
        {
            // The stored value is "license_count": "A1B2_5" gives license "A1B2" and count 5. A
            // value without "_" is treated as no license, and a non-numeric count makes parseInt
            // throw.
            String[] licenseInfos = license.split("_");
            if (licenseInfos.length > 1)
            {
                license = licenseInfos[0];
                userNumbers = Integer.parseInt(licenseInfos[1]);
            } else
            {
                license = "";
            }
        } else
        {
            license = "";
        }
        MLog.e("ykw", "加密接口请求" + userNumbers + ",license:" + license);

        // A missing license or a count of 0 or less skips verification and goes straight to the
        // device-and-server path. A rejected stored license takes that same path.
        if (userNumbers <= 0 || StringUtils.isEmpty(license))
        {
            return requestLicenseFromDevice();
        }

        else if (RequestEncry27016003(license)){
            SendEventInfo(71);
            return true;
        } else{
            return requestLicenseFromDevice();
        }

    }

    private boolean requestLicenseFromServer()
    {
        // Without a network connection event 73 is posted and the server is never contacted.
        if (!NetworkUtils2.isNetworkConnected(context))
        {
            MLog.e("ykw", "网络不可用");
            postEventWithData(73, "get license from server network not available");
            return false;
        }

        /*向license服务器请求数据*/
        MLog.e("ykw", "serialNo=" + serialNo + " ,vin=" + vin + ",softPackageId:" + softpackId + ",vehiclePath:" + vehiclePath);
        // "LICENSE.DAT" is appended directly to vehiclePath with no separator added. The file's
        // hex content is sent with its length as decimal text.
        String digest = readFileDigest(vehiclePath + "LICENSE.DAT");
        LicenseNewBean bean;
        // connLicense is non-empty here because requestLicenseFromDevice checks it before calling
        // this method.
        bean = licenseClient.fetchNewLicense(serialNo, vin, softpackId, connLicense, String.valueOf(connLicense.length()), digest, String.valueOf(digest.length()), ServerConfig.downloadPath);

        // Only code 0 is treated as success. Any other code, or a null response, posts event 68
        // and returns false.
        if (bean != null
                && bean.getCode() == 0)
        {
            MLog.e("ykw", "bean=" + bean.toString());
            serverLicense = bean.getData();
            MLog.e("ykw", "data=" + serverLicense);
            return RequestEncry27016003FromServer();
        }
        else
        {
            MLog.e("ykw", "bean is null");
            if (bean != null)
            {
                postEventWithData(68, String.valueOf(bean.getCode()));
            }
            else
            {
                postEventWithData(68, "get license from server response bean is null");
            }

            return false;
        }
    }

    public void start(String softPackageId, String _vehiclePath, Handler _handler)
    {
        this.softpackId = softPackageId;
        // The vehicle path is resolved under the app's external files directory through
        // ApplicationConfig.context, not through the stored context.
        this.vehiclePath = ApplicationConfig.context.getExternalFilesDir("").getPath() + _vehiclePath;
        // The handler has to be set before the background task starts, because the task reports
        // its result through it.
        this.handler = _handler;

        switchConnectorMode(softPackageId);
    }

    private boolean requestLicenseFromDevice() {

        /*清除本地保存的license*/
        savelicense("", 0);

        /*获取连接层中的license*/
        licenseInfos = VehicleCommands.readBasicInfo(ConnectionManager.getInstance().getConnection());
        if (licenseInfos != null)
        {
            for (int i = 0; i < licenseInfos.length; i++)
            {
                MLog.e("ykw", "RequestEncry27016001 infos=" + licenseInfos[i]);
                // Field 1 of the basic-info reply is the connector's license that is sent to the
                // server.
                if (i == 1)
                {
                    connLicense = licenseInfos[i];
                }
            }

            // An empty connector license stops the flow with event 67 before any network request
            // is made.
            if(!StringUtils.isEmpty(connLicense)){
                // 从服务器获取license并写入设备校验
                if(requestLicenseFromServer()){
                    return true;
                }
                else{
                    return false;
                }
            } else{
                postEventWithData(67, "get license from connect is null");
                return false;
            }
        } else{
            MLog.e("ykw", "RequestEncry27016001 infos is null");
            postEventWithData(67, "get license from connect failed");
            return false;
        }
    }

    private void savelicense(String licensevalue, int userNumbers)
    {
        // A zero count or an empty license writes an empty string under the same key.
        // useLocalLicenseFlow then reads that entry as no license.
        if (userNumbers != 0 && !StringUtils.isEmpty(licensevalue))
        {
            // EOBD2 licenses are keyed by serial number only, so one stored license serves every
            // vehicle on that connector. Other packages are keyed per serial and vin.
            if (softpackId.equals(PROTOCOL_SELECTOR))
            {
                settingsStore.putString(serialNo + "EOBD2" + "LICENSE", licensevalue + "_" + userNumbers);
            } else
            {
                settingsStore.putString(serialNo + vin + "LICENSE", licensevalue + "_" + userNumbers);
            }
        } else
        {
            if (softpackId.equals(PROTOCOL_SELECTOR))
            {
                settingsStore.putString(serialNo + "EOBD2" + "LICENSE", "");
            } else
            {
                settingsStore.putString(serialNo + vin + "LICENSE", "");
            }
        }
    }

    /**
     * Set by start and read by the background task through getHandler.
     */
    private Handler handler;

    public String readDeviceLicense(BaseConnection db)
    {
        // After command 2505 succeeds the method waits one second, then reads mode data "00". It
        // returns field 0 of the reply only when field 1 is "00". A failed command, a short reply
        // or any other status returns null.
        boolean isOK = VehicleCommands.sendCommand2505(db);
        if (isOK)
        {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String[] infos = VehicleCommands.readModeData(db, "00");
            if (infos != null && infos.length > 1)
            {
                if (infos[1].equals("00"))
                {
                    return infos[0];
                } else
                {
                    return null;
                }
            } else
            {
                return null;
            }
        } else
        {
            return null;
        }
    }

    /**
     * Integer.toHexString gives lowercase digits, which are left-padded with zeros to four: 300
     * becomes "12c" and then "012c". Values above 0xffff keep all their digits and are not cut to
     * four.
     */
    public String toHexPadded(int i) {
        String str = Integer.toHexString(i);
        int len = str.length();
        for (; len < 4; len++)
            str = "0" + str;

        return str;
    }

    /**
     * These static accessors are what the anonymous Runnable in switchConnectorMode calls to reach
     * this instance.
     */
    public static Handler getHandler(LicenseManager licenseManagerNew) {
        return licenseManagerNew.handler;
    }

    public static Context getContext(LicenseManager licenseManagerNew) {
        return licenseManagerNew.context;
    }

    public static boolean tryLocalLicense(LicenseManager licenseManagerNew) {
        return licenseManagerNew.useLocalLicenseFlow();
    }

    public static void postEvent(LicenseManager licenseManagerNew, int eventType, String message) {
        licenseManagerNew.postEventWithData(eventType, message);
    }

    private void SendEventInfo(int flag) {
        postEventWithData(flag, "");
    }

    /*通过EventBus发送license流程事件*/
    private void postEventWithData(int eventType, String message) {
        CommonEvent event = new CommonEvent();

        event.setEventType(eventType);
        // Successful is set to true for every event, error codes included, so listeners have to
        // tell outcomes apart by event type.
        event.setSuccessful(true);

        event.setData(message);
        EventBus.getDefault().post(event);
    }

    public void switchConnectorMode(String softpackId) {
        // The work runs on a TaskScheduler keyed by this class name, so the one- and two-second
        // sleeps and the device I/O stay off the caller's thread.
        TaskScheduler.getInstance(getClass().getName())
                .submit(new Runnable() {
                    @Override
                    public void run() {
                        MLog.e("ykw", "开始判断并切换接头模式");
                        BaseConnection conn = ConnectionManager.getInstance().getConnection();
                        String mode = readDeviceLicense(conn);
                        if (!StringUtils.isEmpty(mode) )
                        {
                            if (mode.equals("01"))
                            {  //加密模式接头,需要获取当前模块的序列号
                                // The parameter softpackId shadows the field; the two hold the
                                // same value when the method is called from start. EOBD2 goes
                                // straight to the license flow, while other packages first need
                                // saveSerialInfo to succeed.
                                if (softpackId.equals(PROTOCOL_SELECTOR))
                                {
                                    // Message 8 is sent when the license flow returns true and 9
                                    // otherwise.
                                    getHandler(LicenseManager.this).sendEmptyMessage(tryLocalLicense(LicenseManager.this) == true ? 8 : 9);
                                    return;
                                }
                                if (VehicleCommands.saveSerialInfo(conn, getContext(LicenseManager.this)))
                                {
                                    getHandler(LicenseManager.this).sendEmptyMessage(tryLocalLicense(LicenseManager.this) == true ? 8 : 9);
                                    return;
                                }
                            }
                            else    // 非加密接头
                            {
                                // For any mode other than "01", mode data "01" is sent. Only a
                                // reply whose field 1 is "00" continues, after a two-second wait.
                                String[] infos = VehicleCommands.readModeData(conn, "01");
                                if (infos != null && infos.length > 1)
                                {
                                    if (infos[1].equals("00"))
                                    {
                                        try
                                        {
                                            Thread.sleep(2000);
                                        } catch (InterruptedException e)
                                        {
                                            e.printStackTrace();
                                        }

                                        if (softpackId.equals(PROTOCOL_SELECTOR))
                                        {
                                            getHandler(LicenseManager.this).sendEmptyMessage(tryLocalLicense(LicenseManager.this) == true ? 8 : 9);
                                            return;
                                        }
                                        if (VehicleCommands.saveSerialInfo(conn, getContext(LicenseManager.this)))
                                        {
                                            getHandler(LicenseManager.this).sendEmptyMessage(tryLocalLicense(LicenseManager.this) == true ? 8 : 9);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // Every path that does not return above ends here: event 66 is posted and
                        // message 9 is sent.
                        postEvent(LicenseManager.this, 66, "get current state failed");
                        getHandler(LicenseManager.this).sendEmptyMessage(9);
                    }
                });
    }
}
