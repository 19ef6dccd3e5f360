/*
 * Hosts an HMLSoftFragment built from the launching intent's extras and hands activity results on
 * to it.
 */
package com.renvenix.diagnose.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class HmlSoftListActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        // getExtras() is null when the intent carries no extras, so newInstance can receive null.
        return HMLSoftFragment.newInstance(getIntent().getExtras());

    }

    @Override
    protected void componentInject() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on to the hosted fragment after the base class has handled it.
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }
}
