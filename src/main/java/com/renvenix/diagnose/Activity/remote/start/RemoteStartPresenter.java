/*
 * Sends four remote start requests through the injected BaseDynamicRepository and relays each
 * result to the view. Each method subscribes a ResponseSubscriber to the repository's stream and
 * registers it with addSubscrebe. The subscriber's handlers then turn success, a failed response
 * or an exception into calls on mRootView. mContext and repository must have been injected before
 * any method runs, as RemoteStartPresenter_Factory does right after construction.
 */
package com.renvenix.diagnose.activity.remote.start;

import android.util.Log;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.data.beans.RemoteCode;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.fenrerix.video.R;

import javax.inject.Inject;

public class RemoteStartPresenter extends BasePresenter2<RemoteStartContract.View2> implements RemoteStartContract.Presenter {
	/**
	 * Set by RemoteStartPresenter_MembersInjector after the constructor returns, so it is null
	 * inside the constructor.
	 */
	@Inject
	BaseDynamicRepository repository;
	@Inject
	public RemoteStartPresenter(RemoteStartContract.View2 rootView) {
		super(rootView);
	}

	@Override
	public void getRemoteDiagnoseCode(String catrid, String deid, String pid, String token, String uid) {
		// The loading snack is shown when the subscription starts, using mContext, and the success
		// or error snack replaces it later.
		addSubscrebe(repository.getRemoteDiagnoseCode(catrid,deid,pid,token,uid)
				.doOnSubscribe(() -> {
					mRootView.showSnackLoadingMessage(mContext.getString(R.string.interface_getting));
				})
				.subscribe(new ResponseSubscriber<RemoteCode>() {
			@Override
			protected void onSuccess(RemoteCode data) {

				mRootView.showSnackSuccessMessage(mContext.getString(R.string.interface_getting_succ));
				Log.e("devlog", "data=" + data);
				// Success reports the remote code through showResult. makeSaleOrder uses the same
				// callback, so the view cannot tell which request produced a value.
				mRootView.showResult(data.getRemote_code());

			}

			@Override
			protected void onFailure(String message, int code) {
				super.onFailure(message, code);
				mRootView.showSnackErrorMessage(message);
				Log.e("devlog", "message=" + (message) + " ,code=" + code);
				// The server's message is shown as a snack, but the view receives -1 rather than
				// the server's code.
				mRootView.showErrorCode(-1);
			}

			@Override
			protected void onException(Throwable e) {
				super.onException(e);
				mRootView.showSnackErrorMessage(mContext.getString(R.string.interface_getting_failed));
				mRootView.showErrorCode(-1);
				Log.e("devlog", "throwable=" + (e.getMessage()));
			}
		}));
	}

	@Override
	public void checkOrder(String deid, String pid, String token, String tokent, String uid) {
		// The fixed string "1" is passed in front of the caller's five values, so callers cannot
		// choose that argument.
		addSubscrebe(repository.checkOrder("1",deid,pid,token,tokent,uid).subscribe(new ResponseSubscriber<MessageResponse>() {
			@Override
			protected void onSuccess(MessageResponse data) {

				Log.e("devlog", "data=" + data.toString());
				mRootView.showResponse(data);

			}

			@Override
			protected void onFailure(String message, int code) {
				super.onFailure(message, code);

				Log.e("devlog", "message=" + (message) + " ,code=" + code);
				// A failure is turned into a new MessageResponse that carries only the message, so
				// the view handles success and failure through one callback.
				MessageResponse mResponse=new MessageResponse();
				mResponse.setMessage(message);
				mRootView.showResponse(mResponse);
			}

			@Override
			protected void onException(Throwable e) {
				super.onException(e);
				Log.e("devlog", "throwable=" + (e.getMessage()));
				// After an exception the view receives null and must check for it.
				mRootView.showResponse(null);

			}
		}));
	}

	@Override
	public void ifBuyDevice(String deid, String token, String uid) {
		addSubscrebe(repository.ifBuyDevice(deid,token,uid).subscribe(new ResponseSubscriber<IfBuyBean>() {
			@Override
			protected void onSuccess(IfBuyBean data) {
				Log.e("devlog", "data=" + data.toString());
				mRootView.showIfBuy(data);

			}

			@Override
			protected void onFailure(String message, int code) {
				super.onFailure(message, code);

				Log.e("devlog", "message=" + (message) + " ,code=" + code);
				IfBuyBean mBuyBean=new IfBuyBean();
				mBuyBean.setMessage(message);
				// Same pattern as checkOrder: a failure becomes a bean carrying only the message,
				// and an exception gives null.
				mRootView.showIfBuy(mBuyBean);
			}

			@Override
			protected void onException(Throwable e) {
				super.onException(e);
				Log.e("devlog", "throwable=" + (e.getMessage()));
				mRootView.showIfBuy(null);

			}
		}));
	}

	@Override
	public void makeSaleOrder(String cartid, String productionids, String token, String tokent, String uid,String clientid) {
		// The fixed string "1" is placed between uid and clientid in the repository call.
		addSubscrebe(repository.makeSaleOrder(cartid,productionids,token,tokent,uid,"1",clientid).subscribe(new ResponseSubscriber<MessageBean>() {
			@Override
			protected void onSuccess(MessageBean data) {
				Log.e("devlog", "data=" + data.toString());
				mRootView.showResult(data.getMessage());
			}

			@Override
			protected void onFailure(String message, int code) {
				super.onFailure(message, code);

				Log.e("devlog", "message=" + (message) + " ,code=" + code);
				mRootView.showResult(message);
			}

			@Override
			protected void onException(Throwable e) {
				super.onException(e);
				Log.e("devlog", "throwable=" + (e.getMessage()));
				// After an exception showResult receives null, while success and failure both pass
				// strings.
				mRootView.showResult(null);

			}
		}));
	}

}
