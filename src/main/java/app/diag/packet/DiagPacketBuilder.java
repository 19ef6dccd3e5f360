/*
 * Builds the payloads of the socket protocol's business packets: heartbeat (ID 1), login (2),
 * diagnostic base info (3), fault codes and data streams (4), vehicle info (5), time sync (6), IM
 * message (7) and serial-number reply (11). Each public build method sets the request ID, fills
 * the inherited length and buffer fields, and then puts buildData() into a PackageData tagged with
 * the same ID. Packets 3, 4 and 5 carry JSON, and packet 7 carries message text; all four are
 * UTF-8 bytes after a 9-byte header of timestamp, a per-type sequence byte and the payload length.
 * Login fields are stored and padded by initLoginInfo, and the header timestamp comes from
 * setTimeStamp.
 */
package app.diag.packet;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.renvenix.socket.data.DataStreamBean;
import com.renvenix.socket.data.ECUBean;
import com.renvenix.socket.data.FaultCodeBean;
import com.renvenix.socket.data.SystemBasicBean;
import com.renvenix.socket.model.PackageData;
import com.renvenix.socket.utils.DiagCarInfo;
import com.evratix.common.utils.MLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.codec.ByteUtils;

/**
 * The header used by packets 3, 4, 5 and 7 is laid out as follows: bytes 0–3 hold the low 32 bits
 * of timeStamp, least significant first; byte 4 holds the sequence; bytes 5–8 hold the payload
 * byte count, least significant first; the payload starts at byte 9. For example, timeStamp
 * 0x12345678 gives 78 56 34 12.
 */
public class DiagPacketBuilder extends BasePacketBuilder {
    // 基础信息包序号
    private byte basicInfoSeq = 1;
    // 车辆信息包序号
    private byte carInfoSeq = 1;

    // IM信息包序号
    private byte messageSeq = 1;
    // 数据流、故障码包序号
    private byte systemSeq = 1;

    // 头长度
    private final int headerSize = 9;
    // 时间戳
    private long timeStamp;

    private static final String TAG = "XMM";
    // 序列号
    private String serialNumber = "";
    // deviceKey
    private String deviceKey = "";
    // SIM_ICCID
    private String simIccid = "";
    // 上下文
    private Context context;

    public static final int STATUS_UNKNOWN = -1;
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_DONE = 3;

    /**
     * context is assigned before initLoginInfo runs because that method passes it to
     * ByteUtils.getSimSerial when the given ICCID is empty. token goes into an inherited field.
     */
    public DiagPacketBuilder(Context context, String serialNumber, String deviceKey, String SIM_ICCID, String token) {
        this.context = context;
        initLoginInfo(serialNumber, deviceKey, SIM_ICCID);
        this.token = token;
    }

    /**
     * Copies all of src into dest at startIndex and returns src.length, so callers can add the
     * result to a running offset. If dest lacks room, System.arraycopy throws
     * IndexOutOfBoundsException.
     */
    private int copyInto(byte[] src, byte[] dest, int startIndex) {
        int len = src.length;
        System.arraycopy(src, 0, dest, startIndex, len);
        return len;
    }

    /**
     * 生成诊断基础信息json字符串
     */
    private String toDiagBaseInfoJson(DiagCarInfo diagCarInfo) {
        // If a put throws JSONException, the error is logged and the fields added before it are
        // still returned.
        JSONObject baseObj = new JSONObject();
        try {
            baseObj.put("softpackageid", diagCarInfo.getPackageId());
            baseObj.put("diagnose_soft_ver", diagCarInfo.getSoftVersion());
            baseObj.put("language", diagCarInfo.getLanguage());
            baseObj.put("metric", diagCarInfo.getMetric());
            baseObj.put("product_url", diagCarInfo.getLibPath());
            baseObj.put("pro_serial_no", diagCarInfo.getSerialNo());

            baseObj.put("app_ver", diagCarInfo.getApkVersion());
            baseObj.put("downloadbin_ver", diagCarInfo.getBin_ver());
            baseObj.put("technician_lon", diagCarInfo.getLon());
            baseObj.put("technician_lat", diagCarInfo.getLat());
            baseObj.put("gpstype", diagCarInfo.getGpsType());
            baseObj.put("flag_customized", diagCarInfo.getFlag_customized());
            baseObj.put("system_ver", Build.DISPLAY);//设备系统版本
            baseObj.put("report_type", diagCarInfo.getReport_type());
            baseObj.put("remote_tech_id", diagCarInfo.getRemote_tech_id());
            baseObj.put("remote_tech_advise", diagCarInfo.getRemote_tech_advise());
            baseObj.put("email", diagCarInfo.getEmail());
            baseObj.put("system_time", diagCarInfo.getSystem_time());
        } catch (JSONException e) {
            MLog.d(TAG, "getDiagBaseInfo error" + e.toString());
            e.printStackTrace();
        }
        MLog.d(TAG, "诊断基础信息包json:" + baseObj.toString());
        return baseObj.toString();
    }

