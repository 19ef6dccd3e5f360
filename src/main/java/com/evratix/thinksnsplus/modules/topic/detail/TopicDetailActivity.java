/*
 * Shows a topic's detail screen. It builds a TopicDetailFragment from the intent extras and
 * injects the presenter through DaggerTopicDetailComponent, passing the container fragment to
 * TopicDetailModule. Back presses and activity results are forwarded to the fragment, and static
 * starters put the topic ids in the extras.
 */
package com.evratix.thinksnsplus.modules.topic.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import cn.jzvd.JZVideoPlayer;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * @Describe 话题详情 activity
 */
public class TopicDetailActivity extends TSActivity<TopicDetailPresenter, TopicDetailFragment> {

    @Override
    protected Fragment getFragment() {
        return getTopicDetailFragment();
    }

    protected TopicDetailFragment getTopicDetailFragment() {
        return TopicDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void onBackPressed() {

        // The fragment gets the first chance to consume the press, then the video player; the
        // fragment's own onBackPressed runs only if neither consumes it.
        if (mContanierFragment != null && mContanierFragment.backPressed()) {
            return;
        }
        if (JZVideoPlayer.backPress()) {
            return;
        }
        mContanierFragment.onBackPressed();
    }

    @Override
    protected void componentInject() {
        DaggerTopicDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .shareModule(new ShareModule(this))
                .topicDetailModule(new TopicDetailModule(mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * Only topic_to is set; a null topicTo throws NullPointerException when it is unboxed for
     * putLong.
     */
    public static void startTopicDetail(Context context, Long topicTo) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("topic_to", topicTo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Adds topic_from alongside topic_to; both must be non-null for the same reason.
     */
    public static void startTopicDetailRange(Context context, Long topicFrom, Long topicTo) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("topic_from", topicFrom);
        bundle.putLong("topic_to", topicTo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 获取分享过程中回调结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share policy sees the result before the fragment does.
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this);
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }
}
