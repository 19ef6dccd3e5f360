/*
 * Hosts a BluetoothFirwareFixFragment built from the launching intent's extras; injection and
 * creation add nothing beyond the base class.
 */
package com.renvenix.diagnose.activity.btfirwarefix;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class BluetoothFirwareFixActivity extends TSActivity{

    @Override
    protected void componentInject() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment getFragment() {
        // getExtras returns null when the intent carries no extras, and that null goes to
        // newInstance unchanged.
        Bundle bundle = getIntent().getExtras();
        return BluetoothFirwareFixFragment.newInstance(bundle);
    }

}
