/*
 * Loads info categories for the add-info screens. getInfoType fetches an InfoTypeBean from
 * BaseInfoRepository, flags the user's own categories, saves the bean through InfoTypeBeanGreenDao
 * and pushes those categories to the view. getInfoTypeBean reads the stored categories straight
 * from the DAO without any network call. Both injected fields are assigned after construction by
 * AddInfoPresenterMembersInjector, so neither method can run before that injection.
 */
package app.addinfo.di;

import com.evratix.thinksnsplus.data.beans.InfoTypeBean;
import com.evratix.thinksnsplus.data.beans.InfoTypeCatesBean;
import com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoContract;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.dao.InfoTypeBeanGreenDao;
import app.di.factory.BaseInfoRepository;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class AddInfoPresenter extends BasePresenter2<AddInfoContract.View> implements
        AddInfoContract.Presenter {
    @Inject
    public BaseInfoRepository baseInfoRepository;
    @Inject
    public InfoTypeBeanGreenDao infoTypeBeanGreenDao;

    @Inject
    public AddInfoPresenter(AddInfoContract.View rootView) {
        super(rootView);
    }

    /**
     * Flags are set before updateSingleData so that the saved my_cates carry isMyCate true. The
     * view then receives the same list objects that were just stored.
     */
    private void handleInfoType(InfoTypeBean infoTypeBeanBaseJson) throws Throwable {
        for (InfoTypeCatesBean infoTypeBean : infoTypeBeanBaseJson.getMy_cates()) {
            infoTypeBean.setIsMyCate(true);
        }
        infoTypeBeanGreenDao.updateSingleData(infoTypeBeanBaseJson);
        mRootView.setInfoType(infoTypeBeanBaseJson.getMy_cates());
    }

    @Override
    public void getInfoType() {

        // The Disposable returned by subscribe goes to addSubscrebe from the base presenter, and
        // the result handling is delegated to handleInfoType.
        addSubscrebe(baseInfoRepository.getInfoType().subscribe(new Consumer<InfoTypeBean>() {
            @Override
            public void accept(InfoTypeBean infoTypeBeanBaseJson) throws Throwable {
                handleInfoType(infoTypeBeanBaseJson);
            }
        }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // errors are ignored
                    }
                }));
    }

    @Override
    public List<InfoTypeCatesBean> getInfoTypeBean() {
        return infoTypeBeanGreenDao.getInfoTypeCates();
    }
}
