/*
 * Converts between the WLAN frame described below and its fields. parse checks a received array's
 * minimum size and its length field, then splits the array into version, category, sequence,
 * business ID, payload, timestamp and checksum. buildFrame goes the other way: it stamps the
 * current time in seconds, writes multi-byte fields low byte first and appends a checksum over all
 * bytes before it. setBusinessId also chooses the category from the ID, and toBytes sends whatever
 * sequence nextSequence has reached.
 */
package app.diag.packet;

import com.evratix.common.utils.MLog;

import app.net.codec.ByteUtils;
import app.net.codec.CrcCalculator;

/***************************************************************************
 * WLAN 数据帧：版本(1) + 长度(2) + 分类(1) + 分类扩展(1) + 序列号(2) + 业务ID(1) + 数据(N) + 时间(4) + 校验(1)
 ****************************************************************************/

public class WlanPacket{

	//记录日志tag
    private static final String TAG = "WlanPacket";

    /**
     * Each response ID is its request ID plus 128, so the two differ only in the top bit;
     * RESPONSE_ID_0 (128) is the ID KeepAliveFactory accepts as a heartbeat.
     */
    public static final int REQUEST_ID_0 = 0;
    public static final int RESPONSE_ID_0 = REQUEST_ID_0 + 128;
    
    public static final int REQUEST_ID_1 = 1;
    public static final int RESPONSE_ID_1 = REQUEST_ID_1 + 128;
    
    public static final int REQUEST_ID_2 = 2;
    public static final int RESPONSE_ID_2 = REQUEST_ID_2 + 128;
    public static final int REQUEST_ID_3 = 3;
    public static final int RESPONSE_ID_3 = REQUEST_ID_3 + 128;
    public static final int REQUEST_ID_4 = 4;
    public static final int RESPONSE_ID_4 = REQUEST_ID_4 + 128;
    public static final int REQUEST_ID_5 = 5;
    public static final int RESPONSE_ID_5 = REQUEST_ID_5 + 128;
    public static final int REQUEST_ID_6 = 6;
    public static final int RESPONSE_ID_6 = REQUEST_ID_6 + 128;
    public static final int REQUEST_ID_12 = 12;
    public static final int RESPONSE_ID_12 = REQUEST_ID_12 + 128;
    public static final int REQUEST_ID_7 = 7;
    public static final int RESPONSE_ID_7 = REQUEST_ID_7 + 128;

    /**
     * Has no paired response constant and no case in setBusinessId, so setting it leaves category
     * unchanged.
     */
    public static final int REQUEST_ID_13 = 13;
	
    /**
     * Received frames overwrite this with byte 0; 128 is the only version KeepAliveFactory treats
     * as a heartbeat.
     */
    public int version = DEFAULT_VERSION;
    public static final int DEFAULT_VERSION = 128;
    public static final int VERSION_ONE = 1;
	
	public int sequence = 0;	// 序列
	public int businessId; // 业务ID
	
	private int extra;	// 预留参数
	public byte[] payload; //正文，实际传输内容--DATA   
	public long timestamp; //时间戳（秒）
	public int checksum; //校验值	

	public String label;	// 标签
	public String remark;	// 备注
	
	public int payloadLength; //数据长度
	public int dataLength; //长度字段的值（总长度减3）
	public int totalLength; //总长度
	
	public byte category;	// 分类
	public byte subCategory; // 分类扩展

    public String defaultKey = "123456789";
    /**
     * 解析收到的数据帧，格式不符时返回null
     * @param receiveData
     */
	public static WlanPacket parse(byte[] receiveData){

		if(receiveData == null || receiveData.length == 0){
			return null;
		}
		// 版本(1) + 长度(2) + 分类(1) + 分类扩展(1) + 序列号(2) + 业务ID(1) + 时间(4) + 校验(1)
		if(receiveData.length < 1 + 2 + 1 + 1 + 2 + 1 + 4 + 1){
			// Reached for arrays under 13 bytes, the size of a frame with an empty payload.
			MLog.d(TAG, "Receive bad wlan Message!");
			return null;
		}
		
		WlanPacket packet = new WlanPacket();
		packet.version = ByteUtils.unsignedByte(receiveData[0]); //帧版本类型
		packet.totalLength = ByteUtils.readShort(receiveData, 1);
		// The length field counts every byte after the version and length bytes, so a 14-byte
		// frame must carry 11; here totalLength holds that field value, not the frame size.
		if(packet.totalLength != receiveData.length - 3){
			MLog.d(TAG, "Receive bad wlan Message!");
			return null;
		}
		packet.category = receiveData[3];	// 帧类型分类
		packet.subCategory = receiveData[4];	// 帧类型分类扩展

		packet.sequence = ByteUtils.readShort(receiveData, 5);

		packet.businessId = ByteUtils.unsignedByte(receiveData[7]);
		

		// The payload is whatever lies between the 8-byte header and the 5-byte time and checksum
		// trailer: 14 bytes give 1 and 13 give 0.
		int dataLen = receiveData.length - 4 - 1 - 8;
		// With a one- or two-byte payload, extra takes the payload's last byte; longer payloads
		// leave extra at 0.
		if(dataLen == 1){	//只有一个预留字段
			packet.extra = ByteUtils.unsignedByte(receiveData[8]);
		}else if(dataLen ==2){	//只有二个预留字段
			packet.extra = ByteUtils.unsignedByte(receiveData[9]);
		}
		
		// 数据域
		packet.payload = new byte[dataLen];
		// The payload starts at offset 8, right after the business ID; the time follows at
		// 8+dataLen and the checksum at 12+dataLen, the final byte.
		System.arraycopy(receiveData, 8, packet.payload, 0, dataLen);
		
		//时间(4字节)
		packet.timestamp = ByteUtils.readInt(receiveData,  8+dataLen);
		
		//校验值（1字节）
		packet.checksum = ByteUtils.unsignedByte(receiveData[8+dataLen+4]);
		
		return packet;
	}    
		
