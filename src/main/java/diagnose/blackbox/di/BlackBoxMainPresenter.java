/*
 * Sends an order check through the injected dynamic repository and reports the outcome to the
 * view. The constructor only takes the view, and dynamicRepository is set afterwards by
 * BlackBoxMainPresenter_MembersInjector, so checkOrder must not run before injection finishes.
 * Whichever outcome callback fires ends in exactly one showOrderResult call.
 */
package diagnose.blackbox.di;

import android.util.Log;

import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;

import javax.inject.Inject;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

public class BlackBoxMainPresenter extends BasePresenter2<BlackBoxMainContract.View2>
        implements BlackBoxMainContract.Presenter {

    /**
     * Public so BlackBoxMainPresenter_MembersInjector can assign it directly; it stays null until
     * that injector runs.
     */
    @Inject
    public BaseDynamicRepository dynamicRepository;

    @Inject
    public BlackBoxMainPresenter(BlackBoxMainContract.View2 rootView) {
        super(rootView);
    }

    @Override
    public void checkOrder(String vin, String device_sn, String car_brand, String car_year, String car_model) {
        // A fixed "2" goes first, ahead of the five caller arguments in their given order.
        dynamicRepository.checkOrder("2",vin, device_sn, car_brand, car_year, car_model).subscribe(new BaseSubscriber<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse data) {
                Log.e("devlog", "data=" + data.toString());
                mRootView.showOrderResult(data);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                Log.e("devlog", "throwable=" + throwable.getMessage());
                // An exception gives the view null, so showOrderResult has to accept a null
                // response.
                mRootView.showOrderResult(null);
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                Log.e("devlog", "message=" + message + " ,code=" + code);
                // A failure is wrapped in a fresh response that carries only the message; the code
                // is only logged.
                MessageResponse errorResult = new MessageResponse();
                errorResult.setMessage(message);
                mRootView.showOrderResult(errorResult);
            }
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                // The disposable is handed to addSubscrebe as soon as the subscription starts.
                addSubscrebe(d);
            }

        });
    }

}
