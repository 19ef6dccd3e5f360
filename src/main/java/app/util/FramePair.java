/*
 * Holds one request and response byte pair, copying each input array so later changes by the
 * caller do not reach the stored bytes; a null input leaves its field null.
 */
package app.util;

public class FramePair {
    public byte[] requestBytes;
    public byte[] responseBytes;

    public FramePair(byte[] requestBytes, byte[] responseBytes) {
        if (requestBytes != null) {
            this.requestBytes = new byte[requestBytes.length];
            System.arraycopy(requestBytes, 0, this.requestBytes, 0, requestBytes.length);
        }

        if (responseBytes != null) {
            this.responseBytes = new byte[responseBytes.length];
            System.arraycopy(responseBytes, 0, this.responseBytes, 0, responseBytes.length);
        }

    }
}
