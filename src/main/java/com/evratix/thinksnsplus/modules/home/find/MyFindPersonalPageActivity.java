/*
 * Hosts a user's page fragment, built from the launch intent's extras, and wires its presenter
 * through a Dagger component.
 */
package com.evratix.thinksnsplus.modules.home.find;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * A user's page (个人主页): MyFindPersonalPageFragment with the extras of startPersonalPage/startById.
 */
public class MyFindPersonalPageActivity extends TSActivity<MyFindPersonalPagerPresenter, MyFindPersonalPageFragment> {

    @Override
    protected Fragment getFragment() {
        return MyFindPersonalPageFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module receives the container fragment as the presenter's view, so injection relies
        // on mContanierFragment already being set.
        MyFindPersonalPagerComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .shareModule(new ShareModule(this))
                .myFindPersonalPagerModule(new MyFindPersonalPagerModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes only to the fragment; super is not called, so the activity closes only if the
        // fragment finishes it.
        mContanierFragment.onBackPressed();
    }
}