    /**
     * Builds one system's record. A null ECU, fault or data-stream list becomes an empty JSON
     * array, so "ecus", "dtcs" and "datastreams" are always present unless a put fails.
     */
    private String toDiagCodeStreamJson(SystemBasicBean systemInfo, boolean isFrom128) {
        JSONObject infoObj = new JSONObject();
        try {
            String systemUUID = "";
            // In this branch each list entry is parsed as a decimal int and only its low 8 bits
            // are kept, so "300" becomes 44, before it is appended via ByteUtils.toHexByte. A
            // non-numeric entry throws NumberFormatException, which the JSONException catch does
            // not handle. A null list leaves system_uid empty.
            if (isFrom128) {// 兼容128
                ArrayList<String> uuidArray = systemInfo.getSystemInfoList();
                if (uuidArray != null) {
                    for (int i = 0; i < uuidArray.size(); i++) {
                        byte uuid = (byte) (Integer.parseInt(uuidArray.get(i)) & 0xff);
                        systemUUID += ByteUtils.toHexByte(uuid);
                    }
                }

            } else {
                systemUUID = systemInfo.getSystemUUID();
            }

            infoObj.put("system", systemInfo.getSystemName());
            infoObj.put("name_id", systemInfo.getSystemId());
            infoObj.put("system_uid", systemUUID);
            infoObj.put("display_no", systemInfo.getDisplayNo());

            // Any value other than 1 is sent as 0.
            if (systemInfo.getIsNew() == 1) {
                infoObj.put("is_new_sys", 1);
            } else {
                infoObj.put("is_new_sys", 0);
            }

            ArrayList<ECUBean> ecuArray = systemInfo.getECUInfoList();
            JSONArray ecusArray = new JSONArray();
            if (ecuArray != null) {
                for (ECUBean ecuInfo : ecuArray) {
                    JSONObject ecu = new JSONObject();
                    ecu.put("title", ecuInfo.getTitle());
                    ecu.put("value", ecuInfo.getValue());
                    ecusArray.put(ecu);
                }
            }
            infoObj.put("ecus", ecusArray);

            ArrayList<FaultCodeBean> faultArray = systemInfo.getFaultCodesList();
            JSONArray dctArray = new JSONArray();
            if (faultArray != null) {
                for (FaultCodeBean faultCodeBean : faultArray) {
                    JSONObject dct = new JSONObject();
                    dct.put("id", faultCodeBean.getId());
                    dct.put("code", faultCodeBean.getTitle());
                    dct.put("fault_description", faultCodeBean.getContext());
                    dct.put("status", faultCodeBean.getStatus());
                    // Each fault code repeats its parent system's name.
                    dct.put("showsystem", systemInfo.getSystemName());
                    JSONArray dataStreamArray = new JSONArray();
                    ArrayList<DataStreamBean> dataStreamInfoArray = faultCodeBean.getDataStreamInfoList();
                    if (dataStreamInfoArray != null && dataStreamInfoArray.size() > 0) {
                        for (DataStreamBean freezeFaultInfo : dataStreamInfoArray) {
                            JSONObject freezeJObject = new JSONObject();
                            freezeJObject.put("title", freezeFaultInfo.getTitle());
                            freezeJObject.put("unit", freezeFaultInfo.getSrcUnit());
                            freezeJObject.put("value", freezeFaultInfo.getSrcValue());
                            dataStreamArray.put(freezeJObject);
                        }
                    }
                    // freeze_list is always written, and it is empty when the fault has no
                    // freeze-frame entries.
                    dct.put("freeze_list", dataStreamArray);
                    dctArray.put(dct);
                }
            }
            infoObj.put("dtcs", dctArray);

            ArrayList<DataStreamBean> dataStreItemInfoArray = systemInfo.getDataStreamInfoList();
            JSONArray dStreamArray = new JSONArray();
            if (dataStreItemInfoArray != null) {
                for (DataStreamBean dataStreamFaultInfo : dataStreItemInfoArray) {
                    JSONObject dataStream = new JSONObject();
                    dataStream.put("id", dataStreamFaultInfo.getId());
                    dataStream.put("title", dataStreamFaultInfo.getTitle());
                    dataStream.put("unit", dataStreamFaultInfo.getSrcUnit());
                    dataStream.put("value", dataStreamFaultInfo.getSrcValue());
                    dataStream.put("time", dataStreamFaultInfo.getTime());
                    dStreamArray.put(dataStream);
                }
            }
            infoObj.put("datastreams", dStreamArray);
        } catch (JSONException e) {
            MLog.d(TAG, "getDiagCodeStreamInfo err:" + e.toString());
            e.printStackTrace();
        }
        MLog.d(TAG, "故障码数据流信息包json:" + infoObj.toString());
        return infoObj.toString();
    }