	/**
	 * Synchronized so that concurrent callers each get a distinct step; the 16-bit counter wraps
	 * to 1, not 0, so 65535 becomes 1.
	 */
	public synchronized void nextSequence() {
		sequence ++;
		if (sequence > 0xFFFF) {
			sequence = 1;
		}
	}

	
	public WlanPacket(){
	}


	/**
	 * 将src复制到datas的offset处，返回复制的长度
	 * */
	public int copyPayload(byte[] src , byte[] datas, int offset){
		// datas must have room for offset plus src.length bytes, or arraycopy throws.
		int dataLen = src.length;
		System.arraycopy(src, 0, datas, offset, dataLen);
		return dataLen;
	}

	/**
	 * 业务包ID
	 * */
	public int getBusinessId() {
		return businessId;
	}

	/**
	 * Reuses the current sequence without advancing it; call nextSequence first to get a new
	 * number.
	 */
	public byte[] toBytes() {
		return buildFrame(sequence);
	}

	/***************************************************************************
	 * 构建发送的数据帧
	 * @param seq 帧序列号
	 * @return 数据帧字节
	 ***************************************************************************/
	public byte[] buildFrame(int seq) {

		// The timestamp is refreshed on every build, so two builds of the same packet can differ
		// in time and checksum; payload must be set beforehand. A 5-byte payload gives totalLength
		// 18 and a length field of 15.
		timestamp = System.currentTimeMillis() / 1000;		
		payloadLength = payload.length;
		totalLength = payloadLength + 1 + 2 + 1 + 1 + 2 + 1 + 4 + 1;
		dataLength = totalLength - 3;
		
		//分配缓存
		byte frameBytes[] = new byte[totalLength];
		int offset = 0;

		byte[] tmp = payload;
		
		// 版本(1字节)
		frameBytes[offset++] = (byte) (version & 0xff);
		// 长度(2字节，低位在前)
		frameBytes[offset++] = (byte) (dataLength  & 0xff);
		// Shift binds tighter than the mask, so this is (dataLength >> 8) & 0xff; 15 is written as
		// 0x0F, 0x00.
		frameBytes[offset++] = (byte) (dataLength  >> 8 & 0xff);

		// 分类(1字节)
		frameBytes[offset++] = category;
		// 分类扩展(1字节)
		frameBytes[offset++] = subCategory;
		
		// 帧序列号(2字节，低位在前)
		frameBytes[offset++] = (byte) (seq & 0xff);
		// Only the low 16 bits of seq are sent.
		frameBytes[offset++] = (byte) (seq >> 8 & 0xff);
		
		// 业务ID(1字节) 
		frameBytes[offset++] = (byte) (businessId & 0xFF);
		
		// 数据
		System.arraycopy(tmp, 0, frameBytes, offset, payloadLength);
		offset += payloadLength;
		
		// 时间(4字节，低位在前)
		frameBytes[offset++] = (byte) (timestamp & 0xff);
		// Only the low 32 bits of the seconds count are sent.
		frameBytes[offset++] = (byte) (timestamp >> 8 & 0xff);
		frameBytes[offset++] = (byte) (timestamp >> 16 & 0xff);
		frameBytes[offset++] = (byte) (timestamp >> 24 & 0xff);
		
		// 校验(1字节)
		checksum = CrcCalculator.compute(frameBytes, totalLength - 1);
		frameBytes[offset++] = (byte) (checksum & 0xFF);
		return frameBytes;
	}	

	/**
	 * 数据包序列号
	 * */
	public int getSequence() {
		return sequence;
	}

	/**
	 * 数据包校验值
	 * */
	public int getChecksum() {
		return checksum;
	}


	public byte[] getPayload() {
		return payload;
	}
	
	public int getExtra() {
		return extra;
	}

	public int getVersion() {
		return version;
	}

	public void setBusinessId(final int businessId) {
		this.businessId = businessId;
		// IDs 0, 1, 2, 3 and 6 and their responses get category 0x00; IDs 4, 5, 7 and 12 and their
		// responses get 0x02, so RESPONSE_ID_5 (133) gives 0x02. Any other ID keeps the earlier
		// category.
		switch (businessId) {
		case REQUEST_ID_3:
		case RESPONSE_ID_3:
		case REQUEST_ID_0:
		case RESPONSE_ID_0:
		case REQUEST_ID_2:
		case RESPONSE_ID_2:
		case REQUEST_ID_1:
		case RESPONSE_ID_1:
		case REQUEST_ID_6:
		case RESPONSE_ID_6:
			this.category = 0x00;
			break;
		case REQUEST_ID_5:
		case RESPONSE_ID_5:
		case REQUEST_ID_4:
		case RESPONSE_ID_4:
		case REQUEST_ID_7:
		case RESPONSE_ID_7:
		case REQUEST_ID_12:
		case RESPONSE_ID_12:
			this.category = 0x02;
			break;
		}
	}
	
	/**
	 * The parts are joined with no separator, giving for example business id:128length:10.
	 */
	public String toString() {
        StringBuilder builder = new StringBuilder();
		builder.append("business id:");
		builder.append(businessId);
		builder.append("length:");
		builder.append(totalLength);
		return builder.toString();
	}
	
}
