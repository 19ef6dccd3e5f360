/*
 * Lets implementers handle only progress and start: each message callback is an empty no-op, while
 * onProgress and the added onStart stay abstract.
 */
package com.renvenix.feedback.c;

public abstract class SimpleLogListener implements LogListener{

	@Override
	public void onInfo(String info) {
		
	}

	@Override
	public void onInfoStyled(String info, int style) {
		
	}

	@Override
	public void onError(String error) {
		
	}

	@Override
	public void onErrorStyled(String error, int style) {
		
	}

	@Override
	public void onWarning(String warning, int style) {
		
	}

	@Override
	public abstract void onProgress(String message, int progress);

	public abstract void onStart();

}
