/*
 * Looks up an entrance id for a VIN and CVN through the vehicle cloud service, then hands the
 * caller's autoCode back to the listener on success. start stores the inputs and clears the shared
 * DiagnoseConstants.RECORD_AutoEntranceID. It then issues REQUEST_AUTO_CODE, which doInBackground,
 * onSuccess and onFailure each handle by that id. A successful lookup writes the entrance id into
 * the shared field.
 */
package app.diagnose.cloud;

import android.content.Context;
import android.os.Bundle;

import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.network.http.HttpException;
import com.evratix.common.utils.MLog;

import com.renvenix.diagnose.module.cloud.remote.VehicleCloudService;
import app.license.base.DefaultRequestCallback;
import app.license.base.ResultListener;

public class AutoCodeTask extends DefaultRequestCallback {
	/**
	 * Created on the first lookup and reused by later lookups from the same task.
	 */
	private VehicleCloudService autoCodeApi;
	private static final int REQUEST_AUTO_CODE = 100;
	private String vin;
	private String cvn;
	private String autoCode;

	public AutoCodeTask(Context mContext) {
		super(mContext);
	}

	@Override
	public void notifyError(int state, String result) {
		// With no listener set, errors are dropped.
		if (listener != null) {
			switch (state) {
			// States -999, -400 and -200 all reach the listener as 1; any other state, such as the
			// 408 sent for a null response, is passed through unchanged.
			case -999:
			case -400:
			case -200:
				listener.onFailed(1);
				break;
			default:
				listener.onFailed(state);
				break;
			}
		}
	}

	/**
	 * 开始请求自缔码
	 * @param vin
	 * @param cvn
	 * @param callback
	 */
	public void start(String vin, String cvn, ResultListener callback,String autoCode) {
		this.vin = vin;
		this.cvn = cvn;
		this.listener = callback;
		this.autoCode=autoCode;
		// Cleared before each request, so a failed lookup leaves it empty rather than holding an
		// earlier vehicle's id.
		DiagnoseConstants.RECORD_AutoEntranceID="";
		request(REQUEST_AUTO_CODE, true);
	}

	@Override
	public Object doInBackground(int id) throws HttpException {
		if (id == REQUEST_AUTO_CODE) {
			if(autoCodeApi==null){
				autoCodeApi=new VehicleCloudService(context);
			}
			return autoCodeApi.getAutoEntranceIdByVin(this.vin, this.cvn);
		}
		return super.doInBackground(id);
	}

	@Override
	public void onFailure(int id, int state, Object response) {
		if (id == REQUEST_AUTO_CODE) {
			notifyError(state, null);
		}
	}

	@Override
	public void onSuccess(int id, Object response) {
		if (id == REQUEST_AUTO_CODE) {
			if(response==null){
				notifyError(408, null);
				return;
			}
			AutoCode resData = (AutoCode) response;
			if(isSuccess(resData.getCode())){
				// A null entrance id is stored as an empty string, the same value start leaves
				// behind.
				DiagnoseConstants.RECORD_AutoEntranceID=resData.getEntranceId()==null ? "":resData.getEntranceId();
				MLog.e("tmoss", "---DiagnoseConstants.RECORD_AutoEntranceID ="+DiagnoseConstants.RECORD_AutoEntranceID);
				if(listener != null){
					Bundle bundle = new Bundle();
					// The bundle carries only the autoCode passed to start; callers read the
					// entrance id from DiagnoseConstants instead.
					bundle.putString("autoCode", autoCode);
					listener.onSuccess(bundle);
				}
			}else{
				// The server's code becomes the state, so the three codes listed in notifyError
				// are reported as 1.
				notifyError(resData.getCode(), resData.getError());
			}
		}
	}
}
