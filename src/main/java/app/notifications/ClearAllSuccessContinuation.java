package app.notifications;

/**
 * Coroutine body that reports true to the result callback.
 */
public final class ClearAllSuccessContinuation extends c2.g_2 implements i2.p_2 {

    public final O1.i_2 callback;

    public ClearAllSuccessContinuation(O1.i_2 callback, a2.d_2 completion) {
        this.callback = callback;
        super(2, completion);
    }

    @Override
    public final a2.d_2 c(a2.d_2 completion, Object value) {
        // Fresh instance bound to the given completion. The value argument is unused.
        return new ClearAllSuccessContinuation(this.callback, completion);
    }

    @Override
    public final Object h(Object scopeArg, Object completionArg) {
        q2.u_2 scope = (q2.u_2) scopeArg;
        // Builds a new instance and runs its body at once with unit.
        ClearAllSuccessContinuation continuation = (ClearAllSuccessContinuation) c((a2.d_2) completionArg, scope);
        Y1.h_2 unit = Y1.h_2.a;
        continuation.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        T0.b_2.u(result);
        Boolean bool = Boolean.TRUE;
        this.callback.c(bool);
        return Y1.h_2.a;
    }
}
