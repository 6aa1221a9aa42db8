/* Stand-in for gRPC's internal AtomicLong counter (not public in the served gRPC). */
package h.a.g1;

import java.util.concurrent.atomic.AtomicLong;

public final class h_2 implements j1 {
    private final AtomicLong counter = new AtomicLong();

    @Override
    public void add(long delta) {
        counter.getAndAdd(delta);
    }

    @Override
    public long value() {
        return counter.get();
    }
}
