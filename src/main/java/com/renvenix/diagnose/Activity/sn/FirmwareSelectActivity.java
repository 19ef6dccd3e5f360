package com.renvenix.diagnose.activity.sn;

import androidx.fragment.app.Fragment;

import com.renvenix.diagnose.activity.serialnumber.FirmwarSelectFragment;
import com.evratix.baseproject.base.TSActivity;

/**
 * Firmware repair menu (the Mine tab's firmware fix entry): hosts FirmwarSelectFragment with the
 * launching intent's extras as its arguments.
 */
public class FirmwareSelectActivity extends TSActivity {

    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        return FirmwarSelectFragment.newInstance(getIntent().getExtras());
    }
}
