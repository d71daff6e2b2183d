// Shrunk name of a function of two arguments.
package i2;

public interface p_2 {
    Object h(Object first, Object second);
}
