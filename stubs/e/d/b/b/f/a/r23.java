/* Stand-in for Firebase (not served here): runs a callable on an executor and returns its task. */
package e.d.b.b.f.a;

import e.d.b.b.j.i_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class r23 {
    public static <T> i_2<T> c(Executor executor, Callable<T> callable) {
        i_2<T> task = new i_2<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
