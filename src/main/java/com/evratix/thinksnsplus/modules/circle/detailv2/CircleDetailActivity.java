/*
 * Hosts the circle page: the intent carries the circle id, the whole extras bundle becomes the
 * fragment's arguments, and the presenter is injected from a component built around that fragment.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppApplication;

import app.circle.detail.CircleDetailPresenter;
import app.circle.detail.DaggerCircleDetailComponent;

/** 圈子详情 (circle detail): opened by CustomWEBActivity from an advert/route link with the circle id in the extras. */
public class CircleDetailActivity extends TSActivity<CircleDetailPresenter, CircleDetailFragment> {

    /**
     * The id is stored under "circle_id", the key CircleDetailBaseFragment.initData reads back
     * with getLong.
     */
    public static void startCircleDetail(Context context, Long circleId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("circle_id", circleId);
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        // Passing the extras unchanged means every key set in startCircleDetail reaches the
        // fragment.
        return CircleDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The component combines the app graph, a ShareModule bound to this activity, and
        // CircleDetailModule with mContanierFragment as the view the presenter receives.
        DaggerCircleDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .shareModule(new ShareModule(this))
                .circleDetailPresenterModule(new CircleDetailModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
