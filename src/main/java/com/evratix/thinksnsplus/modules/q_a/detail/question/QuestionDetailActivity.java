package com.evratix.thinksnsplus.modules.q_a.detail.question;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter;

/**
 * 问题详情 (question detail): opened by CustomWEBActivity from an advert/route link with the id(s) in the extras.
 * Its page (QuestionDetailFragment, presenter and component) is not in the tree, so the screen holds no page yet.
 */
public class QuestionDetailActivity extends TSActivity<BasePresenter, Fragment> {

    public static void b0(Context context, Long questionId) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("question_id", questionId);
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        return null;
    }

    @Override
    protected void componentInject() {
    }
}
