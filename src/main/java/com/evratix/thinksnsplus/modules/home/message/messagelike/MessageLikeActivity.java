/*
 * Hosts MessageLikeFragment and injects itself. componentInject builds a new component from the
 * application's AppComponent with the container fragment as the view, so each activity instance
 * gets its own cached presenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class MessageLikeActivity extends TSActivity<MessageLikePresenter, MessageLikeFragment> {
    @Override
    protected MessageLikeFragment getFragment() {
        return MessageLikeFragment.newInstance();
    }

    @Override
    protected void componentInject() {
        DaggerMessageLikeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageLikeModule(new MessageLikeModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
