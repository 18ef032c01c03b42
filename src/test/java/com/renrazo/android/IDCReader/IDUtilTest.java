/*
 * Tests IDUtil.getUserInfo on card records built by record and text. One test checks each parsed
 * field. It also checks that a photo that cannot be decoded leaves the image null and logs a
 * message under the tag IDUtil. The other test checks the sex and nation codes, and that a record
 * one byte short gives null.
 */
package com.renrazo.android.IDCReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IDUtilTest {

	/** A card record: a 14-byte header, the text as UTF-16LE in 256 bytes, then the photo. */
	public static byte[] record(String text) {
		// 14 header bytes plus 256 text bytes leave 1025 bytes of photo, all zero here.
		byte[] rec = new byte[1295];
		byte[] chars = text.getBytes(StandardCharsets.UTF_16LE);
		// Text over 128 characters is cut at 256 bytes; a shorter text leaves the rest of that
		// area zero.
		System.arraycopy(chars, 0, rec, 14, Math.min(chars.length, 256));
		return rec;
	}

	/**
	 * With a three-character code and an 18-character ID the text is 15+3+8+35+18+15+16+18 = 128
	 * characters, exactly the 256 bytes record copies; the birth date and both validity dates are
	 * fixed.
	 */
	public static String text(String name, String sexNation, String address, String id) {
		return String.format("%-15s%s19800101%-35s%s%-15s2010010120300101%-18s", name, sexNation,
				address, id, "城东公安分局", "");
	}

	@Test
	public void readsEachFieldOfTheCard() {
		UserIDCardInfo card = IDUtil.getUserInfo(
				record(text("张三", "101", "北京市东城区长安街1号", "11010119800101123X")), null);
		assertEquals("张三             ", card.getuName());
		assertEquals("男", card.getuSex());
		assertEquals("汉", card.getuNation());
		assertEquals("19800101", card.getuBirthday());
		assertEquals("北京市东城区长安街1号", card.getuAddress().trim());
		assertEquals("11010119800101123X", card.getuID());
		assertEquals("城东公安分局", card.getuAuthor().trim());
		assertEquals("20100101", card.getuExpDateStart());
		assertEquals("20300101", card.getuExpDateEnd());
		assertNull(card.getuImage());
		// The all-zero photo cannot be decoded, and ShadowLog captures the Android log line that
		// reports it.
		assertTrue(ShadowLog.getLogsForTag("IDUtil").stream()
				.anyMatch(log -> log.msg.startsWith("照片解码失败")));
	}

	@Test
	public void sexAndNationCodesAndTheRecordLength() {
		UserIDCardInfo card = IDUtil.getUserInfo(
				record(text("李四", "205", "新疆乌鲁木齐市", "650102199001011234")), "/tmp");
		assertEquals("女", card.getuSex());
		assertEquals("维吾尔", card.getuNation());
		// A record of 1294 bytes, one short of what record builds, yields null instead of a card.
		assertNull(IDUtil.getUserInfo(new byte[1294], null));
	}
}
