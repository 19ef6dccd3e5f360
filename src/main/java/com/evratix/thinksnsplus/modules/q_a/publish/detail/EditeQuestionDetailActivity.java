package com.evratix.thinksnsplus.modules.q_a.publish.detail;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/** Asks a question: its subject and text, published to the Q&A list, then shown on its detail page. */
public class EditeQuestionDetailActivity extends TSActivity<EditeQuestionDetailPresenter, EditeQuestionDetailFragment> {

    @Override
    protected Fragment getFragment() {
        return EditeQuestionDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerEditeQuestionDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .editeQuestionDetailModule(new EditeQuestionDetailModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
