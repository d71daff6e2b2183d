// Shrunk name of the lambda base, handing on to kotlin-stdlib's Lambda.
package j2;

public abstract class i_2 extends kotlin.jvm.internal.Lambda<Object> {

    public i_2(int arity) {
        super(arity);
    }
}
