package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter;

/**
 * 动态详情 (feed detail): opened by CustomWEBActivity from an advert/route link with the id(s) in the extras.
 * Its page (DynamicDetailFragment, presenter and component) is not in the tree, so the screen holds no page yet.
 */
public class DynamicDetailActivity extends TSActivity<BasePresenter, Fragment> {

    public static void a0(Context context, Long feedId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("feed_id", feedId);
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
