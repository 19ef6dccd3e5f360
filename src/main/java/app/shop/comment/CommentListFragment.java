/*
 * Shows the comments of one software package as a paged list built on TSListFragment. onCreate
 * wires the fragment into a new CommentListComponent, whose module wraps the fragment as its view.
 * requestNetData asks mPresenter for comments, using the package id from the arguments and passing
 * maxId and the load-more flag through.
 */
package app.shop.comment;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.data.beans.SoftComment;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.recycleviewdecoration.CommItemDecoration;
import com.evratix.thinksnsplus.base.AppApplication;
import com.fenrerix.video.R;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CommentListFragment extends TSListFragment<SoftCommentContract.Presenter, SoftComment.Comment> implements SoftCommentContract.View2 {

    @Inject
    public SoftCommentListPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component is built on every onCreate, after super.onCreate, so a recreated
        // fragment gets a fresh presenter chain.
        CommentListComponent.newBuilder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setCommentListModule(new SoftCommentModule(this))
                .build().inject(this);
    }

    /**
     * The bundle should carry "comment_soft_package_id"; without it, requestNetData never starts a
     * load.
     */
    public static CommentListFragment newInstance(Bundle bundle) {
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return new SoftCommentAdapter(getActivity(), mListDatas);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The spacing from getItemDecorationSpacing is in dp and is converted to pixels for the
        // divider.
        return CommItemDecoration.createVertical(getActivity(), getColor(R.color.general_for_line_light), ConvertUtils.dp2px(getContext(), getItemDecorationSpacing()));
    }

    @Override
    public void loadAllError() {
        showLoadViewLoadError();
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<SoftComment.Comment> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
    }


    @Override
    public String setCenterTitle() {
        return getString(R.string.shop_comment_title);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Returns without a request, and without an error view, when mPresenter is null or no id
        // was given.
        if (mPresenter != null) {
            String id = null;
            if (getArguments() != null) {
                id = getArguments().getString("comment_soft_package_id");
            }
            Log.d("wy", id + " ");
            if (id != null) {
                mPresenter.loadComments(id, isLoadMore, maxId);
            }
        }
    }

    @Override
    public boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }
}
