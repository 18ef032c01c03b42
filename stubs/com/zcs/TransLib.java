// Stand-in for the payment kernel com.zcs.TransLib, a native library that can't be had: see README.
package com.zcs;

import com.symevan.ssc.Tlv;
import com.symevan.ssc.TlvUtils;
import com.symevan.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TransLib {

	/** Shared with the reader stand-in alone: the reader signs the kernel's numbers with it. */
	private static final byte[] READER_KEY = "stand-in reader key".getBytes(StandardCharsets.US_ASCII);

	private static byte[] lastNumber;
	private static List<Tlv> card;

	static byte[] sign(byte[] data) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(READER_KEY, "HmacSHA256"));
			return mac.doFinal(data);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static int TransLibGetUnpreditableNumber(byte[] number) {
		new SecureRandom().nextBytes(number);
		lastNumber = number.clone();
		return 0;
	}

	public static int TransLibVerify(byte[] signature) {
		return lastNumber != null && MessageDigest.isEqual(sign(lastNumber), signature) ? 0 : -1;
	}

	/**
	 * The kernel reads the card during a transaction that no code here runs: this hands in the
	 * last transaction's card data as TLV hex, or null for none.
	 */
	public static void setCardData(String tlvHex) {
		card = tlvHex == null ? null : TlvUtils.builderTlvList(tlvHex);
	}

	private static Tlv find(String tag) {
		for (Tlv tlv : card)
			if (tlv.getTag().equals(tag))
				return tlv;
		return null;
	}

	/** Writes the tags asked for, in that order, as TLV (length 0 where the card lacks one). */
	public static int TransLibGetDE55(int[] tags, byte[] de55) {
		if (card == null)
			return 0;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int tag : tags) {
			String name = Integer.toHexString(tag).toUpperCase();
			Tlv tlv = find(name);
			byte[] value = StringUtils.convertHexToBytes(tlv == null ? "" : tlv.getValue());
			out.writeBytes(StringUtils.convertHexToBytes(name));
			if (value.length > 127)
				out.write(0x81);
			out.write(value.length);
			out.writeBytes(value);
		}
		System.arraycopy(out.toByteArray(), 0, de55, 0, out.size());
		return out.size();
	}

	public static int TransLibGetTrack2(StringBuffer track2) {
		Tlv tlv = card == null ? null : find("57");
		if (tlv == null)
			return -1;
		track2.append(tlv.getValue().toUpperCase());
		return 0;
	}
}
