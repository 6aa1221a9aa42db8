/* Stand-in for Firebase (not served here): a task's failure listener. */
package e.d.b.b.j;

public interface e_2 {
    void c(Exception e);
}
