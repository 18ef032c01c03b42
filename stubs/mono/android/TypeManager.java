// Stand-in for the Xamarin.Android (Mono) runtime, a host that is not here: see README.
package mono.android;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/** Keeps which Java instance was activated under which managed type. */
public class TypeManager {

	public static final Map<Object, String> activated =
			Collections.synchronizedMap(new IdentityHashMap<>());

	public static void Activate(String managedType, String signature, Object instance, Object[] args) {
		activated.put(instance, managedType);
	}
}
