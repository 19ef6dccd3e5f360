/*
 * Holds one background request's code, network-check flag and listener, plus the state and result
 * written back after the work runs. DownloadTaskManager creates it, and DownloadTask2 fills in the
 * state and result before onPostExecute reads them.
 */
package app.download.task;

public class DownloadParam {

	/**
	 * Passed to the listener's callbacks; DownloadTaskManager runs a request only when its code is
	 * above zero.
	 */
	private int requestCode;
	/**
	 * 检测网络
	 */
	public boolean checkNetwork;
	/**
	 * 是否刷新
	 */
	private boolean refresh;
	/**
	 * 回调状态
	 */
	private int state;
	/**
	 * 异步任务的结果参数
	 */
	private Object result;
	/**
	 * 回调
	 */
	private DownloadListener2 listener;

	public DownloadParam() {
		super();
	}
	public DownloadParam( int requestCode, boolean isCheckNetwork,DownloadListener2 listener) {
		super();
		this.requestCode = requestCode;
		this.checkNetwork = isCheckNetwork;
		this.listener = listener;
	}
	public DownloadListener2 getListener() {
		return listener;
	}
	public int getRequestCode() {
		return requestCode;
	}
	public Object getResult() {
		return result;
	}
	public int getState() {
		return state;
	}
	public boolean isCheckNetwork() {
		return checkNetwork;
	}
	public boolean isRefresh() {
		return refresh;
	}
	public void setCheckNetwork(boolean isCheckNetwork) {
		this.checkNetwork = isCheckNetwork;
	}
	public void setListener(DownloadListener2 listener) {
		this.listener = listener;
	}
	public void setRefresh(boolean isRefresh) {
		this.refresh = isRefresh;
	}
	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}
	public void setResult(Object result) {
		this.result = result;
	}
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * checkNetwork is left out of the text.
	 */
	@Override
	public String toString() {
		return "DownLoad [requestCode=" + requestCode + ", isRefresh=" + refresh + ", state=" + state
				+ ", result=" + result + ", listener=" + listener + "]";
	}
}
