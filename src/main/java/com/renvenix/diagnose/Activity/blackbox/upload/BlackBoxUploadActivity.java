/*
 * Hosts the black box upload screen, passing the launching intent's extras to the upload fragment
 * as its arguments.
 */
package com.renvenix.diagnose.activity.blackbox.upload;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class BlackBoxUploadActivity extends TSActivity{


	@Override
	public Fragment getFragment() {
		return BlackboxUploadFragment.newInstance(getIntent().getExtras());
	}

	@Override
	public void componentInject() {

	}

}
