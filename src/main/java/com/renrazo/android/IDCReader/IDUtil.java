/*
 * Turns a 1295-byte ID card read into a UserIDCardInfo. Text fields are cut from fixed character
 * offsets of a UTF-16LE block, and the nation code is mapped to a name by decodeNation. The whole
 * buffer is then handed to IDCReaderSDK, initialised with the given path or with its default when
 * the path is null. The photo is loaded from wltlib/zp.bmp under that path or under external
 * storage. Text and photo failures are only logged, and the partly filled card is still returned.
 */
package com.renrazo.android.IDCReader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.FileInputStream;

public class IDUtil {

	private static String TAG = "IDUtil";

	public static UserIDCardInfo getUserInfo(byte[] recData, String path) {
		UserIDCardInfo cardInfo = null;
		// Only an exact 1295-byte frame is accepted; null, empty or any other length returns null,
		// the only case where no card object comes back.
		if (recData == null || recData.length == 0
				|| recData.length != 1295) {
			Log.d(TAG, "ID data length is error");
			return cardInfo;
		}
		int readFlag = -1;
		cardInfo = new UserIDCardInfo();
		try {
			byte[] dataBuf = new byte[256];
			int i;
			// Bytes 14 through 269 hold the 256-byte text block, which decodes as UTF-16LE into
			// 128 characters.
			for (i = 0; i < 256; i++) {
				dataBuf[i] = recData[i + 14];
			}
			String decoded = new String(dataBuf, "UTF-16LE");
			String text = new String(decoded.getBytes("UTF-8"));

			// Offsets below count characters, so each covers two bytes of the block: the name
			// takes characters 0 to 14, i.e. bytes 14 to 43 of recData. The sex flag is character
			// 15, where "1" picks the first value and anything else the second.
			cardInfo.setuName(text.substring(0, 15));
			if (text.substring(15, 16).equals("1"))
				cardInfo.setuSex("男");
			else {
				cardInfo.setuSex("女");
			}
			// A non-numeric nation code throws here and jumps to the catch, leaving only name and
			// sex filled and no photo.
			int code = Integer.parseInt(text.substring(16, 18));
			cardInfo.setuNation(decodeNation(code));
			cardInfo.setuBirthday(text.substring(18, 26));
			cardInfo.setuAddress(text.substring(26, 61));
			cardInfo.setuID(text.substring(61, 79));
			cardInfo.setuAuthor(text.substring(79, 94));
			cardInfo.setuExpDateStart(text.substring(94, 102));
			cardInfo.setuExpDateEnd(text.substring(102, 110));
			cardInfo.setuRemark(text.substring(110, 128));

			// An init result of 0 means success; 1000 is only the starting value and is always
			// overwritten by one of the two init calls.
			int ret=1000;
			if(path==null)
				ret = IDCReaderSDK.Init();
			else{
				ret = IDCReaderSDK.InitWithPath(path);
			}
			if (ret == 0) {
				byte[] datawlt = new byte[1384];
				// placeholder: licence data issued for the photo decoder
				byte[] byLicData = new byte[12];
				// The full 1295-byte frame is copied to the front of the 1384-byte buffer, and the
				// remaining bytes stay zero.
				for (i = 0; i < 1295; i++) {
					datawlt[i] = recData[i];
				}
				int t = IDCReaderSDK.unpack(datawlt, byLicData);
				// readFlag 1 allows the photo file to be read; 6 marks any failure in parsing,
				// init or unpack.
				if (t == 1) {
					readFlag = 1;
				} else {
					readFlag = 6;
				}
			} else {
				Log.d(TAG, "IDCReaderSDK init exception.");
				readFlag = 6;
			}
		} catch (Exception e) {
			readFlag = 6;
			Log.d(TAG, e.getMessage());
		}
		Log.d(TAG, "Readflage:" + readFlag);
		if (readFlag == 1) {
			try {
				FileInputStream fis=null;
				if(path==null)
					fis = new FileInputStream(
						Environment.getExternalStorageDirectory() + "/wltlib/zp.bmp");
						else
						fis = new FileInputStream(
						path + "/wltlib/zp.bmp");
				// The same base directory given to the SDK init is used to find the bitmap; a
				// missing file or decode error leaves the image unset.
				Bitmap bmp = BitmapFactory.decodeStream(fis);
				fis.close();
				cardInfo.setuImage(bmp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.d(TAG, "照片解码失败，请检查路径...");
		}
		return cardInfo;
	}

	/**
	 * Maps the two-digit nation code from the card: 1 to 56, 97 and 98 have names, and any other
	 * code returns an empty string.
	 */
	public static String decodeNation(int code) {
		String nation;
		switch (code) {
		case 1:
			nation = "汉";
			break;
		case 2:
			nation = "蒙古";
			break;
		case 3:
			nation = "回";
			break;
		case 4:
			nation = "藏";
			break;
		case 5:
			nation = "维吾尔";
			break;
		case 6:
			nation = "苗";
			break;
		case 7:
			nation = "彝";
			break;
		case 8:
			nation = "壮";
			break;
		case 9:
			nation = "布依";
			break;
		case 10:
			nation = "朝鲜";
			break;
		case 11:
			nation = "满";
			break;
		case 12:
			nation = "侗";
			break;
		case 13:
			nation = "瑶";
			break;
		case 14:
			nation = "白";
			break;
		case 15:
			nation = "土家";
			break;
		case 16:
			nation = "哈尼";
			break;
		case 17:
			nation = "哈萨克";
			break;
		case 18:
			nation = "傣";
			break;
		case 19:
			nation = "黎";
			break;
		case 20:
			nation = "傈僳";
			break;
		case 21:
			nation = "佤";
			break;
		case 22:
			nation = "畲";
			break;
		case 23:
			nation = "高山";
			break;
		case 24:
			nation = "拉祜";
			break;
		case 25:
			nation = "水";
			break;
		case 26:
			nation = "东乡";
			break;
		case 27:
			nation = "纳西";
			break;
		case 28:
			nation = "景颇";
			break;
		case 29:
			nation = "柯尔克孜";
			break;
		case 30:
			nation = "土";
			break;
		case 31:
			nation = "达斡尔";
			break;
		case 32:
			nation = "仫佬";
			break;
		case 33:
			nation = "羌";
			break;
		case 34:
			nation = "布朗";
			break;
		case 35:
			nation = "撒拉";
			break;
		case 36:
			nation = "毛南";
			break;
		case 37:
			nation = "仡佬";
			break;
		case 38:
			nation = "锡伯";
			break;
		case 39:
			nation = "阿昌";
			break;
		case 40:
			nation = "普米";
			break;
		case 41:
			nation = "塔吉克";
			break;
		case 42:
			nation = "怒";
			break;
		case 43:
			nation = "乌孜别克";
			break;
		case 44:
			nation = "俄罗斯";
			break;
		case 45:
			nation = "鄂温克";
			break;
		case 46:
			nation = "德昂";
			break;
		case 47:
			nation = "保安";
			break;
		case 48:
			nation = "裕固";
			break;
		case 49:
			nation = "京";
			break;
		case 50:
			nation = "塔塔尔";
			break;
		case 51:
			nation = "独龙";
			break;
		case 52:
			nation = "鄂伦春";
			break;
		case 53:
			nation = "赫哲";
			break;
		case 54:
			nation = "门巴";
			break;
		case 55:
			nation = "珞巴";
			break;
		case 56:
			nation = "基诺";
			break;
		case 97:
			nation = "其他";
			break;
		case 98:
			nation = "外国血统中国籍人士";
			break;
		default:
			nation = "";
		}
		return nation;
	}
}
