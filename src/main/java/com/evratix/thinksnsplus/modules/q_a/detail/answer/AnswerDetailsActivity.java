package com.evratix.thinksnsplus.modules.q_a.detail.answer;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter;

/**
 * 回答详情 (answer detail): opened by CustomWEBActivity from an advert/route link with the id(s) in the extras.
 * Its page (AnswerDetailsFragment, presenter and component) is not in the tree, so the screen holds no page yet.
 */
public class AnswerDetailsActivity extends TSActivity<BasePresenter, Fragment> {

    public static void b0(Context context, Long answerId) {
        Intent intent = new Intent(context, AnswerDetailsActivity.class);
        intent.putExtra("answer_id", answerId);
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
