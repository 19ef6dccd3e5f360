/*
 * Builds packets of a four-byte header taken from a string followed by bytes decoded from hex
 * text, with packHexPayload using hexStringToBytes for the payload.
 */
package app.hex;

public class HexUtil {
    public HexUtil() {
    }

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString.length() <= 0) {
            byte[] b = new byte[0];
            return b;
        } else {
            // Spaces go first, so "A B C" becomes "ABC", then "AB0C", giving bytes 0xAB and 0x0C.
            hexString = hexString.replace(" ", "");
            // Odd length: a '0' is inserted before the last digit
            if (hexString.length() % 2 == 1) {
                StringBuffer sb = new StringBuffer(hexString);
                sb.insert(hexString.length() - 1, '0');
                hexString = sb.toString();
            }

            byte[] result = new byte[hexString.length() / 2];

            for(int i = 0; i < hexString.length(); i += 2) {
                // Both branches store at i / 2; a non-hex pair throws NumberFormatException.
                String s = hexString.substring(i, i + 2);
                if (i == 0) {
                    result[i] = (byte)Integer.parseInt(s, 16);
                } else {
                    result[i / 2] = (byte)Integer.parseInt(s, 16);
                }
            }

            return result;
        }
    }

    public static byte[] packHexPayload(String head, String hexPayload) {
        byte[] headBytes = head.getBytes();
        byte[] payloadBytes = hexStringToBytes(hexPayload);
        byte[] packedBytes = new byte[payloadBytes.length + 4];
        // Only the first four default-charset bytes of head are copied; a shorter head makes
        // arraycopy throw.
        System.arraycopy(headBytes, 0, packedBytes, 0, 4);
        System.arraycopy(payloadBytes, 0, packedBytes, 4, payloadBytes.length);
        return packedBytes;
    }
}
