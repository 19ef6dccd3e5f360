/*
 * Hosts one fragment chosen by the integer extra flag, reachable through the /driver/softlist
 * route. getFragment maps flags 1 through 8 to fragments, each built from the full intent extras.
 * onActivityResult forwards results to the hosted fragment only when it is a
 * ResetMainSoftFragment.
 */
package com.renvenix.diagnose.activity.shop;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvenix.diagnose.activity.sn.HMLOBDFragment;
import com.evratix.baseproject.base.TSActivity;

@Route(path = "/driver/softlist")
public class ShopSoftListActivity extends TSActivity {



    @Override
    public Fragment getFragment() {
        Fragment fragment = null;
        // A missing flag defaults to 1, the shop software list; a value outside 1 to 8 leaves the
        // result null.
        int flag = getIntent().getIntExtra("flag",1);
        switch (flag) {
            case 1:
                fragment = ShopListSoftFragment.newInstance(getIntent().getExtras());
                break;
            case 2:
                fragment = ResetSoftFragment.newInstance(getIntent().getExtras());
                break;
            case 3:
                fragment = DriverListSoftFragment.newInstance(getIntent().getExtras());
                break;
            case 4:
                fragment = ShopDeviceDetailFragment.newInstance(getIntent().getExtras());
                break;
            case 5:
                fragment = ResetMainSoftFragment.newInstance(getIntent().getExtras());
                break;
            case 6:
                fragment = ShopListSelectSoftFragment.newInstance(getIntent().getExtras());
                break;
            case 7:
                fragment = HMLOBDFragment.newInstance(getIntent().getExtras());
                break;
            case 8:
                fragment = HMLMainSoftFragment.newInstance(getIntent().getExtras());
                break;
        }
        return fragment;
    }

    @Override
    public void componentInject() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mContanierFragment is the fragment hosted by the base activity; other fragment types do
        // not receive the forwarded result here.
        if (mContanierFragment instanceof ResetMainSoftFragment) {
            mContanierFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
