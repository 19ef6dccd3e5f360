package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.share.Share;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;

public interface DynamicContract {
    interface View<P extends Presenter> extends ITSListView<DynamicDetailBeanV2, P> {
        void showDeleteTipPopupWindow(DynamicDetailBeanV2 dynamicBean);

        void showBottomView(boolean isShow);

        boolean backPressed();

        void closeInputView();

        void hiddenChanged(boolean isVisibleToUser);

        /** The list type asked from the server: new, hot, follow, empty or report. */
        String getDynamicType();

        /** The user whose feeds the list shows (a personal page), or null for everyone's feeds of the list type. */
        default Long getDynamicUserId() {
            return null;
        }

        void showLoginPop();
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBeanV2> {
        void deleteDynamic(DynamicDetailBeanV2 dynamicBean);

        /** An entry of the feed's menu was picked. */
        void onMenuClicked(DynamicDetailBeanV2 dynamicBean, Share share);
    }
}
