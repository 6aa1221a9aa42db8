/* Stand-in for Firebase (not served here): the remote config. The server is replaced by a local file: the system property
 * "remoteconfig.file" names a JSON object of key to string value. a() fetches and activates it; no setting,
 * a missing file or bad JSON makes the task fail. */
package e.d.e.a0;

import e.d.b.b.j.i_2;
import e.d.e.a0.r.m;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.concurrent.Executor;

public class j_2 {
    public static final String FILE_PROPERTY = "remoteconfig.file";

    public final Executor b_3 = Runnable::run;
    public final m g = new m();
    public o settings;

    /**
     * Settings are ignored here; Firebase throttles fetches by the minimum fetch interval.
     */
    public i_2<Boolean> a() {
        i_2<Boolean> task = new i_2<>();
        try {
            String file = System.getProperty(FILE_PROPERTY);
            if (file == null) {
                throw new IllegalStateException("No remote config: set " + FILE_PROPERTY);
            }
            JSONObject values = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            synchronized (g.c) {
                g.c.clear();
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    g.c.put(key, values.getString(key));
                }
            }
            task.setResult(true);
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }
}
