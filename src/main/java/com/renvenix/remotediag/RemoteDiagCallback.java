package com.renvenix.remotediag;

/**
 * 接收远程诊断设备反馈的数据接口
 *
 */
public interface RemoteDiagCallback {
	
	/**
	 * 被远程设备反馈的数据
	 * @param data
	 */
	public void onRemoteData(String data);
	
	/**
	 * 远程诊断的状态
	 * @param status
	 */
	public void onDiagStatus(int status);

}
