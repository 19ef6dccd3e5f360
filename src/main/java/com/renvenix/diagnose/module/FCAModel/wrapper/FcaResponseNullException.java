/*
 * Checked exception with a message and no additional fields.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

public class FcaResponseNullException extends Exception {

	public FcaResponseNullException(final String message) {

		super(message);
	}
}
