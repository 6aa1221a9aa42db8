/* Stand-in for gRPC's internal LongAdder counter (not public in the served gRPC). It reaches LongAdder through
 * reflection; e holds the error that made LongAdder unavailable, or null when it is there. */
package h.a.g1;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class e2 implements j1 {
    private static final Constructor<?> CREATE;
    private static final Method ADD;
    private static final Method SUM;
    public static final Throwable e;

    static {
        Constructor<?> create = null;
        Method add = null;
        Method sum = null;
        Throwable error = null;
        try {
            Class<?> adder = Class.forName("java.util.concurrent.atomic.LongAdder");
            create = adder.getConstructor();
            add = adder.getMethod("add", long.class);
            sum = adder.getMethod("sum");
        } catch (Throwable t) {
            error = t;
        }
        CREATE = create;
        ADD = add;
        SUM = sum;
        e = error;
    }

    private final Object adder;

    public e2() {
        try {
            adder = CREATE.newInstance();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public void add(long delta) {
        try {
            ADD.invoke(adder, delta);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public long value() {
        try {
            return (Long) SUM.invoke(adder);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }
}
