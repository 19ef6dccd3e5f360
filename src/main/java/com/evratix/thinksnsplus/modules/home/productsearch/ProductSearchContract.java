package com.evratix.thinksnsplus.modules.home.productsearch;

import com.renvenix.data.beans.AdBean;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

public interface ProductSearchContract {

    interface View extends IBaseView<Presenter> {
        void showSearchHistory();

        /**
         * softResult is the main item list, and null means nothing matched. mainSoftResult and
         * deviceResult feed the extra sections of the mixed result list.
         */
        void showSearchContent(List<CarIcon> softResult, List<CarIcon> mainSoftResult, List<AdBean.Product> deviceResult);

        void showSearchEmpty();
    }

    interface Presenter extends IBaseTouristPresenter {
        void getDeviceList();

        void search(String searchKey);

        List<String> loadSearchHistory();

        List<String> getSearchHistory();

        void clearSearchHistory();

        boolean isJustSoft();
    }
}
