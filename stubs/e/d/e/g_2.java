/* Stand-in for Firebase (not served here): the app. e(context) initialises it, b() returns it, a() checks it is initialised;
 * d.a(type) returns a component (only the remote config component q here). */
package e.d.e;

import android.content.Context;

import e.d.e.a0.q;

public class g_2 {
    private static g_2 instance;

    public final g_2 d = this;
    private final q remoteConfig = new q();

    public static synchronized g_2 e(Context context) {
        // Never null, unlike Firebase when resources hold no options.
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    public static synchronized g_2 b() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public void a() {
        if (instance != this) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public <T> T a(Class<T> type) {
        return type.cast(remoteConfig);
    }
}
