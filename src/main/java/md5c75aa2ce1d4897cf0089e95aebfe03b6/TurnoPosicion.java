/*
 * Java peer for a managed model type: loading the class registers it with the Mono runtime, the
 * constructor activates the managed object, and refList keeps Java objects reachable on its
 * behalf.
 */
package md5c75aa2ce1d4897cf0089e95aebfe03b6;

public class TurnoPosicion
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Empty table, so no Java methods are forwarded to managed code.
		__md_methods = 
			"";
		mono.android.Runtime.register ("SkyDroid.Resources.Model.TurnoPosicion, SkyDroid", TurnoPosicion.class, __md_methods);
	}


	public TurnoPosicion ()
	{
		super ();
		if (getClass () == TurnoPosicion.class)
			mono.android.TypeManager.Activate ("SkyDroid.Resources.Model.TurnoPosicion, SkyDroid", "", this, new java.lang.Object[] {  });
	}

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
