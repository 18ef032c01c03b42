/*
 * Static helpers around TransLib for contactless card data. init stores the Settings and
 * SwipeHandler that later calls use, and verifySignature exchanges a random number with the reader
 * through that handler. getDE55 builds field 55 from library tags, and getTLVData parses it back
 * into tag-value pairs. getCapdu splits a raw command APDU into its parts. The parsed TLVs live in
 * one static list shared by every call.
 */
package com.symevan.qpboc;

import android.util.Log;

import com.symevan.Apdu_Send;
import com.symevan.Settings;
import com.symevan.SwipeHandler;
import com.symevan.ssc.Tlv;
import com.symevan.ssc.TlvUtils;
import com.symevan.utils.StringUtils;
import com.zcs.TransLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ApplePayHandler extends TransLib {

	static Settings settings;
	static SwipeHandler handler;

	/**
	 * Must run before verifySignature, which calls the stored handler.
	 */
	public static void init(Settings setting, SwipeHandler handler) {

		ApplePayHandler.settings = setting;
		ApplePayHandler.handler = handler;
	}

	public static int verifySignature() {
		byte[] randoms = new byte[8];
		int nRet = TransLibGetUnpreditableNumber(randoms);
		if (nRet == 0) {
			String resp = handler
					.getDataWithCipherCode("0901"
							+ StringUtils.convertBytesToHex(randoms));
			// A valid reply starts with status "00" and is longer than 16 hex characters; the
			// status is stripped and the rest is checked by TransLibVerify. A nonzero
			// random-number result is returned as is.
			if (resp == null || !resp.startsWith("00") || resp.length() <= 16)
				nRet = -1;
			else
				nRet = TransLibVerify(StringUtils.convertHexToBytes(resp
						.substring(2)));
		}

		return nRet;
	}

	private static List<Tlv> datas = new ArrayList<Tlv>();

	public static String getDE55(int[] tags) {
		String strDE55 = null;

		byte[] de55 = new byte[512];
		// The library returns the byte count written into the 512-byte buffer, so the hex is cut
		// to twice that length; a count of 0 gives null.
		int de55Length = TransLibGetDE55(tags, de55);
		if (de55Length != 0) {

			String hex = StringUtils.convertBytesToHex(de55);
			strDE55 = hex.substring(0, de55Length * 2).toUpperCase();
		}
		return strDE55;
	}

	public static String getDE55() {

		int[] tags = new int[] { 0x9F02, 0x9F03, 0x81, 0x9F04, 0x9F66, 0x95,
				0x9B, 0x9F09, 0x9F1A, 0x9C, 0x5F2A, 0x9F33, 0x9A, 0x9F21, 0x9F37,
				0x9F38, 0x9F27, 0x82, 0x9F36, 0x57, 0x9F10, 0x9F26, 0x9F63,
				0x5F34, 0x9F6C, 0x9F5D, 0x9F35, 0x84 };

		String res = getDE55(tags);

		if (res != null) {
			StringBuffer track2 = new StringBuffer();
			int nRet = TransLibGetTrack2(track2);
			if (nRet == 0) {
				// The PAN is the track 2 text before the D separator, padded with F to whole
				// bytes: 19 digits become 20 characters, and the appended field is 5A 0A followed
				// by them.
				String PAN = track2.substring(0, track2.indexOf("D"));
				if (PAN.length() % 2 == 1)
					PAN += "F";
				return res.concat("5A").concat(getHexString(PAN.length() / 2))
						.concat(PAN);
			}
		}

		// Null when field 55 is empty or track 2 cannot be read.
		return null;
	}

	public static HashMap<String, String> getTLVData() {
		HashMap<String, String> tlvs = new LinkedHashMap<String, String>();
		String res = getDE55();
		setTLVData(res);

		// Zero-length tags are skipped; the linked map keeps parse order, and a repeated tag keeps
		// its last value.
		if (datas.size() > 0) {
			for (Tlv tlv : datas) {
				if (tlv.getLength() == 0)
					continue;
				tlvs.put(tlv.getTag(), tlv.getValue().toUpperCase());
			}
		}
		return tlvs;
	}

	private static void setTLVData(String res) {
		// The shared list is cleared first, so a parse exception leaves it empty and getTLVData
		// returns an empty map.
		datas.clear();
		try {
			List<Tlv> list = TlvUtils.builderTlvList(res);
			for (Tlv obj : list) {
				datas.add(obj);
			}
		} catch (Exception e) {
			Log.d("ApplePayHandler", e.getMessage());
		}
	}

	public static Apdu_Send getCapdu(byte[] c_apdu) {

		byte[] cmd = new byte[4];
		System.arraycopy(c_apdu, 0, cmd, 0, 4);
		int cPos = 4;

		// The layout is four header bytes, Lc, then Lc data bytes and Le: 00 A4 04 00 07 plus 7
		// bytes plus 00 gives Lc 7 and Le 0. With Lc 0, no data or Le is read and Le stays 0.
		short lc = (short) (c_apdu[cPos++] & 0xFF);
		byte[] datain = null;
		short le = 0;
		if (lc != 0) {
			datain = new byte[lc];
			System.arraycopy(c_apdu, cPos, datain, 0, lc);
			cPos += lc;
			le = (short) (c_apdu[cPos] & 0xFF);
		}
		Apdu_Send C_APDU = new Apdu_Send();
		C_APDU.setCommand(cmd);
		C_APDU.setLC(lc);

		if (datain != null)
			C_APDU.setDataIn(datain);

		C_APDU.setLE(le);
		return C_APDU;
	}

	/**
	 * Pads to two uppercase digits, so 10 gives 0A; values above 255 give more than two.
	 */
	private static String getHexString(int i) {
		String tmp = Integer.toHexString(i).toUpperCase();
		if (tmp.length() == 1)
			tmp = "0" + tmp;
		return tmp;
	}
}
