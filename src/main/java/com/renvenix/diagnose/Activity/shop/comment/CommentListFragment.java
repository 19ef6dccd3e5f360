/*
 * Shows a paged list of comments for one software package, identified by the
 * "comment_soft_package_id" string in the fragment arguments. onCreate builds a
 * DaggerCommentComponent with this fragment as the view and injects the presenter field. Load
 * requests go to mPresenter with the package id, and rows are drawn by ShopCommentAdapter over
 * mListDatas.
 */
package com.renvenix.diagnose.activity.shop.comment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;

import com.renvenix.data.beans.SoftComment;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.recycleviewdecoration.CommItemDecoration;
import com.evratix.thinksnsplus.base.AppApplication;
import com.fenrerix.video.R;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CommentListFragment extends TSListFragment<ShopCommentContract.CommentPresenter, SoftComment.Comment> implements ShopCommentContract.CommentView {

    /**
     * The bundle should hold "comment_soft_package_id"; without it the fragment still opens but
     * requestNetData never asks the presenter for comments.
     */
    public static CommentListFragment newInstance(Bundle bundle) {
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.shop_comment_title);
    }

    @Inject
    ShopCommentPresenter presenter;

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the fragment exists before injection; the Builder's
        // builder() throws IllegalStateException if either the module or the AppComponent was not
        // set.
        DaggerCommentComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new ShopCommentModule(this))
                .builder()
                .inject(this);
    }

    @Override
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        if (mPresenter != null) {
            // With no arguments, or no value under the key, s is null and the request is skipped
            // without any error shown.
            String s = getArguments() != null ? getArguments().getString("comment_soft_package_id") : null;
            Log.d("wy", s + " ");
            // maxId and isLoadMore are passed through unchanged, so the presenter decides between
            // a first page and a further page.
            if (s != null) mPresenter.requestComments(s, isLoadMore, maxId);
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // The spacing from getItemDecorationSpacing is in dp and is converted to pixels for the
        // divider.
        return CommItemDecoration.createVertical(getActivity(), getColor(R.color.general_for_line_light),
                ConvertUtils.dp2px(getContext(), getItemDecorationSpacing()));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new ShopCommentAdapter(getActivity(), mListDatas);
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<SoftComment.Comment> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
    }

    @Override
    public void onRequestFinished() {
        showLoadViewLoadError();
    }
}
