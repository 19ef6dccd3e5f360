/*
 * List view and presenter over RankIndexBean items; the view additionally supplies a category
 * string through getCategory.
 */
package com.evratix.thinksnsplus.modules.rank.main.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.RankIndexBean;

public interface RankListContract {
    interface View extends ITSListView<RankIndexBean, Presenter> {
        String getCategory();
    }

    interface Presenter extends ITSListPresenter<RankIndexBean> {
    }
}
