/*
 * Hosts the software detail screens under the /soft/detail route, choosing the fragment from the
 * flag extra: 1 for SoftDetailFragment2, 2 for ShopCartFragment, 3 for SendCommentFragment.
 */
package com.renvenix.diagnose.activity.shop;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evratix.baseproject.base.TSActivity;

@Route(path = "/soft/detail")
public class SoftDetailActivity extends TSActivity {

    @Override
    public Fragment getFragment() {
        Fragment fragment = null;
        // Without a flag extra it falls back to 1, and any other value returns null.
        int flag = getIntent().getIntExtra("flag",1);
        switch (flag) {
            case 1:
                fragment = SoftDetailFragment2.newInstance(getIntent().getExtras());
                break;
            case 2:
                fragment = ShopCartFragment.newInstance(getIntent().getExtras());
                break;
            case 3:
                fragment =  SendCommentFragment.newInstance(getIntent().getExtras());
                break;
        }
        return fragment;
    }

    @Override
    public void componentInject() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on only while SoftDetailFragment2 is the hosted fragment.
        if (mContanierFragment instanceof SoftDetailFragment2) {
            mContanierFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
