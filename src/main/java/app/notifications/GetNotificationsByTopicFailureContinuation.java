/*
 * Coroutine body that answers a Flutter method call with an error for a topic read that failed.
 * The callback, topic and exception are captured at construction and passed on to each copy create
 * makes. invokeSuspend uses them once, sending the PREFERENCES_ERROR code, a message that names
 * the topic and the exception's message as details.
 */
package app.notifications;

import io.flutter.plugin.common.MethodChannel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reports a failed read of a topic's notifications
 * as PREFERENCES_ERROR to the result callback.
 */
public final class GetNotificationsByTopicFailureContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MethodChannel.Result callback;
    public final String topic;
    /**
     * Only its message is sent on; the exception itself is not rethrown.
     */
    public final Exception error;

    public GetNotificationsByTopicFailureContinuation(MethodChannel.Result callback, String topic, Exception error, Continuation completion) {
        this.callback = callback;
        this.topic = topic;
        this.error = error;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GetNotificationsByTopicFailureContinuation(this.callback, this.topic, this.error, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        GetNotificationsByTopicFailureContinuation continuation = (GetNotificationsByTopicFailureContinuation) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        // The body runs right away on the new instance; Unit stands in for a successful resumed
        // result.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // concat appends the topic, e.g. "news" gives "Failed to get notifications by topic:
        // news"; a null topic makes concat throw NullPointerException, and a null exception
        // message becomes null details.
        this.callback.error("PREFERENCES_ERROR", "Failed to get notifications by topic: ".concat(this.topic), this.error.getMessage());
        return Unit.INSTANCE;
    }
}
