/* Stand-in for gRPC's internal long counter (not public in the served gRPC). */
package h.a.g1;

public interface j1 {
    void add(long delta);

    long value();
}
