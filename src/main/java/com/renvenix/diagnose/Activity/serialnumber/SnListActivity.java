/*
 * Hosts one of two screens, chosen when the fragment is built, and passes the launching intent's
 * extras to it. Any OK result delivered to this activity opens the home screen and finishes this
 * one.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;

import app.devicelist.SnListFragment;

public class SnListActivity extends TSActivity {
    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        // Only the presence of the "flag" extra matters; its value is never read here.
        if (getIntent().hasExtra("flag")) {
            return SnRegisterFragment.newInstance(getIntent().getExtras());
        } else {
            return SnListFragment.newInstance(getIntent().getExtras());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
