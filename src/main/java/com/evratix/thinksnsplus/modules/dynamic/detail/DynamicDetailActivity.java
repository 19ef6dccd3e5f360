/*
 * Hosts DynamicDetailFragment for one feed. startDynamicDetail puts the id under feed_id,
 * getFragment hands all intent extras to the fragment as its arguments, and componentInject wires
 * the presenter through Dagger.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppApplication;

/** 动态详情 (feed detail): opened by CustomWEBActivity from an advert/route link with the feed id in the extras. */
public class DynamicDetailActivity extends TSActivity<DynamicDetailPresenter, DynamicDetailFragment> {

    public static void startDynamicDetail(Context context, Long feedId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        // The fragment reads this key with getLong, so renaming it here alone would leave the
        // fragment reading 0.
        intent.putExtra("feed_id", feedId);
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        return DynamicDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // Built from the app-wide component, a share module bound to this activity, and a detail
        // module given mContanierFragment.
        DynamicDetailComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .shareModule(new ShareModule(this))
                .dynamicDetailModule(new DynamicDetailModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
