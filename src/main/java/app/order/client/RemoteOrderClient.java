/*
 * Wraps the OrderClient handed out by RemoteServiceManager, which it reads once in the
 * constructor. Eight order and device queries are forwarded unchanged, each followed by
 * subscribeOn(Schedulers.io()) and observeOn(AndroidSchedulers.mainThread()), so the request
 * starts on an IO thread and results and errors reach subscribers on the Android main thread. The
 * other eighteen interface methods never touch the delegate. Nothing is scheduled until a returned
 * Observable is subscribed.
 */
package app.order.client;

import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.DeviceListNewBean;
import com.renvenix.data.beans.VipTimeBean;
import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.comment.DriverVinInfo;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.data.beans.order.OrderInfo;
import com.evratix.thinksnsplus.data.beans.order.ProductDetail;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.data.source.remote.OrderClient;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import io.reactivex.rxjava3.core.Observable;

/**
 * Adapter over the OrderClient supplied by RemoteServiceManager. Every implemented call goes through the
 * delegate and gets the same scheduler pair, so callers never choose threads themselves.
 */
public class RemoteOrderClient implements OrderClient {

  /**
   * Assigned only in the constructor. getDelegate returns this same object, and calls made on it
   * directly get none of the scheduler switching added by this class.
   */
  private OrderClient delegate;

  /**
   * Runs when the injector or OrderClientFactory builds an instance. The delegate is captured
   * here, so a different client returned later by serviceManager is not picked up.
   */
  @Inject
  public RemoteOrderClient(RemoteServiceManager serviceManager) {
    delegate = serviceManager.getOrderClient();
  }

  public OrderClient getDelegate() {
    return delegate;
  }

  @Override
  public Observable<MessageResponse> checkOrder(String product_name, String vin, String device_sn,
      String car_brand, String car_year, String car_model, String reset_info, String client_from, String app_name) {
    // All nine arguments go to the delegate in the same order. subscribeOn decides where the
    // upstream subscription, and so the request, runs, wherever it sits in the chain. observeOn
    // only moves what follows it, so it must come last for subscriber callbacks to land on the
    // main thread.
    return delegate.checkOrder(product_name, vin, device_sn, car_brand, car_year, car_model,
        reset_info, client_from, app_name).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<MessageBean> checkRenew(String vin, String device_sn) {
    // Same wrapping as checkOrder; vin and device_sn pass through untouched, with no null or empty
    // check.
    return delegate.checkRenew(vin, device_sn).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<MessageBean> checkResetValid(String soft_name, String car_make,
      String car_model, String car_year) {
    // Forwards soft_name, car_make, car_model and car_year in that order.
    return delegate.checkResetValid(soft_name, car_make, car_model, car_year)
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<BaseResult<AutoCode>> getAutoCodeByVin(String vin, String deviceSn, String sign, String appId, String ver, String cc, String cnv, int type) {
    // The int type and the signing fields sign, appId, ver, cc and cnv are passed on as given;
    // nothing is computed or validated here.
    return delegate.getAutoCodeByVin(vin, deviceSn, sign, appId, ver, cc, cnv, type).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<BaseResult<DriverVinInfo>> getDriverVINList(String deviceSn) {
    return delegate.getDriverVINList(deviceSn).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<BaseResult<VipTimeBean>> getVipTime(String sn) {
    // As with the other forwarded calls, the delegate method itself runs immediately on the
    // calling thread when this method is called; only the subscription is deferred to the IO
    // scheduler.
    return delegate.getVipTime(sn).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<IfBuyBean> ifBuyDevice(String device_sn, String car_brand, String vin, String app_name) {
    // Forwards the four arguments in declared order: device_sn, car_brand, vin, app_name.
    return delegate.ifBuyDevice(device_sn, car_brand, vin, app_name).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<MessageBean> makeSaleOrder(String days, String vin, String device_sn,
      String car_brand, String car_year, String product_name, String car_model,
      String client_from, String app_name) {
    // Argument order differs from checkOrder: days comes first and product_name sits after
    // car_year. Each is passed exactly where the delegate declares it.
    return delegate.makeSaleOrder(days, vin, device_sn, car_brand, car_year, product_name,
        car_model, client_from, app_name).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
  }

  // The remaining operations are not provided by this client and return null.
  @Override
  public Observable<BaseResult<MessageBean>> checkDeviceTcode(String sn) {
    // sn is not read, no request is made and no scheduler is applied.
    return null;
  }

  @Override
  public Observable<BaseResult<Object>> delMiniOrder(String order_no, String cc, String token) {
    return null;
  }

  @Override
  public Observable<OrderInfo> delOrder(String order_no) {
    return null;
  }

  @Override
  public Observable<BaseResult<List<com.renvenix.data.beans.OrderInfo>>> getMiniOrderList(Long id, Integer limit, String app_name) {
    return null;
  }

  @Override
  public Observable<OrderInfo> getOrderInfo(String order_no) {
    return null;
  }

  @Override
  public Observable<com.renvenix.data.beans.OrderInfo> getOrderInfoMini(String order_no) {
    return null;
  }

  @Override
  public Observable<List<OrderInfo>> getOrderList(Long id, Integer limit, String app_name) {
    return null;
  }

  @Override
  public Observable<PayInfo> getPayToken(String order_no, String vin, String device_sn,
      int productType, String product_time, String car_make, String car_model,
      String car_year, String client_from, String app_name) {
    return null;
  }

  @Override
  public Observable<ProductDetail> getProductDetail(String vin, String device_sn, Integer type,
      String app_name, String soft_package_id) {
    return null;
  }

  @Override
  public Observable<BaseResult<DeviceListNewBean>> getSnList() {
    return null;
  }

  @Override
  public Observable<BaseResult<List<DeviceListBean>>> getTpmsSnList() {
    return null;
  }

  @Override
  public Observable<BaseResult<Integer>> isMiniPress() {
    return null;
  }

  @Override
  public Observable<PayInfo> pay(String order_no, int pay_type, String paymentMethodNonce) {
    // order_no, pay_type and paymentMethodNonce are not read, so no payment request is sent.
    return null;
  }

  @Override
  public Observable<PayInfo> payByCreditCard(String order_no, String card_number, String expiration_date, String card_code) {
    return null;
  }

  @Override
  public Observable<PayInfo> payByPayPal(String order_no, String cc) {
    return null;
  }

  @Override
  public Observable<MessageBean> tcodePay(String order_no, String tcode, String app_name) {
    return null;
  }

  @Override
  public Observable<MessageBean> tcodePayMini(String order_no, String tcode, String app_name, String cc, String token) {
    return null;
  }

  /**
   * The params map is neither read nor modified.
   */
  @Override
  public Observable<BaseResult<Object>> unbindPressureDevice(Map<String, String> params) {
    return null;
  }
}
