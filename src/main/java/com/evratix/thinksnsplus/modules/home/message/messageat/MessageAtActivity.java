/*
 * Hosts a MessageAtFragment and injects its presenter through DaggerMessageAtComponent, passing
 * the hosted fragment in as the view.
 */
package com.evratix.thinksnsplus.modules.home.message.messageat;

import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class MessageAtActivity extends TSActivity<MessageAtPresenter, MessageAtFragment> {

    @Override
    protected MessageAtFragment getFragment() {

        return createMessageAtFragment();
    }

    protected MessageAtFragment createMessageAtFragment() {

        return MessageAtFragment.newInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result to the hosted fragment after the base class has handled it, so the
        // fragment's handling runs second.
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void componentInject() {

        // Reads mContanierFragment at call time, so the module's view is whatever fragment is held
        // at that moment.
        DaggerMessageAtComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageAtModule(new MessageAtModule(mContanierFragment))
                .build()
                .inject(this);
    }


}
