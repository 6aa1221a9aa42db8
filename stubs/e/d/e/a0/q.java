/* Stand-in for Firebase (not served here): the remote config component: b(namespace) gives that namespace's remote config. */
package e.d.e.a0;

import java.util.HashMap;
import java.util.Map;

public class q {
    private final Map<String, j_2> configs = new HashMap<>();

    public synchronized j_2 b(String namespace) {
        j_2 config = configs.get(namespace);
        if (config == null) {
            config = new j_2();
            configs.put(namespace, config);
        }
        return config;
    }
}
