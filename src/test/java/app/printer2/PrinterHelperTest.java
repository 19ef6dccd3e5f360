/*
 * Checks how PrinterHelper prepares images for the printer. Text is drawn to a bitmap as wide as
 * the paper, gray pixels are thresholded to black or white, and an image that is already
 * paper-wide survives scaling. The last test checks the same scaling case for the framework's
 * PrintUtils.
 */
package app.printer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.renvenix.framework.printing.PrintUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrinterHelperTest {

    @Test
    public void reportTextIsPrintWideAndBinarizedForThePrinter() {
        Bitmap text = PrinterHelper.createTextBitmap(RuntimeEnvironment.getApplication(), "VIN LSVAA4182E2123456");
        // Only the width is fixed to the paper; the height depends on the text.
        assertEquals(PrinterHelper.PRINT_WIDTH, text.getWidth());

        Bitmap page = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        // A dark gray (60) and a light gray (130) lie on either side of binarize's threshold. The
        // first must turn black and the second white, in place.
        page.setPixel(0, 0, Color.rgb(60, 60, 60));
        page.setPixel(1, 0, Color.rgb(130, 130, 130));
        PrinterHelper.binarize(page);
        assertEquals(Color.BLACK, page.getPixel(0, 0));
        assertEquals(Color.WHITE, page.getPixel(1, 0));
    }

    /** An image that is already as wide as the paper comes back usable: the source is recycled only when a new one was made. */
    @Test
    public void scalingAPaperWideImageKeepsItUsable() {
        // A zero-filled pixel array makes an image exactly PRINT_WIDTH wide and two rows high, so
        // no resize is needed.
        Bitmap page = Bitmap.createBitmap(new int[PrinterHelper.PRINT_WIDTH * 2], PrinterHelper.PRINT_WIDTH, 2, Bitmap.Config.ARGB_8888);
        Bitmap scaled = PrinterHelper.scaleToPrintWidth(page);
        // The returned bitmap must not be recycled, even when it is the very source passed in.
        assertFalse(scaled.isRecycled());
        assertEquals(PrinterHelper.PRINT_WIDTH, scaled.getWidth());
    }

    /** The same for the framework's print helper. */
    @Test
    public void printUtilsScalingAPaperWideImageKeepsItUsable() {
        // Built the same way but with PAPER_WIDTH, the framework's own width constant.
        Bitmap page = Bitmap.createBitmap(new int[PrintUtils.PAPER_WIDTH * 2], PrintUtils.PAPER_WIDTH, 2, Bitmap.Config.ARGB_8888);
        Bitmap scaled = PrintUtils.scaleBitmap(page);
        assertFalse(scaled.isRecycled());
        assertEquals(PrintUtils.PAPER_WIDTH, scaled.getWidth());
    }
}
