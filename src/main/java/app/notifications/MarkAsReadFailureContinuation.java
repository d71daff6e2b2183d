/*
 * Coroutine body that answers a Flutter method call with an error after one notification could not
 * be marked read. The callback, the notification id and the exception are captured at construction
 * and copied into each instance create makes. invokeSuspend sends the PREFERENCES_ERROR code, a
 * message ending in the id and the exception's message as details.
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
 * Coroutine body that reports a failed mark-as-read of one notification
 * as PREFERENCES_ERROR to the result callback.
 */
public final class MarkAsReadFailureContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MethodChannel.Result callback;
    public final long notificationId;
    /**
     * Only its message reaches the callback; the exception is not rethrown.
     */
    public final Exception error;

    public MarkAsReadFailureContinuation(MethodChannel.Result callback, long notificationId, Exception error, Continuation completion) {
        this.callback = callback;
        this.notificationId = notificationId;
        this.error = error;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MarkAsReadFailureContinuation(this.callback, this.notificationId, this.error, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        MarkAsReadFailureContinuation continuation = (MarkAsReadFailureContinuation) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure held in the resumed result is thrown before any error is reported.
        ResultKt.throwOnFailure(result);
        // The long id is appended in decimal, e.g. 42 gives "Failed to mark notification as read:
        // 42"; a null exception message is passed as null details.
        this.callback.error("PREFERENCES_ERROR", "Failed to mark notification as read: " + this.notificationId, this.error.getMessage());
        return Unit.INSTANCE;
    }
}
