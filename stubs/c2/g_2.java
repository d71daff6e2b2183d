// Shrunk name of the base of a suspend body: bound to the continuation that completes it.
package c2;

public abstract class g_2 implements a2.d_2 {

    public g_2(int arity, a2.d_2 completion) {
    }

    /** Makes a fresh body bound to the given completion. */
    public abstract a2.d_2 c(a2.d_2 completion, Object value);

    /** Runs the body with the given result. */
    public abstract Object k(Object result);
}
