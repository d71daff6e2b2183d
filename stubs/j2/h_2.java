// Shrunk name of kotlin-stdlib's Intrinsics: equality and the uninitialized lateinit check.
package j2;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {

    private h_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
