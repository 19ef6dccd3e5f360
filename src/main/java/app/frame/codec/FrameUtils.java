/*
 * Reads and assembles the byte frames exchanged by the codec. A frame starts with 0x55 0xAA,
 * carries a big-endian payload length in bytes 4 and 5, and spans that length plus 7 bytes.
 * readPayloadLength and trimToFrame decode this, and stripTail builds on trimToFrame. buildPacket
 * and buildFileHeader prepend length and name fields using the physics byte helpers.
 */
package app.frame.codec;

import java.io.File;
import java.util.Locale;

import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LengthBytes;
import com.renvenix.physics.utils.NameBytes;
import com.renvenix.physics.utils.ShortBytes;

public class FrameUtils {

    /**
     * 功 能：判断数据帧是否合法
     * 输 入：要检查的数据
     * 返回值：若数据帧合法返回true
     */
    public static boolean isValidHeader(byte[] data) {
        // The caller must pass at least two bytes; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        if (data[0] == (byte) 0x55 && data[1] == (byte) 0xAA) {
            return true;
        }

        return false;
    }

    /**
     * 功 能：获取帧中Data域长度
     * 输 入：数据帧
     * 返回值：当前头中数据域中数据的长度
     */
    public static int readPayloadLength(byte[] buff) {
        int dataLen = 0;
        // Returns 0 when the header does not match; a matching frame must hold at least six bytes.
        if (FrameUtils.isValidHeader(buff)) {
            dataLen = 0;
            dataLen = (buff[4] & 0xff) << 8;
            dataLen |= (buff[5] & 0xff);
        }
        return dataLen;
    }

    /**
     * 从可能由多帧组成的数据中截取出第一帧数据
     *
     * @param data 输入流包含最少一帧不完整的数据
     * @return 最接近的一帧数据
     */
    public static byte[] trimToFrame(byte[] data) {
        byte[] proper = data;

        if (data.length > 5) {
            if (isValidHeader(data)) {
                int dataLen = (data[4] & 0xff) << 8;
                dataLen |= (data[5] & 0xff);
                // Example: bytes 4 and 5 of 0x01 0x02 give 258, so the first frame is 265 bytes
                // long.
                int maxLen = dataLen + 7;

                // Only input longer than one frame is copied; otherwise the same array is
                // returned, as it also is for short or headerless input.
                if (maxLen < data.length) {
                    proper = new byte[maxLen];

                    for (int i = 0; i < maxLen; i++) {
                        proper[i] = data[i];
                    }
                }
            }
        }

        return proper;
    }

    /**
     * 功 能：截取第一帧数据并去掉末尾的最后一个字节
     * 输 入：数据帧
     * 返回值：去掉最后一个字节后的字节数组
     */
    public static byte[] stripTail(byte[] input) {
        byte[] frame = trimToFrame(input);

        int start = 0;
        // end is the second-to-last index, so the result is one byte shorter than the trimmed
        // frame; the input must not be empty.
        int end = frame.length - 1 - 1;

        int i = 0;
        int length = end - start + 1;
        byte buff[] = new byte[length];

        for (int j = start; j <= end; j++) {
            buff[i++] = frame[j];
        }

        return buff;
    }

    /**
     * 功	能：发送数据包的组包操作
     * 输	入：count--写入位置，buffPacket--数据块，pacLen--数据长度
     * 返回值：发送数据包
     */
    public static byte[] buildPacket(int count, byte[] buffPacket, int pacLen) {
        LengthBytes total = new LengthBytes(count);
        // The cast keeps only the low 16 bits, so a pacLen of 40000 is stored as -25536.
        ShortBytes dataLength = new ShortBytes((short) pacLen);

        byte buff[] = HexUtils.concat(total.toBytes(), dataLength
                .toBytes());

        return HexUtils.concat(buff, buffPacket);
    }


    /**
     * 获取文件头
     */
    public static byte[] buildFileHeader(String type, File srcFile) {

        if (type == null || srcFile == null) {
            throw new NullPointerException(
                    "file name and file obj should not be null!");
        }

        // Locale.US keeps uppercasing independent of the device locale; File.length() yields 0 for
        // a missing file.
        NameBytes name = new NameBytes(type.toUpperCase(Locale.US));

        LengthBytes length = new LengthBytes(srcFile.length());

        byte[] outbound = HexUtils.concat(name.toBytes(), length.toBytes());

        return outbound;
    }

}
