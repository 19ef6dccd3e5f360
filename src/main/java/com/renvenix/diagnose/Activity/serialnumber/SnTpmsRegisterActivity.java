/*
 * Hosts SnTpmsRegisterFragment, handing it this activity's intent extras, and on any result
 * returned with RESULT_OK opens HomeActivity and closes itself.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;

public class SnTpmsRegisterActivity extends TSActivity {

    /**
     * Left empty; the fragment injects its own dependencies in initView.
     */
    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        return SnTpmsRegisterFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child activity returning RESULT_OK triggers the jump
        // home.
        if(resultCode == Activity.RESULT_OK){
            startActivity(new Intent(this,HomeActivity.class));
            finish();
        }
    }
}
