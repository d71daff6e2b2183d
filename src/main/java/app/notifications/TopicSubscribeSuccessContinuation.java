package app.notifications;

/**
 * Coroutine body that passes the captured string to the result callback.
 */
public final class TopicSubscribeSuccessContinuation extends c2.g_2 implements i2.p_2 {

    public final O1.i_2 callback;
    public final String topic;

    public TopicSubscribeSuccessContinuation(O1.i_2 callback, String topic, a2.d_2 completion) {
        this.callback = callback;
        this.topic = topic;
        super(2, completion);
    }

    @Override
    public final a2.d_2 c(a2.d_2 completion, Object value) {
        // Fresh instance carrying the same callback and string, bound to the given completion.
        return new TopicSubscribeSuccessContinuation(this.callback, this.topic, completion);
    }

    @Override
    public final Object h(Object scopeArg, Object completionArg) {
        q2.u_2 scope = (q2.u_2) scopeArg;
        TopicSubscribeSuccessContinuation continuation = (TopicSubscribeSuccessContinuation) c((a2.d_2) completionArg, scope);
        Y1.h_2 unit = Y1.h_2.a;
        continuation.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        T0.b_2.u(result);
        // The result is the captured string itself, not a boolean like the other success bodies.
        this.callback.c(this.topic);
        return Y1.h_2.a;
    }
}
