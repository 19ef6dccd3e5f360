/*
 * Checks that CommandSender reports failure when the printer link can neither send nor read.
 * DroppedLink stubs every PrinterLink method so that connecting, waiting, writing and reading all
 * return false. Both sendWithRetry and sendAndCheck must then return false, whatever their retry
 * count.
 */
package app.printer.battery;

import static org.junit.Assert.assertFalse;

import android.os.Handler;

import org.junit.Test;

import app.bluetooth.PrinterLink;

public class CommandSenderTest {

    /** A link that has dropped: every write and read fails and it never becomes ready again. */
    static class DroppedLink implements PrinterLink {
        public boolean connect() { return false; }
        /**
         * Closing is the only call that reports success.
         */
        public boolean closeConnection() { return true; }
        public boolean isConnected() { return false; }
        public boolean waitForReady(int n) { return false; }
        public boolean writeData(byte[] d, int o, int l) { return false; }
        public boolean readData(byte[] b, int s, int l, int t) { return false; }
        public boolean writeAsync(byte[] d, int o, int l, int cmd, Handler h, long u) { return false; }
        public boolean readWithTimestamp(byte[] b, byte[] t, long[] u, int l) { return false; }
    }

    @Test
    public void sendOnADroppedLinkFails() {
        CommandSender sender = new CommandSender(new DroppedLink());

        assertFalse(sender.sendWithRetry(new byte[]{0x01}));
        // sendAndCheck is given an empty four-byte buffer for the reply.
        assertFalse(sender.sendAndCheck(new byte[]{0x01}, new byte[4]));
    }
}
