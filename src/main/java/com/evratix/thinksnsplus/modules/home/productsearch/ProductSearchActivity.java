/*
 * Hosts ProductSearchFragment at the routed path and passes along the justSoft flag read from the
 * launching intent.
 */
package com.evratix.thinksnsplus.modules.home.productsearch;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evratix.baseproject.base.TSActivity;

@Route(path = "/app/productsearch")
public class ProductSearchActivity extends TSActivity {
    @Override
    public void componentInject() {
    }

    /**
     * A missing extra reads as false.
     */
    private boolean isJustSoft() {
        return getIntent().getBooleanExtra(ProductSearchFragment.JUST_SOFT_KEY, false);
    }

    @Override
    public Fragment getFragment() {
        return ProductSearchFragment.newInstance(isJustSoft());
    }
}
