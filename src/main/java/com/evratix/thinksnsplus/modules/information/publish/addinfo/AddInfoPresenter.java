/*
 * Supplies the AddInfo screens with information categories, read from a local cache or fetched
 * from the repository. getInfoType subscribes to the repository call and marks each returned
 * own-category bean as mine. It then saves the whole result in the cache and hands the own
 * categories to the view. getInfoTypeBean reads whatever the cache holds, without any request.
 */
package com.evratix.thinksnsplus.modules.information.publish.addinfo;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.InfoTypeCatesBean;
import com.evratix.thinksnsplus.data.source.local.InfoTypeCache;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;

import java.util.List;

import javax.inject.Inject;

public class AddInfoPresenter extends BasePresenter2<AddInfoContract.View>
        implements AddInfoContract.Presenter {

    @Inject
    ChatRepository infoRepository;
    @Inject
    InfoTypeCache infoTypeCache;

    @Inject
    public AddInfoPresenter(AddInfoContract.View rootView) {
        super(rootView);
    }

    @Override
    public List<InfoTypeCatesBean> getInfoTypeBean() {
        return infoTypeCache.getInfoTypeCates();
    }

    @Override
    public void getInfoType() {
        addSubscrebe(infoRepository.getInfoType()
                .subscribe(data -> {
                    List<InfoTypeCatesBean> data1 = data.getMy_cates();
                    for (InfoTypeCatesBean bean : data1) {
                        // The flags are set before the save, so the saved data already carries the
                        // own-category mark when it is later read through getInfoTypeBean.
                        bean.setIsMyCate(true);
                    }
                    infoTypeCache.saveInfoType(data);
                    mRootView.setInfoType(data.getMy_cates());
                }, throwable -> {
                    // errors are ignored
                }));
    }
}
