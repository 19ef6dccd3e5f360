package com.evratix.thinksnsplus.modules.circle.detailv2.post;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter;

/**
 * 帖子详情 (circle post detail): opened by CustomWEBActivity from an advert/route link with the id(s) in the extras.
 * Its page (CirclePostDetailFragment, CirclePostDetailPresenter) is not in the tree, and its one component (circle/postdetail/di)
 * wires BaseCircleRepository from another store graph than the built one, so the screen holds no page yet.
 */
public class CirclePostDetailActivity extends TSActivity<BasePresenter, Fragment> {

    public static void b0(Context context, Long circleId, Long postId, boolean lookComment) {
        Intent intent = new Intent(context, CirclePostDetailActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("post_id", postId);
        intent.putExtra("look_comment", lookComment);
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
