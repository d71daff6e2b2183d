// Shrunk name of a completed task of the push service's client: i() tells whether it succeeded, f() gives its exception.
package S0;

public final class p_2 {

    private final Exception exception;

    public p_2(Exception exception) {
        this.exception = exception;
    }

    public boolean i() {
        return exception == null;
    }

    public Exception f() {
        return exception;
    }

    /** Hands the listener this task; it has already completed, so the listener is called at once. */
    public p_2 onComplete(d_2 listener) {
        listener.d(this);
        return this;
    }
}
