package app.coroutines;

import intrinsics.CoroutineIntrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class StartCoroutineKt {
    /**
     * Starts block with receiver at once: the coroutine is created, passed through intercepted,
     * then resumed with Unit as its first value.
     */
    public static <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation continuation = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(block, receiver, completion));
        // A successful result is passed as its bare value
        continuation.resumeWith(Unit.INSTANCE);
    }
}
