/*
 * Hosts the auto-diagnose fragment and forwards to it the activity results and key presses that
 * the fragment side registers for. A KeyActivityHandler set through setTabContent receives every
 * activity result until setDuration clears it with a matching timeout. An optional key listener
 * sees each key press first.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.diagnose.fragment.AutoDiagnoseFragment;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

import diagnose.ui.callback.KeyActivityHandler;
import diagnose.ui.callback.KeyEventSource;
import diagnose.ui.callback.TabListener;

public class AutoDiagnose extends BaseActivity implements TabListener, KeyEventSource {
    /**
     * Receives activity results while set; null restores default dispatch.
     */
    private KeyActivityHandler diagnoseFragment = null;
    private KeyEventSource.OnKeyDownListener keyListener = null;

    @Override
    public void setTabContent(KeyActivityHandler keyActivityHandler) {
        diagnoseFragment = keyActivityHandler;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A registered handler takes the result in place of the default activity dispatch.
        if (diagnoseFragment != null) {
            diagnoseFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_common_fragment);

        // The fragment is added only on first creation, so that a restored activity does not get a
        // second copy.
        if (savedInstanceState == null) {
            addFragmentSimple(AutoDiagnoseFragment.class.getName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A listener that returns true consumes the key, which skips the back handling and super.
        if (keyListener != null && keyListener.onKeyDown(keyCode, event)) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {// 按back键
            // An empty back stack means the back press leaves the first page, so the stored
            // licence plate is reset to empty; the event still goes on to super.
            if (fragmentManager.getBackStackEntryCount() == 0) {// 第一页按返回键
                DiagnoseConstants.LICENSEPLATE = "";
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setDuration(long timeoutMillis) {
        // drop the handler only if it is the one registered with this value
        if (diagnoseFragment != null) {
            // Timeouts are compared exactly, so a stale caller with a different value leaves the
            // current handler in place.
            if (diagnoseFragment.getTimeoutMillis() == timeoutMillis) {
                diagnoseFragment = null;
            }
        }
    }

    @Override
    public void setOnKeyListener(KeyEventSource.OnKeyDownListener keyListener) {
        this.keyListener = keyListener;
    }



}
