/*
 * Feeds mode 01 PID replies to ObdPidDecoder and checks the car rows it appends: name, value with
 * two decimals, unit, trouble-code count, the speed unit chosen through the Measuresion
 * preference, and fuel-rate formatting under a locale that writes decimal commas.
 */
package app.diag.datastream;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObdPidDecoderTest {

    @Test
    public void mode01RepliesBecomeNamedCarRows() {
        Context context = RuntimeEnvironment.getApplication();
        ObdPidDecoder decoder = new ObdPidDecoder(context);
        ArrayList<CarConsInfomationBean> rows = new ArrayList<>();

        decoder.appendMode01Entries(new byte[]{0x0C, 0x1A, (byte) 0xF8}, rows);
        decoder.appendMode01Entries(new byte[]{0x01, (byte) 0x83}, rows);

        // Three rows from two replies: the first adds one row, the second adds two, the last of
        // which carries the code count.
        assertEquals(3, rows.size());
        assertEquals(context.getString(R.string.blackbox_datastream_0c), rows.get(0).getCarconsName());
        assertEquals("1726.00", rows.get(0).getCarData());
        assertEquals("RPM", rows.get(0).getDataUnit());
        assertEquals("3", rows.get(2).getFaultcodeNum());
    }

    @Test
    public void theSpeedComesInTheUnitChosen() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<CarConsInfomationBean> rows = new ArrayList<>();
        new ObdPidDecoder(context).appendMode01Entries(new byte[]{0x0D, 48}, rows); // miles unless kilometres are chosen
        // Setting 0 selects kilometres for the next decoder's reading.
        PreferenceHelper.getInstance(context).putInt("Measuresion", 0);
        try {
            new ObdPidDecoder(context).appendMode01Entries(new byte[]{0x0D, 48}, rows);
        } finally {
            // Put back to 1 in finally, so a failure above cannot leave later tests with
            // kilometres.
            PreferenceHelper.getInstance(context).putInt("Measuresion", 1);
        }
        assertEquals("30.00 mph", rows.get(0).getCarData() + " " + rows.get(0).getDataUnit());
        assertEquals("48.00 km/h", rows.get(1).getCarData() + " " + rows.get(1).getDataUnit());
    }

    @Test
    public void theFuelRateIsReadWhereCommasMarkDecimals() {
        Locale locale = Locale.getDefault();
        // Germany's locale writes decimals with a comma; the fuel value must still come out with a
        // point.
        Locale.setDefault(Locale.GERMANY);
        ArrayList<CarConsInfomationBean> rows = new ArrayList<>();
        try {
            new ObdPidDecoder(RuntimeEnvironment.getApplication())
                    .appendFuelEntries(new byte[]{0x0D, 50}, new byte[]{0x10, 0x03, (byte) 0xE8}, rows);
        } finally {
            // Restored in finally so the locale change cannot reach other tests.
            Locale.setDefault(locale);
        }
        assertEquals("3.31", rows.get(1).getFuelConsforh());
    }
}
