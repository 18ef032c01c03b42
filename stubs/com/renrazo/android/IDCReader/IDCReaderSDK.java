// Stand-in for the vendor's ID card photo decoder, a native library that can't be had: see README.
package com.renrazo.android.IDCReader;

public class IDCReaderSDK {

	public static int Init() {
		return 0;
	}

	public static int InitWithPath(String path) {
		return 0;
	}

	/** The real decoder writes the photo only under valid licence data; this one refuses every licence. */
	public static int unpack(byte[] wltData, byte[] licData) {
		return -1;
	}
}
