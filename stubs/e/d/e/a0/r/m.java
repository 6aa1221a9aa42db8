/* Stand-in for Firebase (not served here): reads values: c is the activated store, d the defaults. */
package e.d.e.a0.r;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class m {
    public final Map<String, String> c = new HashMap<>();
    public final Map<String, String> d = new HashMap<>();

    public static String d(Map<String, String> store, String key) {
        synchronized (store) {
            return store.get(key);
        }
    }

    public static Map<String, String> b(Map<String, String> store) {
        synchronized (store) {
            return new HashMap<>(store);
        }
    }

    /** Tells the listeners that a value was read; none are registered here. */
    public void a(String key, Map<String, String> contents) {
        // Firebase runs registered listeners here instead of logging.
        Log.d("FirebaseRemoteConfig", "read " + key);
    }

    public static void e(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
