// Stand-in for the Xamarin.Android (Mono) runtime, a host that is not here: see README.
package mono.android;

/** A Java peer of a managed object: references kept from Java for the managed side. */
public interface IGCUserPeer {

	void monodroidAddReference(Object obj);

	void monodroidClearReferences();
}
