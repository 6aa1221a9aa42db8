/* Stand-in for Firebase (not served here): the remote config settings and their builder (a(seconds): the minimum fetch interval). */
package e.d.e.a0;

public class o {
    public final long minimumFetchIntervalSeconds;

    public o(b builder, Object unused) {
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static class b {
        long minimumFetchIntervalSeconds = 43200L;

        public b a(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }
    }
}
