package com.evratix.thinksnsplus.modules.home.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.evratix.common.config.ApplicationConfig;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.diagnose.activity.elm.GadgetOBDActivity;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityNewTest {

    /** Tools screen -> the ELM327 tile (Bluetooth on) -> the OBD reader screen opens in ELM mode. */
    @Test
    public void theElmTileOpensTheObdReader() {
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "instance", null); // fresh settings of this run
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ToolsActivityNew tools = Robolectric.buildActivity(ToolsActivityNew.class).setup().get();

        tools.findViewById(R.id.elm_327).performClick();

        Intent started = shadowOf(tools).getNextStartedActivity();
        assertEquals(GadgetOBDActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("BLUETOOTH_STATE", 0));
        GadgetOBDActivity reader = Robolectric.buildActivity(GadgetOBDActivity.class, started).setup().get();
        assertFalse(reader.isFinishing());
    }
}
