/*
 * An empty class; EMVListener.onSubmitData returns it.
 */
package com.symevan.emv;

public class EMVResponse {
}
