/*
 * Holds one command APDU taken apart: the four header bytes, Lc, the data field and Le. Lc and Le
 * hold unsigned byte values such as 128 and 255.
 */
package com.symevan;

public class Apdu_Send {

	private byte[] command;
	private short LC;
	private byte[] dataIn;
	private short LE;

	public byte[] getCommand() {
		return command;
	}

	public void setCommand(byte[] command) {
		this.command = command;
	}

	public short getLC() {
		return LC;
	}

	public void setLC(short lc) {
		this.LC = lc;
	}

	public byte[] getDataIn() {
		return dataIn;
	}

	public void setDataIn(byte[] dataIn) {
		this.dataIn = dataIn;
	}

	public short getLE() {
		return LE;
	}

	public void setLE(short le) {
		this.LE = le;
	}
}
