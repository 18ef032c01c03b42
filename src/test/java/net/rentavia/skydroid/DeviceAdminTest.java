/*
 * Runs DeviceAdmin under Robolectric with MonoBinding shadowing its native callbacks. It checks
 * that an admin-enabled broadcast reaches onEnabled and activates a DeviceAdmin peer in
 * TypeManager. It also checks that a SwipeListenerImplementor is activated, while an anonymous
 * subclass of it is not.
 */
package net.rentavia.skydroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.admin.DeviceAdminReceiver;
import android.content.Intent;

import mono.android.TypeManager;
import mono.com.symevan.SwipeListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MonoBinding.class)
public class DeviceAdminTest {

	@Test
	public void enablingTheAdminReachesDeviceAdminThroughTheManifest() {
		// calls is static and shared across tests, so it starts empty here.
		MonoBinding.calls.clear();
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
		// Broadcasts are queued on the main looper; idling it delivers them before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[onEnabled]", MonoBinding.calls.toString());
		assertTrue(TypeManager.activated.containsValue("SkyDroid.DeviceAdmin, SkyDroid"));
	}

	@Test
	public void aPeerIsActivatedForItsOwnClassOnly() {
		SwipeListenerImplementor own = new SwipeListenerImplementor();
		SwipeListenerImplementor sub = new SwipeListenerImplementor() {};
		// activated compares keys by identity, so own and sub are looked up as distinct instances.
		assertEquals("Com.Symevan.ISwipeListenerImplementor, Z90AndroidSDK", TypeManager.activated.get(own));
		assertFalse(TypeManager.activated.containsKey(sub));
	}
}
