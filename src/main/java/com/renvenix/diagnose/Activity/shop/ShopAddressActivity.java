/*
 * Hosts one address screen chosen by the integer "flag" extra: 1 or a missing flag gives the list,
 * 2 the add form and 3 the selection list. The whole extras bundle is passed on to that fragment.
 */
package com.renvenix.diagnose.activity.shop;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class ShopAddressActivity extends TSActivity {

    @Override
    public void componentInject() {

    }

    @Override
    public Fragment getFragment() {

        int flag = getIntent().getIntExtra("flag",1);

        switch (flag){
            case 1 : return ShopAddressFragment.newInstance(getIntent().getExtras());
            case 2 : return AddShopAddressFragment.newInstance(getIntent().getExtras());
            case 3 : return SelectAddressFragment.newInstance(getIntent().getExtras());
        }
        // Any other flag value returns null.
        return null;
    }
}
