/*
 * Outbound channel for remote diagnosis: an integer status and string data.
 */
package app.diagnose.remote2;

public interface RemoteDiagSink {
	public void sendStatus(int status);
	public void sendData(String data);
}
