/*
 * Builds the outgoing packets of the diagnosis socket protocol: each build method sets the
 * command, fills the inherited dataLength and dataBuffer fields, calls encode() and wraps the
 * result in a PackageData tagged with a business ID. The car info, system info, vehicle info and
 * IM packets share one body layout: a 9-byte header of session id, sequence byte and payload
 * length, followed by UTF-8 JSON or text. Login fields, the session id and per-packet sequence
 * counters live on the instance. Every build overwrites the same inherited buffer, so builds must
 * not run concurrently.
 */
package com.renvenix.socket.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.renvenix.socket.data.DataStreamBean;
import com.renvenix.socket.data.ECUBean;
import com.renvenix.socket.data.FaultCodeBean;
import com.renvenix.socket.data.SystemBasicBean;
import com.renvenix.socket.utils.ByteUtils;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.socket.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 诊断包构建类
 */
public class DiagPackageBuilder extends BasePackage {
	private static final String LOG_TAG = "XMM";

	/**
	 * Body header size: 4 bytes session id, 1 byte sequence number, 4 bytes payload length.
	 */
	private final int headerSize = 9;

	/**
	 * Only its low 32 bits are written, least significant byte first, into each body header; it is
	 * 0 until setSessionId is called.
	 */
	private long sessionId;

	/**
	 * 包序号
	 */
	private byte carInfoSeq = 1;
	/**
	 * Sequence counter used by buildVehicleInfoPackage. Each counter is a byte, so incrementing
	 * 127 gives -128, which is sent as 0x80.
	 */
	private byte dataStreamSeq = 1;
	/**
	 * Sequence counter used by buildSystemInfoPackage.
	 */
	private byte systemInfoSeq = 1;
	/**
	 * Sequence counter for IM packets; resetSequences leaves it unchanged.
	 */
	private byte imSeq = 1;

	/**
	 * Read by setLoginInfo to look up the SIM iccid when none is given.
	 */
	private Context context;

	/**
	 * 序列号
	 */
	private String serialNumber = "";
	/**
	 * 设备密钥
	 */
	private String deviceKey = "";
	/**
	 * sim卡iccid
	 */
	private String simIccid = "";

	public static final int INVALID_VALUE = -1;

	public static final int MODE_UNKNOWN = 0;
	public static final int MODE_ONLINE = 1;
	public static final int MODE_OFFLINE = 2;
	public static final int MODE_BUSY = 3;

	public DiagPackageBuilder(Context mContext, String serialNumber, String deviceKey, String simIccid,
			String country) {
		super();
		// Must be assigned before setLoginInfo runs, because that method reads context when
		// simIccid is empty.
		this.context = mContext;
		setLoginInfo(serialNumber, deviceKey, simIccid);
		// country is a field inherited from BasePackage.
		this.country = country;
	}

	/**
	 * 设置登录信息
	 * 
	 * @param serialNumber
	 *            序列号
	 * @param deviceKey
	 *            设备密钥
	 * @param iccid
	 *            sim卡iccid
	 */
	public void setLoginInfo(String serialNumber, String deviceKey, String iccid) {
		this.serialNumber = serialNumber;
		this.deviceKey = deviceKey;
		this.simIccid = iccid;
		// A null or empty iccid falls back to the value ByteUtils reads through the context.
		if (TextUtils.isEmpty(this.simIccid)) {
			this.simIccid = ByteUtils.getSimIccid(context);
		}
		// 设备密钥不足32位时补0
		if (!TextUtils.isEmpty(this.deviceKey) && this.deviceKey.length() < 32) {
			// Right-pads the key with '0' up to 32 characters, e.g. a 28-character key gains four
			// zeros; keys of 32 or more characters are left as they are.
			int d = 32 - this.deviceKey.length();
			if (d != 0) {
				for (int i = 0; i < d; i++) {
					this.deviceKey += "0";
				}
			}
		}
		// iccid不足20位时补0
		if (!TextUtils.isEmpty(this.simIccid) && this.simIccid.length() < 20) {
			// Same padding to 20 characters, e.g. a 19-digit iccid gains one trailing '0'.
			int d = 20 - this.simIccid.length();
			if (d != 0) {
				for (int i = 0; i < d; i++) {
					this.simIccid += "0";
				}
			}
		}
		Logger.log(LOG_TAG, "Login package ->m_SerialNumber:" + this.serialNumber + " m_Devicekey"
				+ this.deviceKey + " m_Sim_ICCID:" + this.simIccid);
	}

