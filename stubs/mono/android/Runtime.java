// Stand-in for the Xamarin.Android (Mono) runtime, a host that is not here: see README.
package mono.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps what each Java peer registered: its managed type and its native method list. */
public class Runtime {

	/** Peer class to { managed type, method list }. */
	public static final Map<Class<?>, String[]> registered = new ConcurrentHashMap<>();

	public static void register(String managedType, Class<?> type, String methods) {
		registered.put(type, new String[] { managedType, methods });
	}
}
