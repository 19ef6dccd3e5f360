/*
 * Checked exception built from a message and an integer code; only the message reaches the
 * superclass.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

public class FcaSamlNotValidException extends Exception {

	public  FcaSamlNotValidException(final String message, final int errorCode) {

		super(message);
	}
}
