/*
 * Builds and reads the binary frame: version(1), length(2, the frame length minus 3), priority(1),
 * flags(1), sequence(2), business id(1), payload, timestamp(4) and a one-byte CRC. encode fills
 * these bytes from the fields and stamps the current time. parse does the reverse for a received
 * byte[] and returns null when the frame is too short or its length field disagrees. setBusinessId
 * also chooses the priority from the id.
 */
package com.renvenix.socket.model;

import com.renvenix.socket.utils.ByteUtils;
import com.renvenix.socket.utils.CrcCalculator;
import com.renvenix.socket.utils.Logger;

public class WlanPacket {
    /**
     * These are the fixed bytes around the payload: 8 header bytes, 4 timestamp bytes and 1
     * checksum byte, so an empty payload gives a 13-byte frame.
     */
    protected static final int HEADER_LENGTH = 13;
    private static final String TAG = "XRR";
    /**
     * 业务编号
     */
    public static final int CMD_0 = 0;
    /**
     * Each response id is the request id plus RESPONSE_FLAG 128; for example 7 gives 135 and 12
     * gives 140.
     */
    public static final int CMD_0_RESPONSE = 128;
    public static final int CMD_1 = 1;
    public static final int CMD_1_RESPONSE = 129;
    public static final int CMD_2 = 2;
    public static final int CMD_2_RESPONSE = 130;
    public static final int CMD_3 = 3;
    public static final int CMD_3_RESPONSE = 131;
    public static final int CMD_4 = 4;
    public static final int CMD_4_RESPONSE = 132;
    public static final int CMD_5 = 5;
    public static final int CMD_5_RESPONSE = 133;
    public static final int CMD_6 = 6;
    public static final int CMD_6_RESPONSE = 134;
    public static final int CMD_12 = 12;
    public static final int CMD_12_RESPONSE = 140;
    public static final int CMD_7 = 7;
    public static final int CMD_7_RESPONSE = 135;
    public static final int RESPONSE_FLAG = 128;
    /**
     * 版本
     */
    public static final int VERSION_1 = 1;
    protected int version = 128;
    /**
     * 消息 ID
     */
    protected int businessId;
    protected int sequence = 0;
    protected int totalLength;
    protected int bodyLength;
    protected byte priority;
    protected byte flags;
    protected String magicText = "123456789";
    protected String description;
    protected String remark; // 备注
    protected long timestamp;
    protected int dataLength;
    protected int checksum;
    protected byte[] payload;
    private int extraCode;

    public WlanPacket() {
    }

    /**
     * @param buf
     * @param pos:所在缓存的位置
     * @return 成功写入数据的大小
     */
    public int copyBytes(byte[] buf, byte[] obyte, int pos) {
        // Copies all of buf into obyte starting at pos; obyte must have buf.length bytes free from
        // pos, or arraycopy throws.
        int len = buf.length;
        System.arraycopy(buf, 0, obyte, pos, len);
        return len;
    }

    public int getChecksum() {
        return checksum;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
        // Ids 0–3 and 6 and their responses get priority 0; ids 4, 5, 7 and 12 and their responses
        // get 2; any other id keeps the current priority. parse sets the id directly and keeps the
        // priority byte found in the frame.
        switch (this.businessId) {
            case WlanPacket.CMD_0:
            case WlanPacket.CMD_1:
            case WlanPacket.CMD_2:
            case WlanPacket.CMD_3:
            case WlanPacket.CMD_6:
            case WlanPacket.CMD_0_RESPONSE:
            case WlanPacket.CMD_1_RESPONSE:
            case WlanPacket.CMD_2_RESPONSE:
            case WlanPacket.CMD_3_RESPONSE:
            case WlanPacket.CMD_6_RESPONSE:
                priority = 0x00;
                break;
            case WlanPacket.CMD_4:
            case WlanPacket.CMD_5:
            case WlanPacket.CMD_7:
            case WlanPacket.CMD_12:
            case WlanPacket.CMD_4_RESPONSE:
            case WlanPacket.CMD_5_RESPONSE:
            case WlanPacket.CMD_7_RESPONSE:
            case WlanPacket.CMD_12_RESPONSE:
                priority = 0x02;
                break;
            default:
                break;
        }
    }

