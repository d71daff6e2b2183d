// Shrunk name of a coroutine scope, which a suspend body is started in.
package q2;

public interface u_2 {
}
