package app.notifications;

import io.flutter.plugin.common.MethodChannel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reports a failed delete of one notification
 * as PREFERENCES_ERROR to the result callback.
 */
public final class DeleteNotificationFailureContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MethodChannel.Result callback;
    public final long notificationId;
    public final Exception error;

    public DeleteNotificationFailureContinuation(MethodChannel.Result callback, long notificationId, Exception error, Continuation completion) {
        this.callback = callback;
        this.notificationId = notificationId;
        this.error = error;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Fresh instance carrying the same callback, id and error, bound to the given completion.
        return new DeleteNotificationFailureContinuation(this.callback, this.notificationId, this.error, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        DeleteNotificationFailureContinuation continuation = (DeleteNotificationFailureContinuation) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The id goes into the message text, e.g. "Failed to delete notification: 5".
        // The exception's message may be null. It is passed on as the details argument as it is.
        this.callback.error("PREFERENCES_ERROR", "Failed to delete notification: " + this.notificationId, this.error.getMessage());
        return Unit.INSTANCE;
    }
}
