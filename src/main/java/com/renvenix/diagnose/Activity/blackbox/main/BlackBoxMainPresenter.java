/*
 * Runs the black-box order check for the view. checkOrder calls the injected repository with a
 * fixed first argument "2" followed by the caller's five values, then hands the subscription to
 * the base presenter. Each of the three subscriber outcomes reports back through
 * onCheckOrderResult in a different form. Success passes the server response, failure wraps the
 * error message in a new response, and an exception passes null, so the view has to handle all
 * three.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import android.util.Log;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Inject;

public class BlackBoxMainPresenter extends BasePresenter2<BlackBoxMainContract.BlackBoxMainContractView> implements BlackBoxMainContract.BlackBoxMainContractPresenter   {

    @Inject
    BaseDynamicRepository dynamicRepository;

    @Inject
    public BlackBoxMainPresenter(BlackBoxMainContract.BlackBoxMainContractView rootView) {
        super(rootView);
    }

    /**
     * 校验是否购买
     * @param vin
     * @param serial
     * @param softVersion
     * @param apkVersion
     * @param countryCode
     */
    @Override
    public void checkOrder(String vin, String serial, String softVersion, String apkVersion, String countryCode) {
            // The repository is a field filled by injection after the constructor runs, so
            // checkOrder depends on that injection having already happened. The subscription goes
            // to addSubscrebe from BasePresenter2.
            addSubscrebe(dynamicRepository.checkOrder("2",vin,serial,softVersion,apkVersion,countryCode).subscribe(new ResponseSubscriber<MessageResponse>() {
                @Override
                protected void onSuccess(MessageResponse data) {
                    Log.e("devuser", "data=" + data.toString());
                    mRootView.onCheckOrderResult(data);
                }

                @Override
                protected void onFailure(String message, int code) {
                    super.onFailure(message, code);
                    Log.e("devuser", "message=" + message + " ,code=" + code);
                    // On failure only the message is carried over. The code is logged and then
                    // dropped, so the other fields of the response sent to the view are whatever a
                    // new MessageResponse holds.
                    MessageResponse messageResponse=new MessageResponse();
                    messageResponse.setMessage(message);
                    mRootView.onCheckOrderResult(messageResponse);

                }

                @Override
                protected void onException(Throwable throwable) {
                    super.onException(throwable);
                    Log.e("devuser", "throwable=" + throwable.getMessage());
                    // Null marks an exception, which is different from a failure response, so
                    // onCheckOrderResult must check for null before it reads the message.
                    mRootView.onCheckOrderResult(null);
                }
            }));

    }
}