    /**
     * 解析二进制文件构造消息对象
     *
     * @param buf 二级制文件消息体
     */
    public static WlanPacket parse(byte[] buf) {
        if (buf != null) {
            if (buf.length < HEADER_LENGTH) {
                return null;
            }
        } else {
            return null;
        }

        WlanPacket packet = new WlanPacket();
        packet.version = ByteUtils.toUnsignedInt(buf[0]);
        packet.totalLength = ByteUtils.readShort(buf, 1);
        // The length field leaves out the version and length bytes, so a 15-byte frame must carry
        // 12.
        if (packet.totalLength != buf.length - 3) {
            Logger.debug(TAG, "Receive bad wlan Message!");
            return null;
        } else {
            packet.priority = (buf[3]);
            packet.flags = buf[4];
            packet.sequence = ByteUtils.readShort(buf, 5);
            packet.businessId = ByteUtils.toUnsignedInt(buf[7]);
            // Everything after the 8 header bytes and before the 4 timestamp bytes and the
            // checksum is payload, so a 15-byte frame has 2 payload bytes.
            int payloadLen = buf.length - 4 - 1 - 8;
            // For a 1-byte payload extraCode is that byte (buf[8]); for 2 bytes it is the second
            // byte (buf[9]); any other length leaves it 0.
            if (payloadLen == 1) {
                byte b = buf[8];
                packet.extraCode = ByteUtils.toUnsignedInt(b);
            } else if (payloadLen == 2) {
                byte b = buf[9];
                packet.extraCode = ByteUtils.toUnsignedInt(b);
            }

            // 消息头index之后为负载
            packet.payload = new byte[payloadLen];
            System.arraycopy(buf, 8, packet.payload, 0, payloadLen);
            int timeStampIndex = 8 + payloadLen;
            packet.timestamp = ByteUtils.readUnsignedInt(buf, timeStampIndex);
            int checksumIndex = timeStampIndex + 4;
            packet.checksum = ByteUtils.toUnsignedInt(buf[checksumIndex]);
        }
        return packet;
    }

    public int getExtraCode() {
        return extraCode;
    }

    public int getSequence() {
        return sequence;
    }

    public int getVersion() {
        return version;
    }

    public byte[] getPayload() {
        return payload;
    }

    public synchronized void incrementSequence() {
        ++sequence;
        // Wraps from 65535 to 1, so the value always fits the two sequence bytes and never returns
        // to 0.
        if (sequence > 65535) {
            sequence = 1;
        }
    }

    public byte[] toBytes() {
        byte[] bytes = encode(sequence);
        return bytes;
    }

    /**
     * Uses the sequence argument, not the field, and needs a non-null payload. For example, a
     * 2-byte payload gives totalLength 15 and bodyLength 12, written low byte first as 0x0C 0x00.
     */
    public byte[] encode(int sequence) {
        int index = 0;
        byte[] message;
        // The timestamp is in seconds, and only its low 32 bits are written.
        timestamp = System.currentTimeMillis() / 1000;
        dataLength = payload.length;
        totalLength = payload.length + HEADER_LENGTH;
        bodyLength = totalLength - 3;
        message = new byte[totalLength];
        message[index++] = (byte) (version & 0xFF);
        message[index++] = (byte) (bodyLength & 0xFF);
        message[index++] = (byte) ((bodyLength >> 8) & 0xFF);
        message[index++] = priority;
        message[index++] = flags;

        message[index++] = (byte) (sequence & 0xFF);
        message[index++] = (byte) ((sequence >> 8) & 0xFF);
        message[index++] = (byte) (businessId & 0xFF);

        System.arraycopy(payload, 0, message, index, dataLength);
        index += dataLength;
        message[index++] = (byte) (timestamp & 0xFF);
        message[index++] = (byte) ((timestamp >> 8) & 0xFF);
        message[index++] = (byte) ((timestamp >> 16) & 0xFF);
        message[index++] = (byte) ((timestamp >> 24) & 0xFF);
        // The CRC covers every byte except the last, and the last byte then holds the low byte of
        // the result.
        checksum = CrcCalculator.calculate(message, totalLength - 1);
        message[index++] = (byte) (checksum & 0xFF);
        return message;
    }

    @Override
    public String toString() {
        return "business id:" + businessId + "length:"
                + totalLength;
    }

}
