/*
 * Presenter for the create-topic screen: it sends a topic's name and description to the QA
 * repository and turns the outcome into snack-bar messages on the view. The repository field is
 * set by field injection after the constructor has run, so createTopic must only be called once
 * injection is finished.
 */
package app.createtopic.di;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.modules.q_a.publish.create_topic.CreateTopicContract;
import com.fenrerix.video.R;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;
import app.di.factory.BaseQaRepository;

import javax.inject.Inject;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class CreateTopicPresenter extends BasePresenter2<CreateTopicContract.View> implements CreateTopicContract.Presenter {

    @Inject
    public BaseQaRepository qaRepository;

    @Inject
    public CreateTopicPresenter(CreateTopicContract.View rootView) {
        super(rootView);
    }

    @Override
    public void createTopic(String name, String desc) {
        // The loading message appears when the subscription starts, before any result arrives;
        // name and desc are passed through without checks.
        qaRepository.createTopic(name, desc).doOnSubscribe((Consumer<Disposable>) disposable -> {
            mRootView.showSnackLoadingMessage(mContext.getString(R.string.apply_doing));
        }).subscribe(new BaseSubscriber<BaseJsonV2>() {
            @Override
            public void onSuccess(BaseJsonV2 data) {
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.apply_for_success_no_audit));
            }

            @Override
            public void onException(Throwable throwable) {
                // Exceptions and coded failures both end with the same failure message, shown
                // after the base subscriber's own handling has run.
                super.onException(throwable);
                mRootView.showSnackErrorMessage(mContext.getString(R.string.apply_for_failed));
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                mRootView.showSnackErrorMessage(mContext.getString(R.string.apply_for_failed));
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                // After the base subscriber has seen it, the disposable is handed to addSubscrebe
                // from the base presenter.
                addSubscrebe(d);
            }
        });
    }
}