    private String toVehicleInfoJson(DiagCarInfo diagCarInfo) {
        JSONObject vehicleObj = new JSONObject();
        try {
            // The three markers are removed in this order. If getCar_series returns null, replace
            // throws NullPointerException, which the catch does not handle.
            String carSerrio = diagCarInfo.getCar_series().replace("专用", "").replace("ZY", "").replace("(Customized)", "");
            vehicleObj.put("car_series", carSerrio);

            vehicleObj.put("vin", diagCarInfo.getVin());
            vehicleObj.put("cv", diagCarInfo.getCvn());
            vehicleObj.put("car_model", diagCarInfo.getModel());
            vehicleObj.put("diag_car_mode", diagCarInfo.getDiag_car_mode());
            vehicleObj.put("car_producing_year", diagCarInfo.getYear());
            vehicleObj.put("car_engine_num", diagCarInfo.getEngineNum());
            vehicleObj.put("displacement", diagCarInfo.getDisplacement());
            vehicleObj.put("transmission", diagCarInfo.getTransmission());
            vehicleObj.put("sys_num", diagCarInfo.getSysNum());
            vehicleObj.put("mileage", diagCarInfo.getMileage());
            vehicleObj.put("is_full_scan", diagCarInfo.getFull_scan());
            // The value is end minus start, in whatever unit DiagCarInfo stores. For example,
            // start 2000 and end 5000 give 3000.
            vehicleObj.put("diagnose_time", (diagCarInfo.getDiag_end_time() - diagCarInfo.getDiag_start_time()));
            vehicleObj.put("end_flag", diagCarInfo.getEndFlag());
        } catch (JSONException e) {
            MLog.d(TAG, "getVehiclsInfo err:" + e.toString());
            e.printStackTrace();
        }
        MLog.d(TAG, "车辆基础信息包json:" + vehicleObj.toString());
        return vehicleObj.toString();
    }

    /**
     * 业务ID 11，数据为序列号+结果标志（1成功，2失败），长度为序列号长度+1
     */
    public PackageData buildSerialNumberReply(byte[] serial_Number, boolean success) {
        // The flag goes right after the serial bytes. For example, a 12-byte serial gives length
        // 13, with the flag at index 12.
        setRequestId(11);
        PackageData pd = new PackageData();
        pd.setBusinessID(11);

        length = serial_Number.length + 1;
        buffer = new byte[length];
        int offset = 0;
        offset += copyInto(serial_Number, buffer, 0);

        if (success) {
            buffer[offset] = 1;
        } else {
            buffer[offset] = 2;
        }
        pd.setData(buildData());
        return pd;
    }

