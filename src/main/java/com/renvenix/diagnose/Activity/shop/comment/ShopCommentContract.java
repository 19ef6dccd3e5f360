/*
 * Pairs the comment list view and presenter. The view adds onRequestFinished to the list
 * callbacks. The presenter adds requestComments, which takes a server soft id, a load-more flag
 * and a paging maxId.
 */
package com.renvenix.diagnose.activity.shop.comment;

import com.renvenix.data.beans.SoftComment;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;

public interface ShopCommentContract {

    interface CommentView extends ITSListView<SoftComment.Comment,CommentPresenter>{
        void onRequestFinished();
    }

    interface CommentPresenter extends ITSListPresenter<SoftComment.Comment>{
        void requestComments(String serverSoftId, boolean isLoadMore, Long maxId);
    }

}
