/*
 * Two static read helpers over a PrinterLink that ignore every argument and always return false.
 */
package app.bluetooth;

public final class PacketReader {
    public static boolean readResponse(PrinterLink api, byte[] buffer, int offset, int length, int timeout) {
        return false;
    }

    public static boolean readTimestampedResponse(PrinterLink api, byte[] buffer, byte[] header, long[] extraInfo, int timeout) {
        return false;
    }
}
