package com.symevan;

public abstract class SwipeHandler {

	/**
	 * Sends a command to the reader and returns its answer, or null when none came.
	 */
	public abstract String getDataWithCipherCode(String command);
}
