/*
 * Runs a listener's doInBackground on a background thread and stores the outcome on the
 * DownloadParam as one of DownloadTaskManager's state codes. Then, on the main thread, it reports
 * success or failure to the same listener. Failures are recorded, not thrown: any exception
 * becomes the result and sets an error or interrupted state.
 */
package app.download.task;

import static app.download.task.DownloadTaskManager.STATE_ERROR;
import static app.download.task.DownloadTaskManager.STATE_HTTP_ERROR;
import static app.download.task.DownloadTaskManager.STATE_INTERRUPTED;
import static app.download.task.DownloadTaskManager.STATE_NO_NETWORK;
import static app.download.task.DownloadTaskManager.STATE_SUCCESS;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.renvenix.framework.network.http.HttpException;

/**
 * 异步任务
 *
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DownloadTask2 extends AsyncTask<Object, Integer, Object> {

	private final String TAG = DownloadTask2.class.getSimpleName();

	/**
	 * 请求任务参数对象
	 */
	private DownloadParam request = null;
	/**
	 * 状态
	 */
	private int state = -1;
	/**
	 * 是否取消任务
	 */
	private boolean cancelled;
	private Context context;

	/**
	 * 异步任务
	 * @param bean
	 * @param context
	 */
	public DownloadTask2(DownloadParam bean, Context context) {
		this.request = bean;
		this.context = context;
	}
	/**
	 * 判断网络是否连接
	 * @param context
	 * @param isCheckNetwork
	 * @return boolean
	 */
	public boolean isNetworkAvailable(Context context, boolean isCheckNetwork) {
		// With the check off, the network counts as available; with it on, only an active network
		// that is connected or connecting counts.
		boolean isConnected = true;
		if (isCheckNetwork) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			isConnected = info != null && info.isConnectedOrConnecting();
		}
		return isConnected;
	}
	@Override
	public Object doInBackground(Object... params) {
		try {
			// Without a listener, the HttpException thrown below is caught at once and leaves
			// STATE_HTTP_ERROR; onPostExecute then returns early, so nothing is reported.
			if(request.getListener() != null){
				if (isNetworkAvailable(context, request.checkNetwork)) {
					Object result = request.getListener().doInBackground(request.getRequestCode());
					// If markCancelled was called while the work ran, the finished work is
					// recorded as STATE_NO_NETWORK instead of success, so it reaches onFailure.
					int requestState = cancelled ? STATE_NO_NETWORK : STATE_SUCCESS;
					request.setState(requestState);
					request.setResult(result);
				} else
					request.setState(STATE_NO_NETWORK);
			}else
				throw new HttpException("BaseAsyncTask listener is not null.");

		} catch (Exception e) {

			e.printStackTrace();
			// An exception whose message is the text of STATE_INTERRUPTED, "-300", maps to
			// interrupted for either exception type; otherwise an HttpException gives
			// STATE_HTTP_ERROR and anything else gives STATE_ERROR.
			if (e instanceof HttpException) {
				if(String.valueOf(STATE_INTERRUPTED).equals(e.getMessage())){
					request.setState(STATE_INTERRUPTED);
				}else{
					request.setState(STATE_HTTP_ERROR);
				}
			} else {
				if(String.valueOf(STATE_INTERRUPTED).equals(e.getMessage())){
					request.setState(STATE_INTERRUPTED);
				}else{
					request.setState(STATE_ERROR);
				}
			}
			// The exception itself becomes the result handed to onFailure.
			request.setResult(e);
		}
		return request;
	}

	@Override
	public void onPostExecute(Object result) {
		DownloadParam dl = (DownloadParam) result;
		int state = dl.getState();
		// Every state other than STATE_SUCCESS ends in onFailure, including STATE_INTERRUPTED
		// through the default branch. Nothing is reported when there is no listener.
		if (dl.getListener() == null)
			return;
		switch (state) {
		case STATE_HTTP_ERROR:
		case STATE_ERROR:
		case STATE_NO_NETWORK:
			dl.getListener().onFailure(dl.getRequestCode(), dl.getState(), dl.getResult());
			break;
		case STATE_SUCCESS:
			dl.getListener().onSuccess(dl.getRequestCode(), dl.getResult());
			break;
		default:
			dl.getListener().onFailure(dl.getRequestCode(), dl.getState(), dl.getResult());
			break;
		}
	}
	// Only changes the state recorded after the listener's work returns; it does not stop that
	// work.
	public void markCancelled() {
		cancelled = true;
	}
	public void setState(int index) {
		this.state = index;
	}
}
