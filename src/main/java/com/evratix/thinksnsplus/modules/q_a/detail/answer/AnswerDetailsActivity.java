/*
 * Hosts the answer detail fragment. The launch intent's extras become the fragment's arguments,
 * and a Dagger component built on the app component fills the activity.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppApplication;

/** 回答详情 (answer detail): opened by CustomWEBActivity from an advert/route link with the answer id in the extras. */
public class AnswerDetailsActivity extends TSActivity<AnswerDetailsPresenter, AnswerDetailsFragment> {

    public static void startAnswerDetails(Context context, Long answerId) {
        Intent intent = new Intent(context, AnswerDetailsActivity.class);
        // The fragment reads this same "answer_id" key in initData, so the two must change
        // together.
        intent.putExtra("answer_id", answerId);
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        return AnswerDetailsFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // ShareModule gets this activity. AnswerDetailsModule gets the container fragment as the
        // view binding for the presenter.
        DaggerAnswerDetailsComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .shareModule(new ShareModule(this))
                .answerDetailsModule(new AnswerDetailsModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
