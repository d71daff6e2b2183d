package app.notifications;

/**
 * Coroutine body that reports a failed read of a topic's notifications
 * as PREFERENCES_ERROR to the result callback.
 */
public final class GetNotificationsByTopicFailureContinuation extends c2.g_2 implements i2.p_2 {

    public final O1.i_2 callback;
    public final String topic;
    public final Exception error;

    public GetNotificationsByTopicFailureContinuation(O1.i_2 callback, String topic, Exception error, a2.d_2 completion) {
        this.callback = callback;
        this.topic = topic;
        this.error = error;
        super(2, completion);
    }

    @Override
    public final a2.d_2 c(a2.d_2 completion, Object value) {
        // Fresh instance carrying the same callback, topic and error, bound to the given
        // completion.
        return new GetNotificationsByTopicFailureContinuation(this.callback, this.topic, this.error, completion);
    }

    @Override
    public final Object h(Object scopeArg, Object completionArg) {
        q2.u_2 scope = (q2.u_2) scopeArg;
        GetNotificationsByTopicFailureContinuation continuation = (GetNotificationsByTopicFailureContinuation) c((a2.d_2) completionArg, scope);
        Y1.h_2 unit = Y1.h_2.a;
        continuation.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        T0.b_2.u(result);
        // The topic goes into the message text. The exception's message goes separately as details
        // and may be null.
        String str = "Failed to get notifications by topic: ".concat(this.topic);
        String message = this.error.getMessage();
        this.callback.a("PREFERENCES_ERROR", str, message);
        return Y1.h_2.a;
    }
}
