package app.notifications;

/**
 * Coroutine body that reports a failed clear of all notifications
 * as PREFERENCES_ERROR to the result callback.
 */
public final class ClearAllFailureContinuation extends c2.g_2 implements i2.p_2 {

    public final O1.i_2 callback;
    public final Exception error;

    public ClearAllFailureContinuation(O1.i_2 callback, Exception error, a2.d_2 completion) {
        this.callback = callback;
        this.error = error;
        super(2, completion);
    }

    @Override
    public final a2.d_2 c(a2.d_2 completion, Object value) {
        // Fresh instance carrying the same callback and error, bound to the given completion. The
        // value argument is unused.
        return new ClearAllFailureContinuation(this.callback, this.error, completion);
    }

    @Override
    public final Object h(Object scopeArg, Object completionArg) {
        q2.u_2 scope = (q2.u_2) scopeArg;
        ClearAllFailureContinuation continuation = (ClearAllFailureContinuation) c((a2.d_2) completionArg, scope);
        Y1.h_2 unit = Y1.h_2.a;
        continuation.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        T0.b_2.u(result);
        String str = "Failed to clear all notifications";
        // May be null. It is passed on as the details argument as it is.
        String message = this.error.getMessage();
        this.callback.a("PREFERENCES_ERROR", str, message);
        return Y1.h_2.a;
    }
}
