/*
 * Sends hex-string commands to a serial port as raw bytes, logging each one when the handler has
 * logging on.
 */
package com.symevan.mpos;

import android.hardware.SerialPort;
import android.util.Log;

import com.symevan.utils.StringUtils;

import java.nio.ByteBuffer;

public class SerialWriter {

	private SerialPort mSerialPort;
	private MposHandler handler;

	public SerialWriter(MposHandler handler, SerialPort out) {
		this.handler = handler;
		this.mSerialPort = out;
	}

	private boolean running = false;

	public void start() {
		this.running = true;
	}

	public void stop() {
		this.running = false;
	}

	public boolean isRunning() {
		return this.running;
	}
 
	/**
	 * A null command is still logged but nothing is written; conversion or write errors are
	 * printed and not rethrown.
	 */
	public void send(String command) {
		if (handler.isShowLog())
			Log.d("TTL SerialWriter", "Command ==>" + command);
		if (command != null) {
			try {
				byte[] commands = StringUtils.convertHexToBytes(command);
				// The buffer is sized to the command, and the byte count is passed to write
				// explicitly.
				ByteBuffer buffer = ByteBuffer.allocate(commands.length);
				buffer.clear();
				buffer.put(commands);
				mSerialPort.write(buffer, commands.length);
			} catch (Exception e) {
				System.out.println("Write data fail! " + e.getMessage());
			}
		}
	}
}
