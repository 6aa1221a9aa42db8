/* Stand-in for gRPC's provider priority accessor (not public in the served gRPC): a(p) tells whether a provider is
 * available, b(p) its priority. */
package h.a;

public interface z0<T> {
    boolean a(T provider);

    int b(T provider);
}
