/*
 * Runs each piece in turn under Robolectric and prints what it gives. It starts with the device
 * admin broadcasts and the peers' registration and activation. It then parses an ID card record,
 * authenticates the reader over the serial link, builds field 55 from set card data, and splits
 * one command APDU. Each step reuses data or helpers from IDUtilTest and ApplePayHandlerTest, so
 * the printed values match what those tests assert.
 */
package net.rentavia.skydroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DeviceAdminReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renrazo.android.IDCReader.IDUtil;
import com.renrazo.android.IDCReader.IDUtilTest;
import com.renrazo.android.IDCReader.UserIDCardInfo;
import com.symevan.Apdu_Send;
import com.symevan.mpos.MposHandler;
import com.symevan.qpboc.ApplePayHandler;
import com.symevan.qpboc.ApplePayHandlerTest;
import com.symevan.utils.StringUtils;
import com.zcs.ReaderPort;
import com.zcs.TransLib;

import md5c75aa2ce1d4897cf0089e95aebfe03b6.TurnoPosicion;
import mono.android.Runtime;
import mono.android.TypeManager;
import mono.com.symevan.SwipeListenerImplementor;
import mono.com.symevan.emv.EMVListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The example (README): plays the hosts' part, Android's admin broadcasts and the Xamarin
 * runtime's peers, then reads an ID card, talks to the reader, builds field 55 and splits a
 * command APDU on the stand-ins, and prints what each gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MonoBinding.class)
public class Example {

	@Test
	public void run() {
		Context app = RuntimeEnvironment.getApplication();
		// Sent without a component, this broadcast reaches receivers through their declared intent
		// filters.
		app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
		// The explicit component addresses DeviceAdmin directly.
		app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_PASSWORD_FAILED)
				.setComponent(new ComponentName(app, DeviceAdmin.class)));
		// Delivers both queued broadcasts before printing what MonoBinding recorded.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("DeviceAdmin received: " + MonoBinding.calls);

		new TurnoPosicion();
		new SwipeListenerImplementor();
		new EMVListenerImplementor();
		// Each entry holds the managed type and the method list as text; counting the list's lines
		// gives the printed method count.
		Runtime.registered.forEach((type, entry) -> System.out.println("registered "
				+ type.getName() + " as \"" + entry[0] + "\", " + entry[1].lines().count() + " methods"));
		TypeManager.activated.forEach((peer, type) -> System.out.println("activated "
				+ peer.getClass().getName() + " as \"" + type + "\""));

		System.out.println("\nID card");
		// A null second argument, as in IDUtilTest; the photo prints as null.
		UserIDCardInfo card = IDUtil.getUserInfo(IDUtilTest.record(
				IDUtilTest.text("王小明", "101", "上海市黄浦区中山东一路1号", "310101199001011234")), null);
		System.out.println(card.getuName().trim() + " " + card.getuSex() + " " + card.getuNation()
				+ " " + card.getuBirthday() + " " + card.getuAddress().trim() + " " + card.getuID() + " "
				+ card.getuAuthor().trim() + " " + card.getuExpDateStart() + "-" + card.getuExpDateEnd()
				+ " photo: " + card.getuImage());

		System.out.println("\nSerial link and reader authentication");
		// Echoes captured log output to the console during the exchange; setting it back to null
		// afterwards stops later logs from printing.
		ShadowLog.stream = System.out;
		// showLog is true, so MposHandler's logging shows up here.
		ApplePayHandler.init(null, new MposHandler(new ReaderPort(), true));
		System.out.println("verifySignature: " + ApplePayHandler.verifySignature());
		System.out.println("verifySignature: " + ApplePayHandler.verifySignature());
		ShadowLog.stream = null;

		System.out.println("\nField 55");
		// The same card data as the first case in ApplePayHandlerTest.
		TransLib.setCardData(ApplePayHandlerTest.CARD + "57106222021234567890D251220100000000");
		System.out.println("getDE55: " + ApplePayHandler.getDE55());
		System.out.println("getTLVData: " + ApplePayHandler.getTLVData());

		System.out.println("\nCommand APDU 00A4040007A000000333010100");
		// The SELECT from ApplePayHandlerTest: command 00A40400, Lc 7, data A0000003330101, Le 0.
		Apdu_Send apdu = ApplePayHandler.getCapdu(StringUtils.convertHexToBytes("00A4040007A000000333010100"));
		System.out.println("command " + StringUtils.convertBytesToHex(apdu.getCommand()) + ", Lc "
				+ apdu.getLC() + ", data " + StringUtils.convertBytesToHex(apdu.getDataIn()) + ", Le "
				+ apdu.getLE());
	}
}
