/*
 * Sends the remote start screen's four server requests through the dynamic repository and reports
 * each outcome to the view. Each request subscribes a BaseSubscriber whose success, exception and
 * failure callbacks all call the same view method: with the data on success, with null or -1 on an
 * exception, and with the message on a failure. Each callback calls super before reporting, and
 * each subscription's Disposable is registered with the base presenter through addSubscrebe. The
 * repository field is set by the members injector after the constructor, so no request may be made
 * before injection finishes.
 */
package app.remotestart.di;

import android.util.Log;

import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.data.beans.RemoteCode;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.fenrerix.video.R;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;

import javax.inject.Inject;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class RemoteStartPresenter extends BasePresenter2<RemoteStartContract.View2> implements RemoteStartContract.Presenter {

  /**
   * Set by RemoteStartPresenter_MembersInjector after construction, so it is still null inside the
   * constructor.
   */
  @Inject
  public BaseDynamicRepository dynamicRepository;


  @Inject
  public RemoteStartPresenter(RemoteStartContract.View2 rootView) {
    super(rootView);
  }

  @Override
  public void checkOrder(String vin, String deviceSn, String carBrand, String carYear, String carModel) {
    // A fixed "1" is sent as the first argument; the other five follow in this method's parameter
    // order.
    dynamicRepository.checkOrder("1",vin,deviceSn,carBrand,carYear,carModel)
            .subscribe(new BaseSubscriber<MessageResponse>() {
              @Override
              public void onSuccess(MessageResponse data) {
                Log.e("devuser","data="+data.toString());
                mRootView.showCheckOrderResult(data);
              }

              @Override
              public void onException(Throwable throwable) {
                // Calling super first lets the base subscriber handle the exception before the
                // view is told; null tells the view that no response arrived.
                super.onException(throwable);
                Log.e("devuser","throwable="+throwable.getMessage());
                mRootView.showCheckOrderResult(null);
              }

              @Override
              public void onFailure(String message, int code) {
                super.onFailure(message, code);
                Log.e("devuser","message="+message + " ,code="+code);
                // A failure is reported as a new MessageResponse that carries only the message, so
                // the view can tell it apart from the null sent on an exception.
                MessageResponse messageBean = new MessageResponse();
                messageBean.setMessage(message);
                mRootView.showCheckOrderResult(messageBean);
              }

              @Override
              public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                // Registers the subscription with the base presenter, as each request in this
                // class does.
                addSubscrebe(d);
              }
            });
  }

  @Override
  public void getRemoteDiagnoseCode(String deviceSn, String vin, String carBrand, String carStyle, String carYear) {
    // Unlike checkOrder, deviceSn comes first here, and the arguments go to the repository in this
    // method's own order.
    dynamicRepository.getRemoteDiagnoseCode(deviceSn, vin, carBrand, carStyle, carYear)
            .doOnSubscribe(new Consumer<Disposable>() {
              @Override
              public void accept(Disposable disposable) throws Throwable {
                mRootView.showSnackLoadingMessage(mContext.getString(R.string.interface_getting));
              }
            })
            .subscribe(new BaseSubscriber<RemoteCode>() {
              @Override
              public void onSuccess(RemoteCode data) {
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.interface_getting_succ));
                Log.e("devuser","data="+data);
                // Only the integer code from RemoteCode reaches the view.
                mRootView.showRemoteCode(data.getRemote_code());
              }

              @Override
              public void onException(Throwable throwable) {
                super.onException(throwable);
                mRootView.showSnackErrorMessage(mContext.getString(R.string.interface_getting_failed));
                // On either error path the view receives -1 in place of a code.
                mRootView.showRemoteCode(-1);
                Log.e("devuser","throwable="+throwable.getMessage());
              }

              @Override
              public void onFailure(String message, int code) {
                super.onFailure(message, code);
                // On a failure the snack shows the server's own message; on an exception it shows
                // the fixed failure string.
                mRootView.showSnackErrorMessage(message);
                Log.e("devuser","message="+message + " ,code="+code);
                mRootView.showRemoteCode(-1);
              }

              @Override
              public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                addSubscrebe(d);
              }
            });
  }

  @Override
  public void makeSaleOrder(String days, String vin, String deviceSn, String carBrand, String carYear, String carModel) {
    // days goes first, and a fixed "1" is inserted as the sixth argument, between carYear and
    // carModel.
    dynamicRepository.makeSaleOrder(days, vin, deviceSn, carBrand, carYear, "1", carModel)
            .subscribe(new BaseSubscriber<MessageBean>() {
              @Override
              public void onSuccess(MessageBean data) {
                Log.e("devuser","data="+data.toString());
                // Only the message text of the result reaches the view.
                mRootView.showMakeSaleOrderResult(data.getMessage());
              }

              @Override
              public void onException(Throwable throwable) {
                super.onException(throwable);
                Log.e("devuser","throwable="+throwable.getMessage());
                mRootView.showMakeSaleOrderResult(null);
              }

              @Override
              public void onFailure(String message, int code) {
                super.onFailure(message, code);
                Log.e("devuser","message="+message + " ,code="+code);
                mRootView.showMakeSaleOrderResult(message);
              }

              @Override
              public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                addSubscrebe(d);
              }
            });
  }

  @Override
  public void ifBuyDevice(String deviceSn, String carBrand, String vin) {
    // The repository receives deviceSn, carBrand and vin in this method's order.
    dynamicRepository.ifBuyDevice(deviceSn, carBrand, vin)
            .subscribe(new BaseSubscriber<IfBuyBean>() {
              @Override
              public void onSuccess(IfBuyBean data) {
                Log.e("devuser","data="+data.toString());
                mRootView.showIfBuyResult(data);
              }

              @Override
              public void onException(Throwable throwable) {
                super.onException(throwable);
                Log.e("devuser","throwable="+throwable.getMessage());
                mRootView.showIfBuyResult(null);
              }

              @Override
              public void onFailure(String message, int code) {
                super.onFailure(message, code);
                Log.e("devuser","message="+message + " ,code="+code);
                // As in checkOrder, a failure becomes a new bean that carries only the message,
                // while an exception sends null.
                IfBuyBean bean = new IfBuyBean();
                bean.setMessage(message);
                mRootView.showIfBuyResult(bean);
              }

              @Override
              public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                addSubscrebe(d);
              }
            });
  }
}
