/* Stand-in for Firebase (not served here): the task that applies settings to a remote config. */
package e.d.e.a0;

import java.util.concurrent.Callable;

public class a implements Callable<Void> {
    public final j_2 config;
    public final o settings;

    public a(j_2 config, o settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
