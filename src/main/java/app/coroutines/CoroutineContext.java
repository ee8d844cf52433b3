/*
 * Defines the context that coroutine code carries: lookup by key, fold over the elements, plus to
 * merge and minusKey to remove. A single Element is a context that holds just itself. DefaultImpls
 * gives Element implementations the shared get, fold, minusKey and plus logic. plus builds
 * CombinedContext chains and relies on minusKey to drop an existing element with the same key
 * first. EmptyCoroutineContext.EMPTY is compared by identity as the empty value throughout.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * An indexed set of elements, each found by its key; an element is itself a one-entry context.
 */
public interface CoroutineContext {
    <E extends Element> E get(Key<E> key);

    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(Key<?> key);

    /**
     * DefaultImpls.get compares plain keys by identity, so each key must be one shared instance.
     */
    interface Key<E extends Element> {
    }

    interface Element extends CoroutineContext {
        Key<?> getKey();

        final class DefaultImpls {
            private DefaultImpls() {}

            public static <E extends Element> E get(Element element, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // A polymorphic key matches its own key and its base key; cast then returns the
                // element, or null when the element is of another kind, as the tests show with
                // UiJob and IoJob.
                if (key instanceof AbstractCoroutineContextKey) {
                    AbstractCoroutineContextKey polymorphicKey = (AbstractCoroutineContextKey) key;
                    return polymorphicKey.matches(element.getKey()) ? (E) polymorphicKey.cast(element) : null;
                }
                return element.getKey() == key ? (E) element : null;
            }

            public static CoroutineContext minusKey(Element element, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // An element minus its own key is EMPTY; any other key leaves the element as it
                // is.
                return get(element, key) != null ? EmptyCoroutineContext.EMPTY : element;
            }

            /**
             * Adds each element of context to self; an element whose key is already there
             * replaces the old one.
             */
            public static CoroutineContext plus(CoroutineContext self, CoroutineContext context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Adding an empty context returns self unchanged, so name.plus(EMPTY) is name
                // itself.
                if (context == EmptyCoroutineContext.EMPTY) {
                    return self;
                }
                return context.fold(self, new Function2<CoroutineContext, Element, CoroutineContext>() {
                    @Override
                    public CoroutineContext invoke(CoroutineContext accumulated, Element element) {
                        // Removing the incoming key first is what lets a newer element replace an
                        // older one: both.plus(newer) drops the old Name and then appends newer
                        // after Job.
                        CoroutineContext removed = accumulated.minusKey(element.getKey());
                        // If nothing remains, the result is the element itself, so
                        // name.plus(newer) with the same key returns newer with no wrapping.
                        return removed == EmptyCoroutineContext.EMPTY ? element : new CombinedContext(removed, element);
                    }
                });
            }

            public static <R> R fold(Element element, R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                return operation.invoke(initial, element);
            }
        }
    }
}
