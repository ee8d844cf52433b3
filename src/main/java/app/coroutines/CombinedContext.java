/*
 * Stores a context as a chain in which each CombinedContext pairs a left context with one newer
 * element, so a context of three elements nests two CombinedContext objects. get checks element
 * before left, and fold visits left before element, so elements come out in the order they were
 * added. minusKey rebuilds only the links it has to. plus is shared with single elements through
 * CoroutineContext.Element.DefaultImpls.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A context of two or more elements: the ones in left, then element, whose key left lacks.
 */
final class CombinedContext implements CoroutineContext {
    private final CoroutineContext left;
    private final CoroutineContext.Element element;

    CombinedContext(CoroutineContext left, CoroutineContext.Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // Folding left first and then applying operation to element gives oldest-to-newest order;
        // for name.plus(job) the visit order is name, then job.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // The key is held by the newest element, so dropping it leaves exactly left.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // Getting the same object back means the key was found nowhere, so this context is
        // returned unchanged.
        if (newLeft == left) {
            return this;
        }
        // When left empties out, the element stands alone instead of being wrapped with an empty
        // left.
        return newLeft == EmptyCoroutineContext.EMPTY ? element : new CombinedContext(newLeft, element);
    }
}
