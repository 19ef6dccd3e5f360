/*
 * Hosts DiagSoftDownloadFragment and passes the intent extras on as its arguments. The native
 * library named LICENSE is loaded once, when the class is first initialized.
 */
package com.renvenix.diagnose.Activity.downloadsoft;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class DiagSoftDownloadActvitiy extends TSActivity {

    static{
        System.loadLibrary("LICENSE");
    }

    @Override
    public Fragment getFragment() {
        return DiagSoftDownloadFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
    }

}
