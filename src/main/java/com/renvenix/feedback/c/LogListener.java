/*
 * Callback for progress updates and plain or styled info, error and warning messages, styles given
 * as ints.
 */
package com.renvenix.feedback.c;

public interface LogListener {
	
	void onInfo(String info);
	void onInfoStyled(String info, int style);
	void onError(String error);
	void onErrorStyled(String error, int style);
	void onWarning(String warning, int style);
	void onProgress(String message, int progress);

}
