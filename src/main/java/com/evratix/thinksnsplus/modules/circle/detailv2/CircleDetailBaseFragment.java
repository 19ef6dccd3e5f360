/*
 * Shows a circle page: initData asks the presenter for the circle named by the "circle_id"
 * argument, and the presenter answers through setCircleInfo and setPosts. The fragment writes the
 * name into tv_circle_title and the joined post titles into tv_content.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2;

import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.data.beans.CircleInfo;
import com.evratix.thinksnsplus.data.beans.CirclePostListBean;
import com.us.evtavo.R;

import java.util.List;

import app.circle.detail.CircleDetailPresenter;

/** A circle's page: its posts (titles, one per line) under the circle's header. */
public class CircleDetailBaseFragment extends TSFragment<CircleDetailContract.Presenter> implements CircleDetailContract.View {
    public CircleDetailPresenter presenter;

    /** Whether the page lists the user's own posts of the circle (MineCircleDetailFragment). */
    public boolean isFromMine() {
        // The base page always answers false.
        return false;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_circle_detail;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initData() {
        // Arguments must hold "circle_id"; Bundle.getLong returns 0 when the key is missing.
        mPresenter.requestCircleDetail(getArguments().getLong("circle_id"));
    }

    @Override
    public void setCircleInfo(CircleInfo circle) {
        ((TextView) mRootView.findViewById(R.id.tv_circle_title)).setText(circle.getName());
    }

    @Override
    public void setPosts(List<CirclePostListBean> posts) {
        // A newline goes in before each title except the first, so titles "A", "B", "C" give
        // "A\nB\nC" and an empty list gives empty text.
        StringBuilder text = new StringBuilder();
        for (CirclePostListBean post : posts) {
            text.append(text.length() == 0 ? "" : "\n").append(post.getTitle());
        }
        ((TextView) mRootView.findViewById(R.id.tv_content)).setText(text);
    }
}
