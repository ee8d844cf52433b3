/*
 * Context with no elements, kept as one shared instance. get always returns null, minusKey returns
 * itself, fold returns initial untouched, and plus returns the other context, so combining with it
 * changes nothing.
 */
package app.coroutines;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext EMPTY = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {}

    // Deserializing yields the singleton, so EMPTY stays the only instance.
    private Object readResolve() {
        return EMPTY;
    }

    @Override
    public <R> R fold(R initial,
                      Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // operation is still checked for null even though it is never invoked.
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(Key<E> key) {

        Intrinsics.checkNotNullParameter(key, "key");

        return null;
    }

    @Override
    public CoroutineContext minusKey( CoroutineContext.Key<?> key) {

        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public int hashCode() {
        // Every instance resolves to EMPTY and equals is inherited identity, so a constant hash
        // stays consistent with equality.
        return 0;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {

        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
