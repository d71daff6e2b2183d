// Shrunk name of a completion listener of the push service's tasks.
package S0;

public interface d_2 {
    void d(p_2 task);
}
