/*
 * Hosts a circle post page: the intent carries the circle id, post id and a look-comment flag, the
 * extras become the fragment's arguments, and the presenter comes from a component built around
 * that fragment.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.post;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppApplication;

import circle.postdetail.di.CirclePostDetailPresenter;
import circle.postdetail.di.CirclePostDetailPresenterModule;
import circle.postdetail.di.DaggerCirclePostDetailComponent;

/** 帖子详情 (circle post detail): opened by CustomWEBActivity from an advert/route link with the circle and post ids in the extras. */
public class CirclePostDetailActivity extends TSActivity<CirclePostDetailPresenter, CirclePostDetailFragment> {

    /**
     * The keys "circle_id", "post_id" and "look_comment" are the extras that getFragment passes to
     * the fragment as its arguments.
     */
    public static void startCirclePostDetail(Context context, Long circleId, Long postId, boolean lookComment) {
        Intent intent = new Intent(context, CirclePostDetailActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("post_id", postId);
        intent.putExtra("look_comment", lookComment);
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        // The extras bundle is passed unchanged, so all three keys reach the fragment.
        return CirclePostDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The component combines the app graph, a ShareModule bound to this activity, and
        // CirclePostDetailPresenterModule with mContanierFragment as the view.
        DaggerCirclePostDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .shareModule(new ShareModule(this))
                .circlePostDetailPresenterModule(new CirclePostDetailPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