	public long getSessionId() {
		return sessionId;
	}

	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}

	public void resetSequences() {
		// Restarts the car info, vehicle info and system info counters at 1.
		carInfoSeq = 1;
		dataStreamSeq = 1;
		systemInfoSeq = 1;
	}

	/**
	 * 获取心跳包PackageData
	 * 
	 * @return
	 */
	public PackageData buildHeartbeatPackage() {
		// Business 1 with a single fixed body byte; PackageSender sends it only when its queue is
		// empty.
		setCommand(1);
		PackageData packageData = new PackageData();
		packageData.setBusinessID(1);
		dataLength = 1;
		dataBuffer = new byte[dataLength];
		dataBuffer[0] = (byte) 0x08;
		packageData.setData(encode());
		return packageData;
	}

	/**
	 * 获取新车辆信息PackageData
	 * 
	 * @return
	 */
	public PackageData onConnected() {
		setCommand(6);
		PackageData packageData = new PackageData();
		packageData.setBusinessID(6);
		// Current Unix time in seconds, written as its low 4 bytes, least significant first.
		long tmp = System.currentTimeMillis() / 1000;
		dataLength = 4;
		dataBuffer = new byte[dataLength];
		dataBuffer[0] = (byte) ((tmp) & 0xFF);
		dataBuffer[1] = (byte) ((tmp >> 8) & 0xFF);
		dataBuffer[2] = (byte) ((tmp >> 16) & 0xFF);
		dataBuffer[3] = (byte) ((tmp >> 24) & 0xFF);

		packageData.setData(encode());
		return packageData;
	}

	/**
	 * 获取确认包PackageData
	 * 
	 * @param seq
	 *            收到服务器下发数据的seq
	 * @param success
	 *            true表示处理成功, false表示处理失败
	 * @return
	 */
	public PackageData buildConfirmPackage(byte[] seq, boolean success) {
		setCommand(11);
		PackageData packageData = new PackageData();
		packageData.setBusinessID(11);
		// Body is the echoed seq bytes plus one status byte, 1 for success and 2 for failure, so a
		// 4-byte seq gives a 5-byte body.
		dataLength = seq.length + 1;
		dataBuffer = new byte[dataLength];
		int index = 0;
		index += copyBytes(seq, dataBuffer, index);
		if (success) {
			dataBuffer[index] = 1;
		} else {
			dataBuffer[index] = 2;
		}
		packageData.setData(encode());
		return packageData;
	}

	/**
	 * 复制字节数据<br>
	 * 
	 * @param src
	 *            原数据
	 * @param dest
	 *            目的数据
	 * @param index
	 *            索引值
	 * @return 返回复制的原数组长度
	 */
	private int copyBytes(byte[] src, byte[] dest, int index) {
		// Returns src.length so callers can advance their write index; dest must have room from
		// index onward, or System.arraycopy throws.
		int size = src.length;
		System.arraycopy(src, 0, dest, index, size);
		return size;
	}

	/**
	 * 获取包含序列号、设备密钥和iccid的包PackageData
	 * 
	 * @return
	 */
	public PackageData onDisconnected() {
		PackageData packageData = new PackageData();
		packageData.setBusinessID(2);

		setCommand(2);
		// Body is serialNumber, deviceKey and simIccid joined with no separators or length fields.
		// Business 2 is placed at the head of PackageSender's queue and written at once.
		dataLength = serialNumber.length() + deviceKey.length() + simIccid.length();
		dataBuffer = new byte[dataLength];
		int len = 0;
		len += copyBytes(serialNumber.getBytes(), dataBuffer, len);
		len += copyBytes(deviceKey.getBytes(), dataBuffer, len);
		len += copyBytes(simIccid.getBytes(), dataBuffer, len);

		packageData.setData(encode());
		return packageData;
	}

	/**
	 * 获取IM消息包
	 * 
	 * @param imMessage
	 * @return
	 */
	public PackageData buildImMessagePackage(String imMessage) {
		PackageData packageData = new PackageData();
		packageData.setBusinessID(7);

		setCommand(7);
		byte[] js = new byte[0];
		try {
			Logger.log(LOG_TAG, "IM信息包:" + imMessage);
			// If the encoding lookup fails, js stays empty and a header with length 0 is still
			// sent.
			js = imMessage.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		long js_size = js.length;
		// Example: a 300-byte message gives dataLength 309 and length bytes 2C 01 00 00.
		dataLength = js.length + headerSize;
		dataBuffer = new byte[dataLength];
		int index = 0;
		// 增加会话号
		dataBuffer[index++] = (byte) ((sessionId) & 0xFF);
		dataBuffer[index++] = (byte) ((sessionId >> 8) & 0xFF);
		dataBuffer[index++] = (byte) ((sessionId >> 16) & 0xFF);
		dataBuffer[index++] = (byte) ((sessionId >> 24) & 0xFF);
		// 增加包序列号
		dataBuffer[index++] = (byte) ((imSeq++));
		// 增加数据包大小
		dataBuffer[index++] = (byte) ((js_size) & 0xFF);
		dataBuffer[index++] = (byte) (js_size >> 8 & 0xFF);
		dataBuffer[index++] = (byte) (js_size >> 16 & 0xFF);
		dataBuffer[index++] = (byte) (js_size >> 24 & 0xFF);
		// 增加数据体
		index += copyBytes(js, dataBuffer, index);
		packageData.setData(encode());
		return packageData;

	}

	/**
	 * 获取诊断基础信息包
	 * 
	 * @param carInfo
	 *            车型信息
	 * 
	 */
	public PackageData buildCarInfoPackage(DiagCarInfo carInfo) {
		PackageData packageData = new PackageData();
		packageData.setBusinessID(3);

		setCommand(3);
		byte[] js = new byte[0];
		try {
			js = carInfoToJson(carInfo).getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Same layout as the IM packet: with sessionId 0x12345678 and 300 bytes of JSON, the body
		// starts 78 56 34 12, then the sequence byte, then 2C 01 00 00.
		long js_size = js.length;
		dataLength = js.length + headerSize;
		dataBuffer = new byte[dataLength];
		int index = 0;
		// 增加会话号
		dataBuffer[index++] = (byte) ((sessionId) & 0xFF);
		dataBuffer[index++] = (byte) ((sessionId >> 8) & 0xFF);
		dataBuffer[index++] = (byte) ((sessionId >> 16) & 0xFF);
		dataBuffer[index++] = (byte) ((sessionId >> 24) & 0xFF);
		// 增加包序列号
		dataBuffer[index++] = (byte) ((carInfoSeq++));
		// 增加数据包大小
		dataBuffer[index++] = (byte) ((js_size) & 0xFF);
		dataBuffer[index++] = (byte) (js_size >> 8 & 0xFF);
		dataBuffer[index++] = (byte) (js_size >> 16 & 0xFF);
		dataBuffer[index++] = (byte) (js_size >> 24 & 0xFF);
		// 增加数据体
		index += copyBytes(js, dataBuffer, index);
		packageData.setData(encode());
		return packageData;

	}

	/**
	 * 转换DiagCarInfo数据为json字符串<br>
	 * 
	 * @param carInfo
	 *            车型信息<br>
	 * @return 车型信息json字符串<br>
	 */
	private String carInfoToJson(DiagCarInfo carInfo) {
		// On a JSONException, the keys put so far are kept and the partial object is still
		// returned.
		JSONObject baseInfo = new JSONObject();
		try {
			baseInfo.put("softpackageid", carInfo.getPackageId());
			baseInfo.put("diagnose_soft_ver", carInfo.getSoftVersion());
			baseInfo.put("language", carInfo.getLanguage());
			baseInfo.put("metric", carInfo.getMetric());
			baseInfo.put("product_url", carInfo.getLibPath());
			baseInfo.put("pro_serial_no", carInfo.getSerialNo());
			baseInfo.put("app_ver", carInfo.getApkVersion());
			baseInfo.put("downloadbin_ver", carInfo.getBin_ver());
			baseInfo.put("technician_lon", carInfo.getLon());
			baseInfo.put("technician_lat", carInfo.getLat());
			baseInfo.put("gpstype", carInfo.getGpsType());
			baseInfo.put("flag_customized", carInfo.getFlag_customized());
			// Taken from the device build rather than from carInfo.
			baseInfo.put("system_ver", Build.DISPLAY);
			baseInfo.put("report_type", carInfo.getReport_type());
			baseInfo.put("remote_tech_id", carInfo.getRemote_tech_id());
			baseInfo.put("remote_tech_advise", carInfo.getRemote_tech_advise());
			baseInfo.put("email", carInfo.getEmail());
			baseInfo.put("system_time", carInfo.getSystem_time());
		} catch (JSONException e) {
			Logger.log(LOG_TAG, "getDiagBaseInfo error" + e.toString());
			e.printStackTrace();
		}
		Logger.log(LOG_TAG, "诊断基础信息包json:" + baseInfo.toString());
		return baseInfo.toString();
	}

	/**
	 * 获取故障码数据流信息包
	 * 
	 * @param systemInfo
	 *            故障码数据流信息
	 * @param isNormalSys
	 *            为true时由系统信息列表生成uid, 否则使用已存储的uuid
	 * @return
	 */
	public PackageData buildSystemInfoPackage(SystemBasicBean systemInfo, boolean isNormalSys) {
		PackageData packageData = new PackageData();
		packageData.setBusinessID(4);

		setCommand(4);
		byte[] js = new byte[0];
		try {
			js = systemInfoToJson(systemInfo, isNormalSys).getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		long js_size = js.length;
		dataLength = js.length + headerSize;
		dataBuffer = new byte[dataLength];
		int index = 0;
		// 增加会话号
		dataBuffer[index++] = (byte) ((sessionId) & 0xFF);
		dataBuffer[index++] = (byte) ((sessionId >> 8) & 0xFF);
		dataBuffer[index++] = (byte) ((sessionId >> 16) & 0xFF);
		dataBuffer[index++] = (byte) ((sessionId >> 24) & 0xFF);
		// 增加包序列号
		dataBuffer[index++] = (byte) ((systemInfoSeq++));
		// 增加数据包大小
		dataBuffer[index++] = (byte) ((js_size) & 0xFF);
		dataBuffer[index++] = (byte) (js_size >> 8 & 0xFF);
		dataBuffer[index++] = (byte) (js_size >> 16 & 0xFF);
		dataBuffer[index++] = (byte) (js_size >> 24 & 0xFF);
		// 增加数据体
		index += copyBytes(js, dataBuffer, index);
		packageData.setData(encode());
		return packageData;
	}

	private String systemInfoToJson(SystemBasicBean systemInfo, boolean isNormalSys) {
		JSONObject system_json = new JSONObject();

		try {
			// The uid is either built from the system info list or taken from the stored UUID,
			// depending on isNormalSys.
			String system_uid = "";
			if (isNormalSys) {
				ArrayList<String> arraylist = systemInfo.getSystemInfoList();
				if (arraylist != null) {
					for (int i = 0; i < arraylist.size(); i++) {
						// Each entry is parsed as a decimal int and only its low byte is kept,
						// e.g. "300" becomes 44. A non-numeric entry throws NumberFormatException,
						// which the JSONException catch does not handle.
						system_uid += ByteUtils.byteToHex((byte) (Integer.parseInt(arraylist.get(i)) & 0xff));
					}
				}
			} else {
				system_uid = systemInfo.getSystemUUID();
			}
			system_json.put("system", systemInfo.getSystemName());
			system_json.put("name_id", systemInfo.getSystemId());
			system_json.put("system_uid", system_uid);
			system_json.put("display_no", systemInfo.getDisplayNo());
			// Any value other than 1 is sent as 0.
			if (systemInfo.getIsNew() == 1) {// 1新系统 0老系统
				system_json.put("is_new_sys", 1);
			} else {
				system_json.put("is_new_sys", 0);
			}

			// ECU信息
			ArrayList<ECUBean> alEcu = systemInfo.getECUInfoList();
			// A null list is sent as an empty array, so ecus, dtcs and datastreams are present
			// unless a JSONException stops the build earlier.
			JSONArray ecus_obj = new JSONArray();
			if (alEcu != null) {
				for (ECUBean temp : alEcu) {
					JSONObject temp_obj = new JSONObject();
					temp_obj.put("title", temp.getTitle());
					temp_obj.put("value", temp.getValue());
					ecus_obj.put(temp_obj);
				}
			}
			system_json.put("ecus", ecus_obj);

			// 故障码信息
			ArrayList<FaultCodeBean> al = systemInfo.getFaultCodesList();
			JSONArray dtc_obj = new JSONArray();
			if (al != null) {
				for (FaultCodeBean temp : al) {
					JSONObject dtc_temp_obj = new JSONObject();
					dtc_temp_obj.put("id", temp.getId());
					dtc_temp_obj.put("code", temp.getTitle());
					dtc_temp_obj.put("fault_description", temp.getContext());
					dtc_temp_obj.put("status", temp.getStatus());
					// Each fault code entry repeats the name of its parent system.
					dtc_temp_obj.put("showsystem", systemInfo.getSystemName());

					// 冻结帧数据
					JSONArray freeze_list_obj = new JSONArray();
					ArrayList<DataStreamBean> al_freeze = temp.getDataStreamInfoList();
					// A null or empty freeze frame list becomes an empty freeze_list array.
					if (al_freeze != null && al_freeze.size() > 0) {
						for (DataStreamBean temp_freeze : al_freeze) {
							JSONObject temp_freeze_obj = new JSONObject();
							temp_freeze_obj.put("title", temp_freeze.getTitle());
							temp_freeze_obj.put("unit", temp_freeze.getSrcUnit());
							temp_freeze_obj.put("value", temp_freeze.getSrcValue());
							freeze_list_obj.put(temp_freeze_obj);
						}
					}
					dtc_temp_obj.put("freeze_list", freeze_list_obj);
					dtc_obj.put(dtc_temp_obj);
				}
			}
			system_json.put("dtcs", dtc_obj);

			// 数据流信息
			ArrayList<DataStreamBean> al_ds = systemInfo.getDataStreamInfoList();
			JSONArray datasteam_obj = new JSONArray();
			if (al_ds != null) {
				for (DataStreamBean temp : al_ds) {
					JSONObject temp_obj = new JSONObject();
					temp_obj.put("id", temp.getId());
					temp_obj.put("title", temp.getTitle());
					temp_obj.put("unit", temp.getSrcUnit());
					temp_obj.put("value", temp.getSrcValue());
					temp_obj.put("time", temp.getTime());
					datasteam_obj.put(temp_obj);
				}
			}
			system_json.put("datastreams", datasteam_obj);

		} catch (JSONException e) {
			Logger.log(LOG_TAG, "getDiagCodeStreamInfo err:" + e.toString());
			e.printStackTrace();
		}
		Logger.log(LOG_TAG, "故障码数据流信息包json:" + system_json.toString());
		return system_json.toString();
	}

	/**
	 * 获取车辆基础信息包
	 * 
	 * @param carInfo
	 *            车型信息
	 * 
	 */
	public PackageData buildVehicleInfoPackage(DiagCarInfo carInfo) {
		// Uses dataStreamSeq as its sequence counter.
		PackageData packageData = new PackageData();
		packageData.setBusinessID(5);

		setCommand(5);
		byte[] js = new byte[0];
		try {
			js = vehicleInfoToJson(carInfo).getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		long js_size = js.length;
		dataLength = js.length + headerSize;
		dataBuffer = new byte[dataLength];
		int index = 0;
		// 增加会话号
		dataBuffer[index++] = (byte) ((sessionId) & 0xFF);
		dataBuffer[index++] = (byte) ((sessionId >> 8) & 0xFF);
		dataBuffer[index++] = (byte) ((sessionId >> 16) & 0xFF);
		dataBuffer[index++] = (byte) ((sessionId >> 24) & 0xFF);
		// 增加包序列号
		dataBuffer[index++] = (byte) ((dataStreamSeq++));
		// 增加数据包大小
		dataBuffer[index++] = (byte) ((js_size) & 0xFF);
		dataBuffer[index++] = (byte) (js_size >> 8 & 0xFF);
		dataBuffer[index++] = (byte) (js_size >> 16 & 0xFF);
		dataBuffer[index++] = (byte) (js_size >> 24 & 0xFF);
		// 增加数据体
		index += copyBytes(js, dataBuffer, index);
		packageData.setData(encode());
		return packageData;

	}

	private String vehicleInfoToJson(DiagCarInfo carInfo) {
		JSONObject vehicleInfo = new JSONObject();
		// car_series has the markers "专用", "ZY" and "(Customized)" removed. diagnose_time is sent
		// as end time minus start time, in whatever unit DiagCarInfo holds.
		try {
			// 车系
			vehicleInfo.put("car_series", carInfo.getCar_series().replace("专用", "").replace("ZY", "")
					.replace("(Customized)", ""));
			// 车vin
			vehicleInfo.put("vin", carInfo.getVin());
			// cvn
			vehicleInfo.put("cv", carInfo.getCvn());
			// 车辆型号
			vehicleInfo.put("car_model", carInfo.getModel());
			// 车型
			vehicleInfo.put("diag_car_mode", carInfo.getDiag_car_mode());
			// 车辆生产年份
			vehicleInfo.put("car_producing_year", carInfo.getYear());
			// 发动机号
			vehicleInfo.put("car_engine_num", carInfo.getEngineNum());
			// 排量
			vehicleInfo.put("displacement", carInfo.getDisplacement());
			// 波箱号
			vehicleInfo.put("transmission", carInfo.getTransmission());
			// 系统数量
			vehicleInfo.put("sys_num", carInfo.getSysNum());
			// 车辆里程
			vehicleInfo.put("mileage", carInfo.getMileage());
			// 是否全检
			vehicleInfo.put("is_full_scan", carInfo.getFull_scan());
			// 诊断时间
			vehicleInfo.put("diagnose_time", carInfo.getDiag_end_time() - carInfo.getDiag_start_time());
			// 结束标志
			vehicleInfo.put("end_flag", carInfo.getEndFlag());
		} catch (JSONException e) {
			Logger.log(LOG_TAG, "getVehiclsInfo err:" + e.toString());
			e.printStackTrace();
		}
		Logger.log(LOG_TAG, "车辆基础信息包json:" + vehicleInfo.toString());
		return vehicleInfo.toString();
	}
}
