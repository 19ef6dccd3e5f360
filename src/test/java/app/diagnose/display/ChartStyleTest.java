/*
 * Checks ChartStyle's static lookups. getDrawable maps a series index to one of the datastream
 * bottom backgrounds, and getHeight returns a value chosen by the static landscape flag.
 */
package app.diagnose.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartStyleTest {

    @Test
    public void seriesBackgroundsRepeatAfterFourAndFallBackToTheFirst() {
        // Index 5 gives the second background and index 12 the first.
        assertEquals(R.drawable.datastream_bottom_tvbg2, ChartStyle.getDrawable(5));
        assertEquals(R.drawable.datastream_bottom_tvbg1, ChartStyle.getDrawable(12));
        assertNotNull(RuntimeEnvironment.getApplication().getDrawable(ChartStyle.getDrawable(3)));

        // landscape is static, so the test ends by setting it back to false for any later code in
        // this class loader.
        ChartStyle.landscape = true;
        assertEquals(240, ChartStyle.getHeight());
        ChartStyle.landscape = false;
        assertEquals(180, ChartStyle.getHeight());
    }
}
