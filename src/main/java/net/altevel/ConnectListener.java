/*
 * Callbacks for the outcomes of a connection: success, failure, closing and socket timeout.
 */
package net.altevel;

public interface ConnectListener {
	public void connectSuccess();
	public void connectFailed();
	public void connectClosed();
	  public void socketTimeOut();
}
