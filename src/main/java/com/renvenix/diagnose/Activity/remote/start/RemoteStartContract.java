/*
 * Defines the view callbacks and presenter requests for the remote start screen. The presenter
 * issues the requests and reports each outcome to the matching show method.
 */
package com.renvenix.diagnose.activity.remote.start;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;

public interface RemoteStartContract {
	interface Marker {

	}
	interface View2 extends IBaseView<Presenter> {
		void showResult(String result);
		/**
		 * RemoteStartPresenter always passes -1 here, whatever code the failure carried.
		 */
		void showErrorCode(int code);
		void showResponse(MessageResponse messageBean);
		void showIfBuy(IfBuyBean bean);
	}

	interface Presenter extends IBasePresenter {
		/**
		 * The presenter passes these five strings to the repository unchanged and in the same
		 * order.
		 */
		void getRemoteDiagnoseCode(String catrid, String deid, String pid, String token, String uid);
		void checkOrder(String deid, String pid, String token, String tokent, String uid);
		void ifBuyDevice(String deid, String token, String uid);
		void makeSaleOrder(String cartid, String productionids, String token, String tokent, String uid,String clientid);
	}
}
