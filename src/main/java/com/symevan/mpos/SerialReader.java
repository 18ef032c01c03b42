/*
 * Polls a serial port on its own thread and splits each read into two-character hex strings kept
 * in a shared list. From that list it rebuilds frames that start with STX followed by a two-byte
 * length. When a full frame is present, its payload hex goes to MposHandler.onParseData and the
 * list is reset. start launches the loop; stop ends it at the next check and clears pending bytes.
 */
package com.symevan.mpos;

import android.hardware.SerialPort;
import android.util.Log;

import com.symevan.utils.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SerialReader implements Runnable {

	private MposHandler handler;
	private SerialPort mSerialPort;
	private ByteBuffer mInputBuffer;

	public SerialReader(MposHandler handler, SerialPort in) {
		this.handler = handler;
		mSerialPort = in;
		mInputBuffer = ByteBuffer.allocate(1024);
	}

	/**
	 * Volatile so that stop, called from another thread, ends the read loop.
	 */
	private volatile boolean running = false;

	public void start() {
		this.running = true;
		new Thread(this).start();
	}

	public void stop() {
		this.running = false;
		data.clear();
	}

	public boolean isRunning() {
		return running;
	}

	private StringBuffer payload = new StringBuffer();
	private List<String> data = Collections
			.synchronizedList(new LinkedList<String>());

	public void run() {
		while (running) {
			try {
				mInputBuffer.clear();
				int ret = mSerialPort.read(mInputBuffer);
				if (ret > 0) {
					byte[] buffer = new byte[ret];
					mInputBuffer.get(buffer, 0, ret);
					// Each byte becomes one list entry: bytes 02 00 give hex "0200", then "02 00
					// ", then ["02", "00"].
					String[] hexBytes = StringUtils.convertBytesToHex(buffer)
							.replaceAll("..", "$0 ").split(" ");
					for (String hexByte : hexBytes) {
						data.add(hexByte);
					}
					// a frame must start with STX (0x02); otherwise the chunk is dropped
					if (!data.get(0).equals("02")) {
						this.data.clear();
						continue;
					}

					// Fewer than five entries cannot yet hold STX, both length bytes and data, so
					// the loop waits for more reads.
					if (data.size() < 5) {
						continue;
					}

					// two-byte big-endian payload length after STX
					int totalLen = Integer.parseInt(data.get(1), 16) * 256
							+ Integer.parseInt(data.get(2), 16);

					// A frame needs STX, two length bytes, the payload and one more byte, so a
					// length of 3 waits until 7 entries arrive. Entries past the frame are dropped
					// by the clear below.
					if (data.size() < totalLen + 4) {
						continue;
					}

					for (int i = 0; i < totalLen; i++)
						payload.append(data.get(i + 3));

					if (handler.isShowLog())
						Log.d("Mpos Reader:", payload.toString());

					handler.onParseData(payload.toString().trim());
					this.data.clear();
					payload.setLength(0);
				}
			} catch (IOException e) {
				System.out.println("Read data fail! " + e.getMessage());
			}

			try {
				Thread.sleep(5);
			} catch (Exception e) {
				continue;
			}

		}
	}
}
