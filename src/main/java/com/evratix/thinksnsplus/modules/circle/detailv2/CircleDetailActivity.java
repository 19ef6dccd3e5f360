package com.evratix.thinksnsplus.modules.circle.detailv2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter;

/**
 * 圈子详情 (circle detail): opened by CustomWEBActivity from an advert/route link with the id(s) in the extras.
 * Its page (CircleDetailFragment, CircleDetailPresenter) is not in the tree, and its one component (app/circle/detail) wires
 * BaseCircleRepository from another store graph than the built one, so the screen holds no page yet.
 */
public class CircleDetailActivity extends TSActivity<BasePresenter, Fragment> {

    public static void a0(Context context, Long circleId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("circle_id", circleId);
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
