/*
 * Hosts a BluetoothTcarFragment built from the launching intent's extras, and lets that fragment
 * handle key presses first.
 */
package com.renvenix.diagnose.Activity.Bluetooth;

import androidx.fragment.app.Fragment;
import android.view.KeyEvent;

import com.evratix.baseproject.base.TSActivity;

public class BluetoothTcarActivity extends TSActivity {

    /**
     * instance a fragment
     */
    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    protected BluetoothTcarFragment createFragment() {
        // getExtras() returns null when the intent carries no extras, and that null goes straight
        // to newInstance.
        return BluetoothTcarFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The cast throws ClassCastException unless the container fragment is a
        // BluetoothTcarFragment; when the fragment returns true, the key never reaches super.
        if (((BluetoothTcarFragment) mContanierFragment).onKeyDown(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void componentInject() {

    }
}
