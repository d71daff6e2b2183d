// Shrunk name of the UI layer's result for one method call: a reports an error, c a success.
package O1;

public interface i_2 {
    void a(String code, String message, Object details);

    void c(Object value);
}
