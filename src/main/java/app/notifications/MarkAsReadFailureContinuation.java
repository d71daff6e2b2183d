package app.notifications;

/**
 * Coroutine body that reports a failed mark-as-read of one notification
 * as PREFERENCES_ERROR to the result callback.
 */
public final class MarkAsReadFailureContinuation extends c2.g_2 implements i2.p_2 {

    public final O1.i_2 callback;
    public final long notificationId;
    public final Exception error;

    public MarkAsReadFailureContinuation(O1.i_2 callback, long notificationId, Exception error, a2.d_2 completion) {
        this.callback = callback;
        this.notificationId = notificationId;
        this.error = error;
        super(2, completion);
    }

    @Override
    public final a2.d_2 c(a2.d_2 completion, Object value) {
        // Fresh instance carrying the same callback, id and error, bound to the given completion.
        return new MarkAsReadFailureContinuation(this.callback, this.notificationId, this.error, completion);
    }

    @Override
    public final Object h(Object scopeArg, Object completionArg) {
        q2.u_2 scope = (q2.u_2) scopeArg;
        MarkAsReadFailureContinuation continuation = (MarkAsReadFailureContinuation) c((a2.d_2) completionArg, scope);
        Y1.h_2 unit = Y1.h_2.a;
        continuation.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        T0.b_2.u(result);
        // The id goes into the message text. The exception's message, possibly null, goes as
        // details.
        String str = "Failed to mark notification as read: " + this.notificationId;
        String message = this.error.getMessage();
        this.callback.a("PREFERENCES_ERROR", str, message);
        return Y1.h_2.a;
    }
}
