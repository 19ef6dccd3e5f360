/*
 * Models a serial command as a header array and a payload array filled by static factories, and
 * separately builds frames for sending. The three build methods differ only in the command word
 * they pass to assembleFrame: the default two-byte word, one the caller supplies, or none. A frame
 * holds HEADER_BYTES, a two-byte big-endian length, a sequence byte, the optional word, the data
 * and one trailing checksum byte. setHeader and setPayload keep the caller's array itself rather
 * than a copy, so later changes to that array show through.
 */
package app.serialport.command;

import com.renvenix.physics.utils.HexUtils;

import java.util.List;

/**
 * 串口命令类
 * 用于构建和处理串口通信命令
 */
public class SerialCommand {
    // 命令协议字段
    private byte[] header = null;  // 命令头
    private byte[] payload = null;  // 命令负载

    /**
     * 创建串口命令
     * @param serialNo 序列号
     * @return 串口命令对象
     */
    public static SerialCommand createSerialCommand(String serialNo) {
        SerialCommand command = new SerialCommand();
        command.setHeader(new byte[]{});
        command.setPayloadHex(String.format("", HexUtils.encodeSerialNo(serialNo)));
        return command;
    }

    /**
     * 创建空命令
     * @return 空命令对象
     */
    public static SerialCommand createEmptyCommand() {
        SerialCommand command = new SerialCommand();
        command.setHeader(new byte[]{});
        command.setPayloadHex("");
        return command;
    }

    /**
     * 创建命令
     * @param serialNo 序列号
     * @return 命令对象
     */
    public static SerialCommand createCommand(String serialNo) {
        SerialCommand command = new SerialCommand();
        command.setHeader(new byte[]{});
        command.setPayloadHex(String.format("", HexUtils.encodeSerialNo(serialNo)));
        return command;
    }

    /**
     * 填充默认命令列表
     * @param commands 命令列表
     */
    public static void fillDefaultCommands(List<SerialCommand> commands) {
        // Appends nine commands to the end of the list, each with its own new empty header and
        // payload arrays; existing entries stay, and a null list throws on the first add.
        SerialCommand command = new SerialCommand();
        command.setHeader(new byte[]{});
        command.setPayload(new byte[]{});
        commands.add(command);

        command = new SerialCommand();
        command.setHeader(new byte[]{});
        command.setPayload(new byte[]{});
        commands.add(command);

        command = new SerialCommand();
        command.setHeader(new byte[]{});
        command.setPayload(new byte[]{});
        commands.add(command);

        command = new SerialCommand();
        command.setHeader(new byte[]{});
        command.setPayload(new byte[]{});
        commands.add(command);

        command = new SerialCommand();
        command.setHeader(new byte[]{});
        command.setPayload(new byte[]{});
        commands.add(command);

        command = new SerialCommand();
        command.setHeader(new byte[]{});
        command.setPayload(new byte[]{});
        commands.add(command);

        command = new SerialCommand();
        command.setHeader(new byte[]{});
        command.setPayload(new byte[]{});
        commands.add(command);

        command = new SerialCommand();
        command.setHeader(new byte[]{});
        command.setPayload(new byte[]{});
        commands.add(command);

        command = new SerialCommand();
        command.setHeader(new byte[]{});
        command.setPayload(new byte[]{});
        commands.add(command);
    }

    /**
     * 组装协议帧
     * @param data 数据
     * @param dataLen 数据长度
     * @param commandWord 命令字
     * @param seq 序列号
     * @return 协议帧
     */
    private static byte[] assembleFrame(byte[] data, int dataLen, byte[] commandWord, byte seq) {
        // The length counts the sequence byte, command word and data but not the length bytes or
        // the checksum. With the default two-byte word and dataLen 3 it is 2 + 3 + 1 = 6, written
        // as 00 06, and the frame is HEADER_BYTES plus 2 + 6 + 1 bytes.
        int cmdLen = (commandWord == null) ? (dataLen + 1) : (commandWord.length + dataLen + 1);
        byte[] frame = new byte[HEADER_BYTES.length + 2 + cmdLen + 1];

        // 组装帧头
        System.arraycopy(HEADER_BYTES, 0, frame, 0, HEADER_BYTES.length);
        int pos = HEADER_BYTES.length;
        // Shifting before masking keeps bits 8 to 15, so a length above 65535 loses its upper
        // bits.
        frame[pos++] = (byte)(cmdLen >> 8 & 0xFF);  // 命令长度高字节
        frame[pos++] = (byte)(cmdLen & 0xFF);       // 命令长度低字节
        frame[pos++] = seq;                         // 序列号

        // 组装命令字
        if (commandWord == null) {
            // Only the first dataLen bytes of data are copied; a dataLen above data.length makes
            // arraycopy throw.
            System.arraycopy(data, 0, frame, pos, dataLen);
        } else {
            System.arraycopy(commandWord, 0, frame, pos, commandWord.length);
            System.arraycopy(data, 0, frame, pos + commandWord.length, dataLen);
        }

        // 计算校验和
        byte checksum = frame[HEADER_BYTES.length - 2];
        for (int i = HEADER_BYTES.length - 1; i < frame.length - 1; i++) {
            checksum = (byte)(checksum ^ frame[i]);
        }
        // The last slot was reserved by the +1 in the size calculation, so it is never overwritten
        // by data.
        frame[frame.length - 1] = checksum;

        return frame;
    }

    /**
     * 构建完整协议帧
     * @param data 数据
     * @param dataLen 数据长度
     * @param seq 序列号
     * @return 协议帧
     */
    public static byte[] buildFrame(byte[] data, int dataLen, byte seq) {
        // Every frame built here carries 67 01 right after the sequence byte.
        return assembleFrame(data, dataLen, DEFAULT_COMMAND_WORD, seq);
    }

    /**
     * 构建带命令字的协议帧
     * @param data 数据
     * @param dataLen 数据长度
     * @param commandWord 命令字
     * @param seq 序列号
     * @return 协议帧
     */
    public static byte[] buildFrameWithWord(byte[] data, int dataLen, byte[] commandWord, byte seq) {
        return assembleFrame(data, dataLen, commandWord, seq);
    }

    /**
     * 构建不带命令字的协议帧
     * @param data 数据
     * @param dataLen 数据长度
     * @param seq 序列号
     * @return 协议帧
     */
    public static byte[] buildFrameWithoutWord(byte[] data, int dataLen, byte seq) {
        // With no word, the data follows the sequence byte directly and the length is dataLen + 1.
        return assembleFrame(data, dataLen, null, seq);
    }

    /**
     * 获取命令负载
     * @return 命令负载
     */
    public byte[] getPayload() {
        return this.payload;
    }

    /**
     * 获取命令头
     * @return 命令头
     */
    public byte[] getHeader() {
        return this.header;
    }

    /**
     * 设置命令负载（十六进制字符串）
     * @param payload 十六进制字符串
     */
    public void setPayloadHex(String payload) {
        this.payload = HexUtils.hexToBytes(payload);
    }

    /**
     * 设置命令负载
     * @param payload 命令负载
     */
    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    /**
     * 设置命令头
     * @param header 命令头
     */
    public void setHeader(byte[] header) {
        this.header = header;
    }

    // 常量定义
    public static final byte[] EMPTY_BYTES = {};
    public static final int FRAME_OVERHEAD = 7;
    /**
     * Its length fixes where the two length bytes begin and adds to every frame's size.
     */
    public static final byte[] HEADER_BYTES = {};  // 帧头标识
    public static final byte[] DEFAULT_COMMAND_WORD = {0x67, 0x01};  // 默认命令字
}
