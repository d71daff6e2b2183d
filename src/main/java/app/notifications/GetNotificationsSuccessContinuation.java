/*
 * Coroutine body that answers a Flutter method call with a string captured at construction. invoke
 * makes an instance bound to the completion through create and runs invokeSuspend on it, which
 * rethrows a failure held in the resumed result or else hands the string to success.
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
 * Coroutine body that passes the captured string to the result callback.
 */
public final class GetNotificationsSuccessContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MethodChannel.Result callback;
    /**
     * Handed to the callback unchanged; nothing here parses or checks it.
     */
    public final String json;

    public GetNotificationsSuccessContinuation(MethodChannel.Result callback, String json, Continuation completion) {
        this.callback = callback;
        this.json = json;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GetNotificationsSuccessContinuation(this.callback, this.json, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        GetNotificationsSuccessContinuation continuation = (GetNotificationsSuccessContinuation) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in the resumed result stops here, so success is not called with the string.
        ResultKt.throwOnFailure(result);
        this.callback.success(this.json);
        return Unit.INSTANCE;
    }
}
