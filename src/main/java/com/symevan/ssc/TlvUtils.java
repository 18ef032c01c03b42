package com.symevan.ssc;

import java.util.ArrayList;
import java.util.List;

public class TlvUtils {

	/**
	 * Parses hex BER-TLV: tags of one byte or more (low five bits 1F go on), lengths short or
	 * in the long forms 81 and 82.
	 */
	public static List<Tlv> builderTlvList(String hex) {
		List<Tlv> list = new ArrayList<Tlv>();
		int pos = 0;
		while (pos < hex.length()) {
			int start = pos;
			int b = Integer.parseInt(hex.substring(pos, pos += 2), 16);
			if ((b & 0x1F) == 0x1F) {
				do {
					b = Integer.parseInt(hex.substring(pos, pos += 2), 16);
				} while ((b & 0x80) != 0);
			}
			String tag = hex.substring(start, pos).toUpperCase();
			int length = Integer.parseInt(hex.substring(pos, pos += 2), 16);
			if (length > 0x80) {
				int count = length & 0x7F;
				length = Integer.parseInt(hex.substring(pos, pos += count * 2), 16);
			}
			String value = hex.substring(pos, pos += length * 2);
			list.add(new Tlv(tag, length, value));
		}
		return list;
	}
}
