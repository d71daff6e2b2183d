/*
 * Coroutine body that answers a Flutter method call with true when it runs. invoke builds a fresh
 * instance bound to the given completion through create and runs invokeSuspend on that instance,
 * which rethrows any failure held in the resumed result before it calls success.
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
 * Coroutine body that reports true to the result callback.
 */
public final class ClearAllSuccessContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * Copied into every instance create makes, so all of them answer the same call.
     */
    public final MethodChannel.Result callback;

    public ClearAllSuccessContinuation(MethodChannel.Result callback, Continuation completion) {
        this.callback = callback;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearAllSuccessContinuation(this.callback, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // create copies the captured callback into a new object, so the instance invoke was called
        // on is not the one that runs.
        ClearAllSuccessContinuation continuation = (ClearAllSuccessContinuation) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result carries a failure, it is thrown here and success is never called.
        ResultKt.throwOnFailure(result);
        this.callback.success(true);
        return Unit.INSTANCE;
    }
}
