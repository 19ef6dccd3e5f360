/*
 * Wires this app's order features to the remote order service: device purchase checks, sale
 * orders, reset and renewal checks, and VIN lookups. init must run first, because it stores the
 * Context and has the Dagger component fill orderClient; until then every call fails on a null
 * client. Each method subscribes to an OrderRemoteClient observable and returns null or nothing at
 * once, so results reach callers only through their callbacks. Each callback gets an integer code
 * chosen per method and per outcome. The stored Context is read only to build the
 * connection-failure text sent on exceptions.
 */
package com.renvenix.data.order;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.diagnose.activity.serialnumber.DaggerSnRegisterComponent;
import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.renvenix.diagnose.order.EvtaVoOrderService;
import com.renvenix.physics.utils.LogUtils;
import com.evratix.common.comment.DriverVinInfo;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.fenrerix.video.R;

import javax.inject.Inject;

@Route(path = "/app/EvtaVoOrderServiceImpl")
public class EvtaVoOrderServiceImpl implements EvtaVoOrderService {
	
	/**
	 * Set by init and read only in the onException branches, to look up the connection-failure
	 * string.
	 */
	private Context context;
	/**
	 * Filled by the injector that the Dagger component calls in init; it stays null if init is
	 * skipped.
	 */
	@Inject
	OrderRemoteClient orderClient;
	@Override
	public void init(Context context) {
		this.context=context;
        // Runs after the context is stored, so the handlers below can use both fields once the
        // first call is made.
        DaggerSnRegisterComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().injectEvtaVoOrderService(this);
	}

	@Override
	public String ifBuyDevice(String sn, String tcode, String vin, IfBuyCallback callback) {
		// The fourth argument, used as useType, is fixed to "EvtaVo_Pro". The method returns
		// null at once and reports the outcome only through the callback, on the main thread.
		orderClient.ifBuyDevice(sn, tcode, vin, "EvtaVo_Pro").subscribe(new ResponseSubscriber<IfBuyBean>() {
			@Override
			protected void onSuccess(IfBuyBean ifBuyBean) {
				LogUtils.log("order_debug","EvtaVoOrderServiceImpl  ifBuyBean == "+ifBuyBean.toString());
				// A success whose message is null fires no callback at all, so the caller hears
				// nothing for that case.
				if (ifBuyBean!=null&&ifBuyBean.getMessage() !=null){
					if (callback!=null){
						// Code 1 is sent for success, failure and exception alike, so callers must
						// tell the outcomes apart by the other arguments.
						callback.onResult(1,ifBuyBean.getMessage(),ifBuyBean.getDays(),ifBuyBean.getContent());
					}

				}
			}
			@Override
			protected void onFailure(String message, int code){
				super.onFailure(message, code);
				LogUtils.log("order_debug","EvtaVoOrderServiceImpl ifBuyDevice()>>>>>>   message == "+message+" ,code="+code);
				if (callback!=null){
					// On a server failure the numeric code is sent as text in the message slot,
					// with days -1; for example, code 500 with message "x" gives onResult(1,
					// "500", -1, "x").
					callback.onResult(1, String.valueOf(code), -1, message);
				}
			}
			@Override
			protected void onException(Throwable throwable) {
				super.onException(throwable);
				LogUtils.log("order_debug","EvtaVoOrderServiceImpl ifBuyDevice()>>>>>>  throwable == "+throwable.getMessage());
				if (callback!=null){
					// -100 marks a local exception, such as no connection, so it cannot be mixed
					// up with a server code; days is again -1.
					callback.onResult(1, String.valueOf(-100), -1, context.getResources().getString(R.string.connect_failuer_toast));

				}
			}
		});
		return null;
	}

	@Override
	public String makeSaleOrder(String userId, String deviceSn, String softId, String vin, String price, String source, String payType, OrderCallback callback) {
		// Parameters land in the remote call's slots by position, not by name: userId goes to
		// type, deviceSn to payType, and "1" and "EvtaVo_Pro" are fixed for the callbackUrl and
		// serialNo slots.
		orderClient.makeSaleOrder(userId,deviceSn,softId,vin,price,"1",payType,"1","EvtaVo_Pro")
				.subscribe(new ResponseSubscriber<MessageBean>() {

					@Override
					protected void onSuccess(MessageBean messageBean) {
						LogUtils.log("order_debug", "makeSaleOrder  MessageBean == " + messageBean.toString());
						if (callback != null) {
							// Code 3 is used only for success here; both failure paths send 2.
							callback.onResult(3, messageBean.getMessage());
						}
					}

					@Override
					protected void onFailure(String message, int code) {
						super.onFailure(message, code);
						LogUtils.log("order_debug", "makeSaleOrder message == " + message + " ,code == " + code);
						if (callback != null) {
							callback.onResult(2, message);
						}
					}

					@Override
					protected void onException(Throwable throwable) {
						super.onException(throwable);
						LogUtils.log("order_debug", "makeSaleOrder throwable == " + throwable.getMessage());
						if (callback != null) {
							callback.onResult(2, context.getResources().getString(R.string.connect_failuer_toast));

						}

					}
				});
		return null;
	}

