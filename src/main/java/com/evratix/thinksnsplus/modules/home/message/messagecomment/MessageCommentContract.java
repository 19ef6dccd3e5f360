/*
 * Pairs the comment-log view and presenter. The presenter fetches a page by lastId and type, and
 * the view shows it, appending when isLoadMore is true.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CommentTypeInfo;

import java.util.List;

public interface MessageCommentContract {
    interface View extends IBaseView<Presenter> {
        void showCommentLog(List<CommentTypeInfo.ListDTO> list, boolean isLoadMore);
    }

    interface Presenter extends IBasePresenter {
        void requestCommentLog(int lastId, int type);
    }
}
