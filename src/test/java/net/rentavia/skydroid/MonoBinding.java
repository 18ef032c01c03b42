package net.rentavia.skydroid;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBroadcastReceiver;

/**
 * Test stand-in for the Xamarin runtime's binding of DeviceAdmin's native callbacks: it
 * records each call that reaches the managed side.
 */
@Implements(DeviceAdmin.class)
public class MonoBinding extends ShadowBroadcastReceiver {

	public static final List<String> calls = new CopyOnWriteArrayList<>();

	@Implementation
	protected void n_onEnabled(Context context, Intent intent) {
		calls.add("onEnabled");
	}

	@Implementation
	protected void n_onPasswordFailed(Context context, Intent intent) {
		calls.add("onPasswordFailed");
	}
}
