/* Stand-in for gRPC's provider priority comparator (not public in the served gRPC): orders providers by the
 * priority that the accessor gives, lowest first. */
package h.a;

import java.util.Comparator;

public final class y0<T> implements Comparator<T> {
    private final z0<T> accessor;

    public y0(z0<T> accessor) {
        this.accessor = accessor;
    }

    @Override
    public int compare(T first, T second) {
        return Integer.compare(accessor.b(first), accessor.b(second));
    }
}
