/* Stand-in for Firebase (not served here): a task: p() successful, b(activity, l) on complete, c(activity, l) on failure.
 * Listeners run on the main thread once the task is done, also when added after that. */
package e.d.b.b.j;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i_2<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Exception error;

    public synchronized boolean p() {
        return complete && error == null;
    }

    /**
     * The activity is ignored; Firebase drops such listeners when it stops.
     */
    public i_2<T> b(Activity activity, d_2<T> listener) {
        whenDone(() -> listener.a(this));
        return this;
    }

    public i_2<T> c(Activity activity, e_2 listener) {
        whenDone(() -> {
            if (error != null) {
                listener.c(error);
            }
        });
        return this;
    }

    /** Completes the task successfully; the project reads no task result. */
    public void setResult(T value) {
        finish(null);
    }

    public void setException(Exception e) {
        finish(e);
    }

    private synchronized void finish(Exception e) {
        complete = true;
        error = e;
        for (Runnable r : pending) {
            post(r);
        }
        pending.clear();
    }

    private synchronized void whenDone(Runnable r) {
        if (complete) {
            post(r);
        } else {
            pending.add(r);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
