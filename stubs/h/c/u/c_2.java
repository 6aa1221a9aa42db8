/* Stand-in for RxJava's runnable disposable (package-private in the served RxJava 2): runs its Runnable once, on
 * the first dispose. Hands on to Disposables.fromRunnable. */
package h.c.u;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class c_2 implements Disposable {
    private final Disposable disposable;

    public c_2(Runnable run) {
        this.disposable = Disposables.fromRunnable(run);
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
