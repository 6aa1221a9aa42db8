/* Stand-in for Firebase (not served here): a task's completion listener. */
package e.d.b.b.j;

public interface d_2<T> {
    void a(i_2<T> task);
}
