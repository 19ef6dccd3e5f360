/*
 * Wraps a mutable culture string, with a static default value that other code can read or replace.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

public class Culture {
	private String culture;

	public static String defaultCulture = "en-US";

	public Culture(final String culture) {
		this.culture = defaultCulture;
		this.culture = culture;
	}

	public String getCulture() {
		return this.culture;
	}

	public void setCulture(final String culture) {
		this.culture = culture;
	}
}
