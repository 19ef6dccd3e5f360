/*
 * Hosts InfoDetailsFragment, built from the activity's whole extras bundle, so the id stored under
 * "info_id" reaches the fragment's arguments. componentInject builds the component from the
 * application component, a share module on this activity and a module around the container
 * fragment. It then injects the activity.
 */
package com.evratix.thinksnsplus.modules.information.infodetails;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppApplication;

import app.infodetails.di.InfoDetailsModule;

/** 资讯详情 (news detail): opened by CustomWEBActivity from an advert/route link with the news id in the extras. */
public class InfoDetailsActivity extends TSActivity<InfoDetailsPresenter, InfoDetailsFragment> {

    public static void startInfoDetails(Context context, Long infoId) {
        Intent intent = new Intent(context, InfoDetailsActivity.class);
        // The fragment reads this back with getLong, so a null id or a missing key reads as 0.
        intent.putExtra("info_id", infoId);
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        return InfoDetailsFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module wraps mContanierFragment, so that field must already be set when this runs.
        InfoDetailsComponentImpl.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setShareModule(new ShareModule(this))
                .setModule(new InfoDetailsModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
