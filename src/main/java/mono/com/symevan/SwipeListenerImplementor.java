/*
 * Java-side listener for the card reader SDK's SwipeListener that passes each of its ten callbacks
 * to a managed implementation. Loading the class registers the managed type name together with a
 * method table, and the runtime binds each private native n_ method through the handler named in
 * that table. Each public callback passes its argument unchanged to its native twin, so the
 * managed handler runs on whatever thread the SDK calls the listener from. refList holds objects
 * the runtime attaches so they stay reachable while this peer lives.
 */
package mono.com.symevan;

public class SwipeListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.symevan.SwipeListener
{
	public static final String __md_methods;
	static {
		// Each newline-separated entry gives the native method name, its JNI signature, the
		// managed handler getter and the invoker type that supplies it; a name or signature change
		// on either side stops that callback from binding.
		__md_methods = 
			"n_onCardDetect:(Lcom/symevan/enums/CardDetected;)V:GetOnCardDetect_Lcom_symevan_enums_CardDetected_Handler:Com.Symevan.ISwipeListenerInvoker, Z90AndroidSDK\n" +
			"n_onConnected:(Lcom/symevan/SwipeEvent;)V:GetOnConnected_Lcom_symevan_SwipeEvent_Handler:Com.Symevan.ISwipeListenerInvoker, Z90AndroidSDK\n" +
			"n_onDisconnected:(Lcom/symevan/SwipeEvent;)V:GetOnDisconnected_Lcom_symevan_SwipeEvent_Handler:Com.Symevan.ISwipeListenerInvoker, Z90AndroidSDK\n" +
			"n_onEmvStatus:(Lcom/symevan/enums/EmvStatus;)V:GetOnEmvStatus_Lcom_symevan_enums_EmvStatus_Handler:Com.Symevan.ISwipeListenerInvoker, Z90AndroidSDK\n" +
			"n_onParseData:(Lcom/symevan/SwipeEvent;)V:GetOnParseData_Lcom_symevan_SwipeEvent_Handler:Com.Symevan.ISwipeListenerInvoker, Z90AndroidSDK\n" +
			"n_onPermission:(Lcom/symevan/SwipeEvent;)V:GetOnPermission_Lcom_symevan_SwipeEvent_Handler:Com.Symevan.ISwipeListenerInvoker, Z90AndroidSDK\n" +
			"n_onPrintStatus:(Lcom/symevan/enums/PrintStatus;)V:GetOnPrintStatus_Lcom_symevan_enums_PrintStatus_Handler:Com.Symevan.ISwipeListenerInvoker, Z90AndroidSDK\n" +
			"n_onReadData:(Lcom/symevan/SwipeEvent;)V:GetOnReadData_Lcom_symevan_SwipeEvent_Handler:Com.Symevan.ISwipeListenerInvoker, Z90AndroidSDK\n" +
			"n_onStarted:(Lcom/symevan/SwipeEvent;)V:GetOnStarted_Lcom_symevan_SwipeEvent_Handler:Com.Symevan.ISwipeListenerInvoker, Z90AndroidSDK\n" +
			"n_onStopped:(Lcom/symevan/SwipeEvent;)V:GetOnStopped_Lcom_symevan_SwipeEvent_Handler:Com.Symevan.ISwipeListenerInvoker, Z90AndroidSDK\n" +
			"";
		mono.android.Runtime.register ("Com.Symevan.ISwipeListenerImplementor, Z90AndroidSDK", SwipeListenerImplementor.class, __md_methods);
	}


	public SwipeListenerImplementor ()
	{
		super ();
		// Only an exact instance activates here; a subclass skips this so that its own constructor
		// can activate the matching managed type instead of this one.
		if (getClass () == SwipeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Symevan.ISwipeListenerImplementor, Z90AndroidSDK", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Card-detection events carry an enum rather than a SwipeEvent, and the signature in its table
	 * entry must match this parameter type.
	 */
	public void onCardDetect (com.symevan.enums.CardDetected p0)
	{
		n_onCardDetect (p0);
	}

	private native void n_onCardDetect (com.symevan.enums.CardDetected p0);


	public void onConnected (com.symevan.SwipeEvent p0)
	{
		n_onConnected (p0);
	}

	private native void n_onConnected (com.symevan.SwipeEvent p0);


	public void onDisconnected (com.symevan.SwipeEvent p0)
	{
		n_onDisconnected (p0);
	}

	private native void n_onDisconnected (com.symevan.SwipeEvent p0);


	public void onEmvStatus (com.symevan.enums.EmvStatus p0)
	{
		n_onEmvStatus (p0);
	}

	private native void n_onEmvStatus (com.symevan.enums.EmvStatus p0);


	public void onParseData (com.symevan.SwipeEvent p0)
	{
		n_onParseData (p0);
	}

	private native void n_onParseData (com.symevan.SwipeEvent p0);


	public void onPermission (com.symevan.SwipeEvent p0)
	{
		n_onPermission (p0);
	}

	private native void n_onPermission (com.symevan.SwipeEvent p0);


	public void onPrintStatus (com.symevan.enums.PrintStatus p0)
	{
		n_onPrintStatus (p0);
	}

	private native void n_onPrintStatus (com.symevan.enums.PrintStatus p0);


	public void onReadData (com.symevan.SwipeEvent p0)
	{
		n_onReadData (p0);
	}

	private native void n_onReadData (com.symevan.SwipeEvent p0);


	public void onStarted (com.symevan.SwipeEvent p0)
	{
		n_onStarted (p0);
	}

	private native void n_onStarted (com.symevan.SwipeEvent p0);


	public void onStopped (com.symevan.SwipeEvent p0)
	{
		n_onStopped (p0);
	}

	private native void n_onStopped (com.symevan.SwipeEvent p0);

	/**
	 * Created on first use, so a peer that never gets a reference allocates no list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clears the entries but keeps the list, so the held objects can be collected.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
