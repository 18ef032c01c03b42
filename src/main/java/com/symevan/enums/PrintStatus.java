/*
 * Print states delivered through SwipeListener.onPrintStatus.
 */
package com.symevan.enums;

public enum PrintStatus {
	ENTER, EXIT, IMAGES
}
