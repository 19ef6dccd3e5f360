package com.evratix.thinksnsplus.modules.at;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/** Picks a friend to mention (@) in a post; the chosen user goes back as the result (AT_USER). */
public class AtUserActivity extends TSActivity<AtUserPresenter, AtUserListFragment> {
    public static final String AT_USER = "at_user";
    public static final int REQUEST_AT_USER = 1001;

    /** Opens the list for the fragment, which gets the chosen user in onActivityResult. */
    public static void startForResult(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), AtUserActivity.class), REQUEST_AT_USER);
    }

    @Override
    protected AtUserListFragment getFragment() {
        return new AtUserListFragment();
    }

    @Override
    protected void componentInject() {
        DaggerAtUserListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new AtUserModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
