package app.notifications;

import io.flutter.plugin.common.MethodChannel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reports a failed read of the notifications
 * as PREFERENCES_ERROR to the result callback.
 */
public final class GetNotificationsFailureContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MethodChannel.Result callback;
    public final Exception error;

    public GetNotificationsFailureContinuation(MethodChannel.Result callback, Exception error, Continuation completion) {
        this.callback = callback;
        this.error = error;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Fresh instance carrying the same callback and error, bound to the given completion. The
        // value argument is unused.
        return new GetNotificationsFailureContinuation(this.callback, this.error, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        GetNotificationsFailureContinuation continuation = (GetNotificationsFailureContinuation) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The exception's message may be null. It is passed on as the details argument as it is.
        this.callback.error("PREFERENCES_ERROR", "Failed to get notifications", this.error.getMessage());
        return Unit.INSTANCE;
    }
}
