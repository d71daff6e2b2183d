// Shrunk name of kotlin-stdlib's CollectionsKt: J copies a collection into a new ArrayList.
package Z1;

import java.util.ArrayList;
import java.util.Collection;

public final class d_2 {

    private d_2() {
    }

    public static <T> ArrayList<T> J(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }
}
