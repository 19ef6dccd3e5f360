/*
 * Hosts FeedBackFragment and builds its injection graph from the app component plus a module that
 * hands the container fragment to the presenter as its view.
 */
package com.evratix.thinksnsplus.modules.feedback;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The feedback screen: FeedBackFragment, whose text goes to the server through FeedBackPresenter.
 */
public class FeedBackActivity extends TSActivity<FeedBackPresenter, FeedBackFragment> {
    @Override
    protected Fragment getFragment() {
        return FeedBackFragment.newInstance();
    }

    @Override
    protected void componentInject() {
        FeedBackComponentImpl.builder().setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setFeedBackModule(new FeedBackViewModule(mContanierFragment)).build().inject(this);
    }
}
