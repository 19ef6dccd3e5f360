/*
 * Sends the pin request through SettingsRepository. On success the view is told and closes, and
 * the response body is ignored. A failure shows the server's message. The subscription is
 * registered with the presenter so it is disposed with its others.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.repository.SettingsRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

/** Pins a resource on top through SettingsRepository. */
public class StickTopPresenter extends BasePresenter2<StickTopContract.View> implements StickTopContract.Presenter {
    public UserRepository2 firstRepository;
    public SettingsRepository secondRepository;
    public CommentDataSource2 thirdRepository;

    public StickTopPresenter(StickTopContract.View rootView) {
        super(rootView);
    }

    @Override
    public void stickTop(String type, Long id, long amount, int day) {
        // The four arguments are passed through unchanged, so the amount is per day and day is the
        // count chosen in the fragment.
        secondRepository.stickTop(type, id, amount, day).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is registered so the request is disposed together with the
                // presenter's other subscriptions.
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(Object data) {
                // Any response counts as success, and its content is not read.
                mRootView.topSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                // Only the server's message is shown, and the view stays open.
                mRootView.showSnackErrorMessage(message);
            }
        });
    }
}
