/*
 * Device administration receiver whose enable, disable and password callbacks from Android all run
 * in managed code. Loading the class registers the managed type with its method table, and after
 * that each override forwards the Context and Intent unchanged to its native twin. refList keeps
 * objects the runtime attaches reachable while the receiver lives.
 */
package net.rentavia.skydroid;

public class DeviceAdmin
	extends android.app.admin.DeviceAdminReceiver
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// There are five entries, one per override below, and each pairs a native method with the
		// JNI signature that takes a Context and an Intent and with the handler that binds it.
		__md_methods = 
			"n_onEnabled:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnEnabled_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"n_onDisabled:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnDisabled_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"n_onPasswordChanged:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnPasswordChanged_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"n_onPasswordFailed:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnPasswordFailed_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"n_onPasswordSucceeded:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnPasswordSucceeded_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("SkyDroid.DeviceAdmin, SkyDroid", DeviceAdmin.class, __md_methods);
	}


	public DeviceAdmin ()
	{
		super ();
		// Android creates the receiver through this no-argument constructor; activating only for
		// the exact class lets a subclass activate its own managed type.
		if (getClass () == DeviceAdmin.class)
			mono.android.TypeManager.Activate ("SkyDroid.DeviceAdmin, SkyDroid", "", this, new java.lang.Object[] {  });
	}


	public void onEnabled (android.content.Context p0, android.content.Intent p1)
	{
		n_onEnabled (p0, p1);
	}

	private native void n_onEnabled (android.content.Context p0, android.content.Intent p1);


	public void onDisabled (android.content.Context p0, android.content.Intent p1)
	{
		n_onDisabled (p0, p1);
	}

	private native void n_onDisabled (android.content.Context p0, android.content.Intent p1);


	public void onPasswordChanged (android.content.Context p0, android.content.Intent p1)
	{
		n_onPasswordChanged (p0, p1);
	}

	private native void n_onPasswordChanged (android.content.Context p0, android.content.Intent p1);


	/**
	 * Android delivers a failed-password broadcast here, and the Intent reaches managed code
	 * untouched, so any extras it carries can be read there.
	 */
	public void onPasswordFailed (android.content.Context p0, android.content.Intent p1)
	{
		n_onPasswordFailed (p0, p1);
	}

	private native void n_onPasswordFailed (android.content.Context p0, android.content.Intent p1);


	public void onPasswordSucceeded (android.content.Context p0, android.content.Intent p1)
	{
		n_onPasswordSucceeded (p0, p1);
	}

	private native void n_onPasswordSucceeded (android.content.Context p0, android.content.Intent p1);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
