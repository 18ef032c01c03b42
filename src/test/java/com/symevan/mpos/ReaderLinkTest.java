/*
 * Tests MposHandler over a serial link. ReaderPort signs each number it is sent, and
 * verifySignature returns 0 on two calls in a row. A handler whose answer is FF followed by the
 * command twice makes it return -1. The parsed helper feeds hex pieces through a port to show how
 * the reader reassembles frames and drops bytes outside them.
 */
package com.symevan.mpos;

import static org.junit.Assert.assertEquals;

import android.hardware.SerialPort;

import com.symevan.SwipeHandler;
import com.symevan.qpboc.ApplePayHandler;
import com.symevan.utils.StringUtils;
import com.zcs.ReaderPort;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReaderLinkTest {

	@Test
	public void verifiesTheReaderOverTheSerialLink() {
		// ReaderPort answers a command starting 0901 with 00 and the HMAC of the rest, and answers
		// any other command with FF.
		ApplePayHandler.init(null, new MposHandler(new ReaderPort(), true));
		assertEquals(0, ApplePayHandler.verifySignature());
		assertEquals(0, ApplePayHandler.verifySignature());

		ApplePayHandler.init(null, new SwipeHandler() {
			public String getDataWithCipherCode(String command) {
				return "FF" + command + command;
			}
		});
		// The echoed command carries no valid signature, so verification fails.
		assertEquals(-1, ApplePayHandler.verifySignature());
	}

	/** Hands on what a port, giving the pieces in turn, lets through the reader. */
	private static List<String> parsed(String... pieces) throws InterruptedException {
		// Each read takes the next piece; once the queue is empty, reads return 0 bytes.
		Queue<String> port = new ConcurrentLinkedQueue<>(List.of(pieces));
		List<String> payloads = new CopyOnWriteArrayList<>();
		// Overriding onParseData sends each payload into payloads instead of MposHandler's answer
		// queue.
		new MposHandler(new SerialPort("pieces") {
			public int read(ByteBuffer buffer) {
				String piece = port.poll();
				if (piece == null)
					return 0;
				byte[] bytes = StringUtils.convertHexToBytes(piece);
				System.arraycopy(bytes, 0, buffer.array(), 0, bytes.length);
				return bytes.length;
			}
		}, false) {
			public void onParseData(String data) {
				payloads.add(data);
			}
		};
		// Waits up to 50 × 10 ms for the reader thread to drain the pieces, then 100 ms more so
		// the last frame is handed on.
		for (int i = 0; i < 50 && !port.isEmpty(); i++)
			Thread.sleep(10);
		Thread.sleep(100);
		return payloads;
	}

	@Test
	public void aFrameSplitOverReadsIsHandedOnOnceAndWholeAndNoiseIsDropped() throws InterruptedException {
		// 02, length 0003, payload A1B2C3, 03 arrives over five reads yet yields one payload.
		assertEquals(List.of("A1B2C3"), parsed("02", "00", "03A1", "B2C3", "03"));
		// The leading 0500 comes before any 02 and is dropped; 02 0003 112233 03 then parses.
		assertEquals(List.of("112233"), parsed("0500", "02000311223303"));
	}
}
