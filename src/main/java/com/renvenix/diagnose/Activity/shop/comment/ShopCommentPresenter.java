/*
 * Loads a shop item's comments from the server and passes them to the list view. requestComments
 * asks the data API for one page of TSListFragment.DEFAULT_PAGE_SIZE comments after maxId.
 * schedulerTransformer runs the request on an IO thread and delivers results on the main thread,
 * and the outcome is reported to mRootView. softDataManager is set by field injection after
 * construction, so it is still null inside the constructor.
 */
package com.renvenix.diagnose.activity.shop.comment;

import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.SoftComment;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCommentPresenter extends BasePresenter2<ShopCommentContract.CommentView>
        implements ShopCommentContract.CommentPresenter {
    @Inject
    RemoteRepository softDataManager;

    @Inject
    public ShopCommentPresenter(ShopCommentContract.CommentView rootView) {
        super(rootView);
    }

    /**
     * There is no local cache, so the view always receives a null cache result along with the
     * given load-more flag.
     */
    @Override
    public void requestCacheData(Long maxId, final boolean isLoadMore) {
        ((ShopCommentContract.CommentView) this.mRootView).onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestComments(String serverSoftId, boolean isLoadMore, Long maxId) {
        addSubscrebe(softDataManager.getDataApi().getPointCommentList(serverSoftId, TSListFragment.DEFAULT_PAGE_SIZE.intValue(), maxId).compose(this.schedulerTransformer).subscribe(new ResponseSubscriber<BaseResult<SoftComment>>() {
            @Override
            protected void onSuccess(BaseResult<SoftComment> result) {
                // If the result or its data is null, the call ends without any view callback.
                if (result != null && result.getData() != null) {
                    List<SoftComment.Comment> commentList = result.getData().getList();
                    for (int i=0; i<commentList.size(); i++) {
                        // Copies each comment's id into its maxId; for example, id 42 gives maxId
                        // 42. This is the same kind of value that requestComments sends as its
                        // paging maxId.
                        commentList.get(i).setMaxId((long) commentList.get(i).getId());
                    }
                    ((ShopCommentContract.CommentView) ShopCommentPresenter.this.mRootView).onNetResponseSuccess(commentList, isLoadMore);
                }
            }

            @Override
            protected void onFailure(String message, int code) {
                // On an API failure or a thrown error, the view first gets onResponseError with
                // null and then onRequestFinished.
                super.onFailure(message, code);
                ((ShopCommentContract.CommentView) ShopCommentPresenter.this.mRootView).onResponseError(null, isLoadMore);
                ((ShopCommentContract.CommentView) ShopCommentPresenter.this.mRootView).onRequestFinished();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ((ShopCommentContract.CommentView) ShopCommentPresenter.this.mRootView).onResponseError(null, isLoadMore);
                ((ShopCommentContract.CommentView) ShopCommentPresenter.this.mRootView).onRequestFinished();
            }
        }));
    }

    /**
     * Nothing is stored, and the method always returns false.
     */
    @Override
    public boolean insertOrUpdateData(@NotNull List<SoftComment.Comment> data, boolean isLoadMore) {
        return false;
    }

    /**
     * Does nothing. Network loading here needs a soft id, and only requestComments takes one.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Nothing to do
    }

    /**
     * Subscribes and unsubscribes on Schedulers.io() and delivers on the Android main thread, so
     * the view callbacks above run on the UI thread.
     */
    protected final Observable.Transformer schedulerTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            return ((Observable) observable).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };
}
