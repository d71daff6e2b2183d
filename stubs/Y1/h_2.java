// Shrunk name of the unit value; its one instance is a.
package Y1;

public final class h_2 {

    public static final h_2 a = new h_2();

    private h_2() {
    }
}
