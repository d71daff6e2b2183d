// Shrunk name of kotlin-stdlib's ResultKt: throws the exception of a failed result.
package T0;

public final class b_2 {

    private b_2() {
    }

    public static void u(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
