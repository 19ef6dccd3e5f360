/*
 * Shows each question's subject in a list row and opens the question detail screen on tap. convert
 * passes every row to bindItem, which fills the text through bindContent and then attaches a
 * throttled click that sends that row's bean to QuestionDetailActivity.
 */
package com.evratix.thinksnsplus.modules.q_a.search.list.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jakewharton.rxbinding.view.RxView;
import com.zenmeno.core.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;
import com.evratix.thinksnsplus.modules.q_a.detail.question.QuestionDetailActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 问题列表adapter
 */
public class QAListAdapter extends CommonAdapter<QAListInfoBean> {


    @Override
    protected void convert(ViewHolder holder, QAListInfoBean qaListInfoBean, int position) {
        bindItem(holder, qaListInfoBean, position);
    }

    public QAListAdapter(Context context, int layoutId, List<QAListInfoBean> datas) {
        super(context, layoutId, datas);
    }

    protected void bindItem(ViewHolder holder, final QAListInfoBean bean, int position) {
        bindContent(holder, bean, position);
        // throttleFirst keeps the first tap in each one-second window. Taps at 0.0 s, 0.4 s and
        // 1.2 s open the screen twice, at 0.0 s and at 1.2 s.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                    Bundle data = new Bundle();
                    // The bean goes inside a Bundle that is stored under the same key, so the
                    // receiving screen must read that Bundle extra before it calls
                    // getSerializable.
                    data.putSerializable("bundle_question_bean", bean);
                    intent.putExtra("bundle_question_bean", data);
                    mContext.startActivity(intent);
                });
    }

    private void bindContent(ViewHolder holder, final QAListInfoBean bean, int position) {
        holder.setText(R.id.tv_content, bean.getSubject());
    }

}
