package app.coroutines;

/**
 * Callback that receives a coroutine's outcome and exposes its context.
 */
public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
