package app.download.task;

import com.renvenix.framework.network.http.HttpException;

/**
 * Callback contract for DownloadTask2. doInBackground runs off the main thread; onSuccess and
 * onFailure run in onPostExecute.
 */
public interface DownloadListener2 {

	/**
	 * 异步执行
	 * @param what
	 * @return 返回结果集
	 * @throws HttpException
	 */
	public Object doInBackground(int what)throws HttpException;
	/**
	 * 成功
	 * @param requestCode
	 * @param model
	 */
	public void onSuccess(int requestCode, Object model);
	/**
	 * 失败
	 * @param requestCode
	 * @param rspCode
	 * @param result
	 */
	public void onFailure(int requestCode, int rspCode, Object result);
}
