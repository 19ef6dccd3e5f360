package app.printer.codec;

import com.renvenix.physics.utils.HexUtils;

/** Hex text helpers of the battery tester link. */
public class ByteUtils {

    /** The bytes as upper-case hex text, two digits a byte. */
    public static String bytesToString(byte[] data) {
        return HexUtils.toHexString(data);
    }

    public static byte[] hexToBytes(String hex) {
        return HexUtils.hexToBytes(hex);
    }

    /** The decimal digit at the given place counted from the right (1 = units, 4 = thousands). */
    public static int digitAt(int value, int place) {
        for (int i = 1; i < place; i++) value /= 10;
        return value % 10;
    }

    /** The XOR of the hex text's bytes, as two upper-case hex digits. */
    public static String xorChecksum(String hex) {
        int x = 0;
        for (byte b : hexToBytes(hex)) x ^= b & 0xFF;
        return HexUtils.byteToHex((byte) x);
    }
}
