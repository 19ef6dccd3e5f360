/*
 * Sends a new post through coverRepository and reports the result to the view: success calls
 * sendDynamicSuccess, and failure shows the server message. A forwarded item contributes its type
 * and id, and both are null when there is none. The three repository fields are public and the
 * constructor does not set them, so coverRepository must be assigned before sendDynamic runs.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

/** Posts the user's feed, with the feed it forwards, through CoverRepository. */
public class SendDynamicPresenter extends BasePresenter2<SendDynamicContract.View> implements SendDynamicContract.Presenter {
    public CoverRepository coverRepository;
    public LocalDataSource localDataSource;
    public LocalDownloadFactory localDownloadFactory;

    public SendDynamicPresenter(SendDynamicContract.View rootView) {
        super(rootView);
    }

    @Override
    public void sendDynamic(String title, String content, Letter forward, Long topicId) {
        // Each argument checks forward on its own, so a post without a forwarded item sends null
        // for both the type and the id.
        coverRepository.sendDynamic(title, content, forward == null ? null : forward.getType(), forward == null ? null : forward.getId(), topicId)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscrebe(d);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        mRootView.sendDynamicSuccess();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The error code is dropped, and only the message reaches the view.
                        mRootView.showSnackErrorMessage(message);
                    }
                });
    }
}
