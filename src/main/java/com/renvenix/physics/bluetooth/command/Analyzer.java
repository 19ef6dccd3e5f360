/*
 * Declares the reply-side contract for commands and holds no fields or shared state;
 * CreatorFactory.createAnalysis returns the implementation that callers use. The parse and build
 * methods turn a command and raw bytes into a Response2, and most of the other methods take that
 * Response2 and read a flag, string or list from it.
 */
package com.renvenix.physics.bluetooth.command;

import com.renvenix.physics.entity.Response2;
import com.renvenix.physics.params.ParseOptions;

import java.util.ArrayList;

public abstract class Analyzer {

	public abstract Response2 parseResponse(byte[] writeCmd, byte[] rawBytes);

	/**
	 * Overload of parseResponse that also takes a ParseOptions, which the two-argument form does
	 * not receive.
	 */
	public abstract Response2 parseResponseWith(byte[] writeCmd, byte[] rawBytes, ParseOptions freesearch_option);

	public abstract Boolean checkResult(Response2 response);

	public abstract boolean compareData(byte[] bytes, byte[] response);

	public abstract Response2 buildRequest(byte[] bytes, byte[] package_data);

	public abstract Response2 buildRequestWith(byte[] bytes, byte[] package_data, ParseOptions freesearch_option);

	public abstract ArrayList<String> listItems(Response2 response);

	public abstract ArrayList<String> listValues(Response2 response);

	/**
	 * These predicates return a boxed Boolean rather than boolean, so a caller that unboxes the
	 * result must be ready for null if an implementation returns one.
	 */
	public abstract Boolean isSupported(Response2 response);

	public abstract Boolean isEnabled(Response2 response);

	public abstract Boolean isConnected(Response2 response);

	public abstract Boolean isFinished(Response2 response);

	public abstract Boolean isOpen(Response2 response);

	public abstract Boolean isLocked(Response2 response);

	public abstract Boolean isAvailable(Response2 response);

	public abstract String[] getItemArray(Response2 response);

	public abstract String getName(Response2 response);

	public abstract String getStatus(Response2 response);

	public abstract String getDescription(Response2 response);

	public abstract String getMessage(Response2 response);

	public abstract Boolean isValid(Response2 response);

	public abstract Boolean isReady(Response2 response);

	public abstract Boolean isComplete(Response2 response);

	public abstract Boolean isError(Response2 response);

	public abstract void setLabel(String vehicleName);
}
