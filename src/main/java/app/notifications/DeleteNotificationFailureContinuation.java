package app.notifications;

/**
 * Coroutine body that reports a failed delete of one notification
 * as PREFERENCES_ERROR to the result callback.
 */
public final class DeleteNotificationFailureContinuation extends c2.g_2 implements i2.p_2 {

    public final O1.i_2 callback;
    public final long notificationId;
    public final Exception error;

    public DeleteNotificationFailureContinuation(O1.i_2 callback, long notificationId, Exception error, a2.d_2 completion) {
        this.callback = callback;
        this.notificationId = notificationId;
        this.error = error;
        super(2, completion);
    }

    @Override
    public final a2.d_2 c(a2.d_2 completion, Object value) {
        // Fresh instance carrying the same callback, id and error, bound to the given completion.
        return new DeleteNotificationFailureContinuation(this.callback, this.notificationId, this.error, completion);
    }

    @Override
    public final Object h(Object scopeArg, Object completionArg) {
        q2.u_2 scope = (q2.u_2) scopeArg;
        DeleteNotificationFailureContinuation continuation = (DeleteNotificationFailureContinuation) c((a2.d_2) completionArg, scope);
        Y1.h_2 unit = Y1.h_2.a;
        continuation.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        T0.b_2.u(result);
        // The id goes into the message text, e.g. "Failed to delete notification: 5".
        String str = "Failed to delete notification: " + this.notificationId;
        // May be null. It is passed on as the details argument as it is.
        String message = this.error.getMessage();
        this.callback.a("PREFERENCES_ERROR", str, message);
        return Y1.h_2.a;
    }
}
