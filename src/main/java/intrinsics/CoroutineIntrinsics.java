/*
 * Builds the continuation that starts a coroutine: resuming it runs the block once and passes the
 * outcome on to the completion continuation. A plain value, or a failure wrapped by
 * ResultKt.createFailure, goes straight to completion.resumeWith, while COROUTINE_SUSPENDED leaves
 * completion untouched. intercepted is an identity step, so a started coroutine runs on whatever
 * thread resumes it.
 */
package intrinsics;

import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Creates and intercepts the continuations that StartCoroutineKt starts.
 */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {}

    /**
     * A continuation in completion's context that, when resumed, runs block with receiver and
     * hands its value, or the failure it threw, to completion. A block that returns
     * COROUTINE_SUSPENDED resumes completion itself later.
     */
    public static <R, T> Continuation<Unit> createCoroutineUnintercepted(
            final Function2<? super R, ? super Continuation<? super T>, ? extends Object> block,
            final R receiver, final Continuation<? super T> completion) {
        return new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                // Sharing completion's context means the started coroutine sees every element
                // completion carries, such as the tests' Name.
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                Object value;
                try {
                    // The block receives completion itself as its continuation, so a suspending
                    // block resumes completion directly.
                    value = block.invoke(receiver, completion);
                    if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return;
                    }
                } catch (Throwable e) {
                    // Any Throwable, errors included, becomes a Result failure value instead of
                    // propagating to the caller of resumeWith.
                    value = ResultKt.createFailure(e);
                }
                completion.resumeWith(value);
            }
        };
    }

    /** There is no interceptor in this package, so the continuation goes on as it is. */
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return continuation;
    }
}