    /**
     * 发送诊断基础信息包，业务ID 3
     */
    public PackageData buildDiagBaseInfoPackage(DiagCarInfo diagCarInfo) {
        PackageData pd = new PackageData();
        pd.setBusinessID(3);
        setRequestId(3);

        // This default stays in place if encoding fails, so the packet becomes a 9-byte header
        // whose length field is 0.
        byte[] infoBytes = new byte[0];
        try {
            infoBytes = toDiagBaseInfoJson(diagCarInfo).getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // For example, a 300-byte payload (0x012C) makes length 309 and writes 2C 01 00 00 into
        // bytes 5–8.
        long len = infoBytes.length;
        length = headerSize + infoBytes.length;
        buffer = new byte[length];
        // 时间戳
        buffer[0] = (byte) (timeStamp & 0xFF);
        buffer[1] = (byte) ((timeStamp >> 8) & 0xFF);
        buffer[2] = (byte) ((timeStamp >> 16) & 0xFF);
        buffer[3] = (byte) ((timeStamp >> 24) & 0xFF);
        // 包序号
        buffer[4] = basicInfoSeq++;
        // 长度
        buffer[5] = (byte) (len & 0xFF);
        buffer[6] = (byte) ((len >> 8) & 0xFF);
        buffer[7] = (byte) ((len >> 16) & 0xFF);
        buffer[8] = (byte) ((len >> 24) & 0xFF);
        // The payload is written after the header, at headerSize.
        copyInto(infoBytes, buffer, headerSize);

        pd.setData(buildData());
        return pd;
    }

    /**
     * 发送故障码和数据流信息包，业务ID 4
     */
    public PackageData buildDiagCodeStreamPackage(SystemBasicBean systemInfo, boolean isFrom128) {
        PackageData pd = new PackageData();
        pd.setBusinessID(4);
        setRequestId(4);

        byte[] infoBytes = new byte[0];
        try {
            infoBytes = toDiagCodeStreamJson(systemInfo, isFrom128).getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        long len = infoBytes.length;
        length = headerSize + infoBytes.length;
        buffer = new byte[length];
        buffer[0] = (byte) (timeStamp & 0xFF);
        buffer[1] = (byte) ((timeStamp >> 8) & 0xFF);
        buffer[2] = (byte) ((timeStamp >> 16) & 0xFF);
        buffer[3] = (byte) ((timeStamp >> 24) & 0xFF);

        // Each sequence counter is post-incremented into byte 4, starting at 1. As a Java byte it
        // wraps from 127 to -128 (0x7F, then 0x80 on the wire) and keeps going round through 0.
        buffer[4] = systemSeq++;

        buffer[5] = (byte) (len & 0xFF);
        buffer[6] = (byte) ((len >> 8) & 0xFF);
        buffer[7] = (byte) ((len >> 16) & 0xFF);
        buffer[8] = (byte) ((len >> 24) & 0xFF);
        copyInto(infoBytes, buffer, headerSize);

        pd.setData(buildData());
        return pd;
    }

    /**
     * 心跳包，业务ID 1
     */
    public PackageData buildHeartbeatPackage() {
        setRequestId(1);
        PackageData pd = new PackageData();
        pd.setBusinessID(1);
        // The heartbeat is a single fixed byte with no header or sequence.
        length = 1;
        buffer = new byte[1];
        buffer[0] = 8;
        pd.setData(buildData());
        return pd;
    }

    /**
     * The IM message uses the same 9-byte header with its own messageSeq counter. A null message
     * throws NullPointerException from getBytes, which the catch does not handle.
     */
    public PackageData buildImMessagePackage(String message) {
        PackageData pd = new PackageData();
        pd.setBusinessID(7);
        setRequestId(7);

        byte[] messageBytes = new byte[0];
        try {
            MLog.d(TAG, "IM信息包:" + message);
            messageBytes = message.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        long len = messageBytes.length;
        length = headerSize + messageBytes.length;
        buffer = new byte[length];
        buffer[0] = (byte) (timeStamp & 0xFF);
        buffer[1] = (byte) ((timeStamp >> 8) & 0xFF);
        buffer[2] = (byte) ((timeStamp >> 16) & 0xFF);
        buffer[3] = (byte) ((timeStamp >> 24) & 0xFF);

        buffer[4] = messageSeq++;

        buffer[5] = (byte) (len & 0xFF);
        buffer[6] = (byte) ((len >> 8) & 0xFF);
        buffer[7] = (byte) ((len >> 16) & 0xFF);
        buffer[8] = (byte) ((len >> 24) & 0xFF);
        copyInto(messageBytes, buffer, headerSize);

        pd.setData(buildData());
        return pd;
    }

    /**
     * 登录包：业务ID 2，数据为序列号＋Device-key＋SIM_ICCID
     */
    public PackageData buildLoginPackage() {
        PackageData pd = new PackageData();
        pd.setBusinessID(2);
        setRequestId(2);
        // The three fields are joined with no separators, so where each one ends depends on the
        // fixed widths that initLoginInfo pads them to. getBytes() here uses the platform default
        // charset.
        length = serialNumber.length() + deviceKey.length() + simIccid.length();
        buffer = new byte[length];
        int offset = 0;
        offset += copyInto(serialNumber.getBytes(), buffer, offset);
        offset += copyInto(deviceKey.getBytes(), buffer, offset);
        copyInto(simIccid.getBytes(), buffer, offset);
        pd.setData(buildData());
        return pd;
    }

    /**
     * This returns 0 until setTimeStamp is called.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * 时间同步包：业务ID 6，数据为4字节的秒级时间
     */
    public PackageData buildTimeSyncPackage() {
        setRequestId(6);
        PackageData pd = new PackageData();
        pd.setBusinessID(6);
        // This is the current time in seconds, and its low 32 bits are written least significant
        // first. For example, 0x01020304 gives 04 03 02 01. The timeStamp field is neither read
        // nor changed here.
        long system = System.currentTimeMillis() / 1000;
        length = 4;
        buffer = new byte[4];
        buffer[0] = (byte) (system & 0xFF);
        buffer[1] = (byte) ((system >> 8) & 0xFF);
        buffer[2] = (byte) ((system >> 16) & 0xFF);
        buffer[3] = (byte) ((system >> 24) & 0xFF);
        pd.setData(buildData());
        return pd;
    }

    /**
     * 发送诊断车辆信息包，业务ID 5
     */
    public PackageData buildVehicleInfoPackage(DiagCarInfo diagCarInfo) {
        // Same header layout as packets 3 and 4, with carInfoSeq as the sequence.
        PackageData pd = new PackageData();
        pd.setBusinessID(5);
        setRequestId(5);

        byte[] infoBytes = new byte[0];
        try {
            infoBytes = toVehicleInfoJson(diagCarInfo).getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        long len = infoBytes.length;
        length = headerSize + infoBytes.length;
        buffer = new byte[length];
        // 时间戳
        buffer[0] = (byte) (timeStamp & 0xFF);
        buffer[1] = (byte) ((timeStamp >> 8) & 0xFF);
        buffer[2] = (byte) ((timeStamp >> 16) & 0xFF);
        buffer[3] = (byte) ((timeStamp >> 24) & 0xFF);
        // 包序号
        buffer[4] = carInfoSeq++;
        // 长度
        buffer[5] = (byte) (len & 0xFF);
        buffer[6] = (byte) ((len >> 8) & 0xFF);
        buffer[7] = (byte) ((len >> 16) & 0xFF);
        buffer[8] = (byte) ((len >> 24) & 0xFF);

        copyInto(infoBytes, buffer, headerSize);

        pd.setData(buildData());
        return pd;
    }

    /**
     * Resets the base-info, vehicle-info and system counters, so the next packet of each of those
     * types carries sequence 1.
     */
    public void resetSequences() {
        basicInfoSeq = 1;
        carInfoSeq = 1;
        systemSeq = 1;
    }

    /**
     * 传到业务数据前需初始化的信息
     */
    public void initLoginInfo(String serialNumber, String deviceKey, String simIccid) {
        // The constructor calls this method, and callers can call it again to replace the login
        // fields before building a login packet.
        this.serialNumber = serialNumber;
        this.deviceKey = deviceKey;
        this.simIccid = simIccid;
        // An empty or null ICCID is replaced by the value ByteUtils.getSimSerial reads through
        // context.
        if (TextUtils.isEmpty(simIccid)) {
            this.simIccid = ByteUtils.getSimSerial(context);
        }

        // A non-empty device key shorter than 32 chars is right-padded with '0' up to 32. For
        // example, 28 chars get 4 zeros. An empty key, or one already 32 chars or longer, is left
        // unchanged.
        if (!TextUtils.isEmpty(this.deviceKey) && this.deviceKey.length() < 32) {

            int deviceKeyLength = 32 - this.deviceKey.length();
            if (deviceKeyLength != 0) {
                for (int j = 0; j < deviceKeyLength; j++) {
                    this.deviceKey += "0";
                }
            }

        }

        // A non-empty ICCID shorter than 20 chars is right-padded with '0' up to 20. For example,
        // 19 chars get one zero.
        if (!TextUtils.isEmpty(this.simIccid) && this.simIccid.length() < 20) {
            int simiccidLenght = 20 - this.simIccid.length();
            if (simiccidLenght != 0) {
                for (int j = 0; j < simiccidLenght; j++) {
                    this.simIccid += "0";
                }
            }

        }

        // The device key is masked in the log, and the other two fields are logged as stored.
        MLog.d(TAG, "Login package ->m_SerialNumber:" + this.serialNumber + " m_Devicekey" + "******"
                + " m_Sim_ICCID:" + this.simIccid);
    }

    /**
     * Bytes 0–3 of later packets 3, 4, 5 and 7 are built from this value. Packets already built
     * keep the value they were built with.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