	@Override
	public String checkResetValid(String deviceSn, String tcode, String vin,String month, OrderCallback callback) {
		// Arguments map by position onto the remote parameters (id, tcode, num, source), so vin
		// fills num and month fills source.
		orderClient.checkResetValid(deviceSn, tcode, vin, month).subscribe(new ResponseSubscriber<MessageBean>() {

			@Override
			protected void onSuccess(MessageBean messageBean) {
				LogUtils.log("order_debug", "checkResetValid  MessageBean == " + messageBean.toString());
				if (callback != null) {
					// Success reports code 4 with the server's own numeric code as text, for
					// example a server code of 200 gives onResult(4, "200").
					callback.onResult(4, String.valueOf(messageBean.getCode()));
				}
			}

			@Override
			protected void onFailure(String message, int code) {
				super.onFailure(message, code);

				LogUtils.log("order_debug", "checkResetValid message == " + message + " ,code == " + code);
				if (callback != null) {
					callback.onResult(2, message);
				}
			}

			@Override
			protected void onException(Throwable throwable) {
				super.onException(throwable);
				LogUtils.log("order_debug", "checkResetValid throwable == " + throwable.getMessage());
				if (callback != null) {
					callback.onResult(2, context.getResources().getString(R.string.connect_failuer_toast));

				}

			}
		});

		return null;
	}

	@Override
	public String checkOrder(String userId, String deviceSn, String softId, String vin, String price, String source, OrderCallback callback) {
		// Positional mapping onto (isBuy, type, feeId, month, amount, callbackUrl, currency, sn,
		// serialNo): isBuy is "1", userId becomes type, deviceSn feeId, softId month, price
		// amount, vin callbackUrl, source currency, sn "1" and serialNo "EvtaVo_Pro".
		orderClient.checkOrder("1",userId,deviceSn,softId,price,vin,source,"1","EvtaVo_Pro")
				.subscribe(new ResponseSubscriber<MessageResponse>() {

					@Override
					protected void onSuccess(MessageResponse messageResponse) {
						LogUtils.log("order_debug", "checkOrder  MessageResponse == " + messageResponse.toString());
						if (callback != null) {
							// Success also reports code 2, the same as both failure paths, so only
							// the message text tells the outcomes apart.
							callback.onResult(2, messageResponse.getMessage());
						}
					}

					@Override
					protected void onFailure(String message, int code) {
						super.onFailure(message, code);
						LogUtils.log("order_debug", "checkOrder message == " + message + " ,code == " + code);
						if (callback != null) {
							callback.onResult(2, message);
						}
					}

					@Override
					protected void onException(Throwable throwable) {
						super.onException(throwable);
						LogUtils.log("order_debug", "checkOrder throwable == " + throwable.getMessage());
						if (callback != null) {
							callback.onResult(2, context.getResources().getString(R.string.connect_failuer_toast));
						}
					}
				});
		return null;
	}


	@Override
	public String checkRenew(String deviceSn, String softId, RenewCallback callback) {
		// deviceSn and softId fill the remote sn and serialNo slots.
		orderClient.checkRenew(deviceSn, softId).subscribe(new ResponseSubscriber<MessageBean>() {
			@Override
			protected void onSuccess(MessageBean messageBean) {
				LogUtils.log("order_debug", "checkOrder  MessageResponse == " + messageBean.toString());
				if (callback != null) {
					// On success the server's code and is_renew flag go straight to the caller
					// with no mapping.
					callback.onResult(messageBean.getCode(), messageBean.getIs_renew());
				}
			}

			@Override
			protected void onFailure(String message, int code) {
				super.onFailure(message, code);
				LogUtils.log("order_debug", "checkOrder message == " + message + " ,code == " + code);
				if (callback != null) {

					// Failure and exception both report the fixed pair (2, 0), so a renewal flag
					// of 0 also covers errors.
					callback.onResult(2, 0);
				}
			}


			@Override
			protected void onException(Throwable throwable) {
				super.onException(throwable);
				LogUtils.log("order_debug", "checkOrder throwable == " + throwable.getMessage());
				if (callback != null) {
					callback.onResult(2, 0);
				}
			}
		});
		return null;
	}

	@Override
	public void getDriverVINList(String userId) {
		// No callback is taken; the only result is the static ApplicationConfig.driverVinInfo,
		// which other code reads later.
		orderClient.getDriverVINList(userId).subscribe(new ResponseSubscriber<BaseResult<DriverVinInfo>>()
		{
			@Override
			protected void onSuccess(BaseResult<DriverVinInfo> driverVinInfoBaseResult) {
				// Overwritten on each success; only onSuccess is overridden here, so errors leave
				// the previous value in place.
				ApplicationConfig.driverVinInfo = driverVinInfoBaseResult.getData();
			}
		});
	}

	@Override
	public AutoCode getAutoCodeByVin(String vin, String source, AutoCodeCallback callback) {
		// vin fills the remote serialNo slot and source fills the remote vin slot. The callback
		// fires only on success; failures and exceptions are only logged, and the method returns
		// null rather than the AutoCode.
		orderClient.getAutoCodeByVin(vin, source).subscribe(new ResponseSubscriber<AutoCode>() {
			@Override
			protected void onSuccess(AutoCode autoCode) {
				if (callback != null) {
					callback.onResult(autoCode);
				}
			}

			@Override
			protected void onFailure(String message, int code) {
				super.onFailure(message, code);
				LogUtils.log("vin_debug", "getAutoCoeByVin message == " + message + " ,code == " + code);
			}

			@Override
			protected void onException(Throwable throwable) {
				super.onException(throwable);
				LogUtils.log("vin_debug", "getAutoCoeByVin throwable == " + throwable.getMessage());

			}
		});
		return null;
	}
}
