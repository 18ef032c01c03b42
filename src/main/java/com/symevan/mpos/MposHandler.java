package com.symevan.mpos;

import android.hardware.SerialPort;

import com.symevan.SwipeHandler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The card reader on an opened serial port: a SerialReader hands each frame's payload here,
 * a SerialWriter sends the commands.
 */
public class MposHandler extends SwipeHandler {

	private boolean showLog;
	private SerialWriter writer;
	private BlockingQueue<String> answers = new LinkedBlockingQueue<String>();

	public MposHandler(SerialPort port, boolean showLog) {
		this.showLog = showLog;
		new SerialReader(this, port).start();
		writer = new SerialWriter(this, port);
		writer.start();
	}

	public boolean isShowLog() {
		return showLog;
	}

	public void onParseData(String data) {
		answers.offer(data);
	}

	/**
	 * Frames the command as SerialReader reads frames (02, length, payload, 03) and waits up
	 * to three seconds for the reader's answer.
	 */
	@Override
	public String getDataWithCipherCode(String command) {
		answers.clear();
		writer.send(String.format("02%04X%s03", command.length() / 2, command));
		try {
			return answers.poll(3, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			return null;
		}
	}
}
