// Shrunk name of a function of one argument.
package i2;

public interface l_2 {
    Object i(Object argument);
}
