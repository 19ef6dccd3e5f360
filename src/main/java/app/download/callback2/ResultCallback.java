package app.download.callback2;

/**
 * Single-method callback carrying an int result code and an untyped command.
 */
public interface ResultCallback {

	/**
	 * Callback
	 * @param resultCode result code
	 * @param command    Command
	 */
	void onResult(int resultCode, Object command);




}
