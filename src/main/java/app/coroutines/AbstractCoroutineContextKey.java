/*
 * Builds a key that can stand for a family of related element types. matches accepts either this
 * key or the topmost base key of its chain, and cast narrows a found element by applying the
 * safeCast function given at construction.
 */
package app.coroutines;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    private final Function1<CoroutineContext.Element, E> safeCast;
    /**
     * Resolved once in the constructor. For example, with K0 a plain key, K1 built on K0 and K2
     * built on K1, K2 stores K0, because K1 already stored K0.
     */
    private final CoroutineContext.Key<?> topmostKey;

    public AbstractCoroutineContextKey(CoroutineContext.Key<B> baseKey,Function1<? super CoroutineContext.Element, ? extends E> safeCast) {

        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");

        this.safeCast = (Function1<CoroutineContext.Element, E>) safeCast;
        // Nested polymorphic keys all share the key at the top of the chain
        this.topmostKey = baseKey instanceof AbstractCoroutineContextKey ? ((AbstractCoroutineContextKey) baseKey).topmostKey : baseKey;
    }

    public final boolean matches( CoroutineContext.Key<?> key) {

        Intrinsics.checkNotNullParameter(key, "key");
        boolean matched = true;
        // Both tests use reference identity, not equals.
        if(key != this) {
            if(this.topmostKey != key) {
                matched = false;
            }
        }
        return matched;
    }

    public final E cast(CoroutineContext.Element element) {

        Intrinsics.checkNotNullParameter(element, "element");
        return this.safeCast.invoke(element);
    }
}
