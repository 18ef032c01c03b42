/*
 * Tests ApplePayHandler and TlvUtils. Card data goes in as TLV hex through TransLib.setCardData,
 * then getDE55 and getTLVData read it back. Command APDUs are split by getCapdu with and without a
 * data field. A last test parses two-byte tags, long lengths and empty elements.
 */
package com.symevan.qpboc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.symevan.Apdu_Send;
import com.symevan.ssc.Tlv;
import com.symevan.ssc.TlvUtils;
import com.symevan.utils.StringUtils;
import com.zcs.TransLib;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplePayHandlerTest {

	/**
	 * Eight TLV elements; each test appends a tag 57 element, and the digits before its D come
	 * back under tag 5A.
	 */
	public static final String CARD = "9F0206000000000100" + "950500000000009A032612179C0100"
			+ "5F2A0201569F260811223344556677889F360200019F100707010103A00000";

	@Test
	public void fieldFiftyFiveAndItsTagsForTwoCards() {
		TransLib.setCardData(CARD + "57106222021234567890D251220100000000");
		// 16 digits pack into 8 bytes, so tag 5A gets length 08.
		assertTrue(ApplePayHandler.getDE55().endsWith("5A086222021234567890"));
		Map<String, String> tags = ApplePayHandler.getTLVData();
		assertEquals(Set.of("9F02", "95", "9A", "9C", "5F2A", "9F26", "9F36", "9F10", "57", "5A"),
				tags.keySet());
		assertEquals("6222021234567890", tags.get("5A"));
		assertEquals("000000000100", tags.get("9F02"));

		// This card drops the 95 element and has 19 digits before D; padding with F makes 20
		// digits, 10 bytes, so the length is 0A.
		TransLib.setCardData(CARD.replace("95050000000000", "")
				+ "57116222021234567890123D2512201000000F");
		assertTrue(ApplePayHandler.getDE55().endsWith("5A0A6222021234567890123F"));
		tags = ApplePayHandler.getTLVData();
		assertEquals("6222021234567890123F", tags.get("5A"));
		// A tag missing from the card data gets no entry in the map.
		assertTrue(!tags.containsKey("95"));

		// With no card data, getDE55 returns null.
		TransLib.setCardData(null);
		assertNull(ApplePayHandler.getDE55());
	}

	@Test
	public void splitsCommandApdusWithAndWithoutData() {
		// 13 bytes: header 00A40400, Lc 07, seven data bytes, then Le 00.
		Apdu_Send select = ApplePayHandler.getCapdu(StringUtils.convertHexToBytes("00A4040007A000000333010100"));
		assertEquals("00A40400", StringUtils.convertBytesToHex(select.getCommand()));
		assertEquals(7, select.getLC());
		assertEquals("A0000003330101", StringUtils.convertBytesToHex(select.getDataIn()));
		assertEquals(0, select.getLE());

		// Five bytes with no data: Lc reads 0 and the data field stays null.
		Apdu_Send getData = ApplePayHandler.getCapdu(StringUtils.convertHexToBytes("80CA9F1700"));
		assertEquals(0, getData.getLC());
		assertNull(getData.getDataIn());

		// Lc 0x80 is read as 128 and Le FF as 255, both unsigned.
		Apdu_Send update = ApplePayHandler.getCapdu(StringUtils.convertHexToBytes("00D6000080" + "11".repeat(128) + "FF"));
		assertEquals(128, update.getLC());
		assertEquals(128, update.getDataIn().length);
		assertEquals(255, update.getLE());
	}

	@Test
	public void parsesTwoByteTagsLongLengthsAndEmptyElements() {
		// 9F has 1F in its low five bits, so the tag runs on to 9F27; 81 says one length byte
		// follows, giving 0x80 = 128; 9500 is an empty element.
		List<Tlv> list = TlvUtils.builderTlvList("9F270180" + "708180" + "00".repeat(128) + "9500");
		assertEquals("9F27", list.get(0).getTag());
		assertEquals("80", list.get(0).getValue());
		assertEquals("70", list.get(1).getTag());
		assertEquals(128, list.get(1).getLength());
		assertEquals("95", list.get(2).getTag());
		assertEquals(0, list.get(2).getLength());
	}
}
