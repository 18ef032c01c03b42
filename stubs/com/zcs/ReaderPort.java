// Stand-in for the card reader at the serial port's far end, a device that is not here: see README.
package com.zcs;

import android.hardware.SerialPort;

import com.symevan.utils.StringUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Answers each framed command (02, length, payload, 03) with a frame: to "0901" + number,
 * "00" + its signature under the key shared with TransLib; to any other, status FF.
 */
public class ReaderPort extends SerialPort {

	private BlockingQueue<byte[]> answers = new LinkedBlockingQueue<byte[]>();

	public ReaderPort() {
		super("reader stand-in");
	}

	@Override
	public int read(ByteBuffer buffer) {
		byte[] frame = answers.poll();
		if (frame == null)
			return 0;
		System.arraycopy(frame, 0, buffer.array(), 0, frame.length);
		return frame.length;
	}

	@Override
	public void write(ByteBuffer buffer, int length) {
		String frame = StringUtils.convertBytesToHex(Arrays.copyOf(buffer.array(), length));
		String command = frame.substring(6, frame.length() - 2);
		String answer = command.startsWith("0901") ? "00" + StringUtils.convertBytesToHex(
				TransLib.sign(StringUtils.convertHexToBytes(command.substring(4)))) : "FF";
		answers.add(StringUtils.convertHexToBytes(String.format("02%04X%s03", answer.length() / 2, answer)));
	}
}
