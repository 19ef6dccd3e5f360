/*
 * Fetches one article for the detail view. requestInfoDetail subscribes to the repository's detail
 * call and hands the subscription to the base presenter before any result arrives. It then
 * forwards a success to setInfoDetail, or a failure message to the view's snackbar. The article is
 * not kept here; each call fetches it again.
 */
package com.evratix.thinksnsplus.modules.information.infodetails;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.InfoListDataBean;
import com.evratix.thinksnsplus.data.source.local.BusinessDataSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.ShareInfoSource;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.PermissionRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

/** One news article, read from the info repository for the detail page. */
public class InfoDetailsPresenter extends BasePresenter2<InfoDetailsConstract.View> implements InfoDetailsConstract.Presenter {
    /**
     * Set by injection after construction; only chatRepository is read by the detail request.
     */
    SharePolicy sharePolicy;
    BusinessDataSource businessDataSource;
    UserRepository2 userRepository2;
    ShareInfoSource shareInfoSource;
    ConfigLocalSource configLocalSource;
    ChatRepository chatRepository;
    PermissionRepository permissionRepository;

    public InfoDetailsPresenter(InfoDetailsConstract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestInfoDetail(Long newsId) {
        // No scheduler is chosen here, so the callbacks run on whatever thread getInfoDetail's
        // stream delivers on.
        chatRepository.getInfoDetail(newsId).subscribe(new BaseSubscriber<InfoListDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the Disposable to the base presenter as soon as the subscription starts.
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(InfoListDataBean data) {
                mRootView.setInfoDetail(data);
            }

            @Override
            public void onFailure(String message, int code) {
                // On failure the view keeps whatever it showed before; only the message is shown.
                mRootView.showSnackErrorMessage(message);
            }
        });
    }
}
