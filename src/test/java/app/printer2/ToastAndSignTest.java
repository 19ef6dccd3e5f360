/*
 * Checks small helpers: ToastUtils2's error toast, SignUtils' MD5 digests of a string and of a
 * file, and ByteUtils' checksum, digit and hex helpers used in battery commands.
 */
package app.printer2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.printer.codec.ByteUtils;

@RunWith(RobolectricTestRunner.class)
public class ToastAndSignTest {

    @Test
    public void errorMessageShowsAsLongToast() {
        Context context = RuntimeEnvironment.getApplication();
        // A null first argument is accepted, and the toast still shows through the given context.
        ToastUtils2.showError(null, context, "upload failed");
        assertEquals("upload failed", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void signAndFileDigestAreMd5() throws Exception {
        // This is the well-known MD5 of "abc". The file written next holds the same three bytes,
        // so its digest must match.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtils.sign("abc"));
        File file = File.createTempFile("sign", ".bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("abc".getBytes("UTF-8"));
        }
        assertEquals(SignUtils.sign("abc"), SignUtils.getFileMd5(file));
        // A file that does not exist yields an empty string rather than an exception.
        assertEquals("", SignUtils.getFileMd5(new File(file.getParent(), "missing.bin")));
    }

    @Test
    public void batteryCommandChecksumAndDigits() {
        // The XOR of bytes 0x01 and 0x02 is 0x03, returned as two hex digits.
        assertEquals("03", ByteUtils.xorChecksum("0102"));
        // digitAt counts from the right: position 4 of 1234 is 1, and position 1 is 4.
        assertEquals(1, ByteUtils.digitAt(1234, 4));
        assertEquals(4, ByteUtils.digitAt(1234, 1));
        // Each byte becomes two upper-case hex digits: 10 gives 0A and 0xFF gives FF.
        assertEquals("0AFF", ByteUtils.bytesToString(new byte[]{10, (byte) 0xFF}));
    }
}
