/*
 * Robolectric test for the TPMS device picker dialog. The dialog is given two devices and a
 * callback, and the test lays out its list so that rows exist, taps the second row, and confirms.
 * The test then checks that the tapped device's serial number was written to preferences under
 * "serialNo", that the callback ran, and that the dialog closed.
 */
package com.evratix.thinksnsplus.modules.home.tpms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.config.ApplicationConfig;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TpmsConnectDialogTest {

    /**
     * Builds a device whose name is "TPMS " followed by its serial number.
     */
    private static DeviceListBean device(String sn) {
        DeviceListBean bean = new DeviceListBean();
        bean.setDevice_sn(sn);
        bean.setDevice_name("TPMS " + sn);
        return bean;
    }

    @Test
    public void confirmingStoresTheTappedDeviceAsTheSerialNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog's code reads its context from this static field.
        ApplicationConfig.context = activity.getApplicationContext();
        // A one-element array lets the lambda record the call, since a lambda may capture only
        // effectively final locals.
        boolean[] called = {false};
        TpmsConnectDialog dialog = new TpmsConnectDialog(activity,
                Arrays.asList(device("989140000001"), device("989140000002")), () -> called[0] = true);
        dialog.show();

        RecyclerView list = dialog.findViewById(com.us.evtavo.R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Without a measure and layout pass the RecyclerView creates no children, and getChildAt
        // would return null.
        list.layout(0, 0, 1080, 1920);
        // Child 1 is the second device, so its serial number is the one expected in preferences.
        list.getChildAt(1).performClick();
        dialog.findViewById(com.us.evtavo.R.id.btn_confirm).performClick();

        assertEquals("989140000002", PreferenceHelper.getInstance(activity).getString("serialNo"));
        assertTrue(called[0]);
        assertFalse(dialog.isShowing());
    }
}
