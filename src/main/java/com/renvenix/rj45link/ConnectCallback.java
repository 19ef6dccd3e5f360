/*
 * Callbacks a connection reports: failure, success, closure and socket timeout.
 */
package com.renvenix.rj45link;

public interface ConnectCallback {
	public void connectFailed();

	public void connectSuccess();

	public void connectClosed();
	
	public void socketTimeOut();
}
