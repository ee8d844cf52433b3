/*
 * Exercises startCoroutine, context combination and removal, null-key checks and polymorphic keys
 * on the app.coroutines types. Name and Job are single-key elements built on
 * AbstractCoroutineContextElement, and UiJob and IoJob are kinds of Job told apart through subKey.
 * Completion records every value it is resumed with, so each test can count and inspect them. The
 * tests share no state: each builds its own elements and completion.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class CoroutinesTest {
    /**
     * Anonymous subclasses give each key its own identity, which is what plain key lookup
     * compares.
     */
    static final CoroutineContext.Key<Name> NAME = new CoroutineContext.Key<Name>() {};
    static final CoroutineContext.Key<Job> JOB = new CoroutineContext.Key<Job>() {};

    static class Name extends AbstractCoroutineContextElement {
        Name() { super(NAME); }
    }

    static class Job extends AbstractCoroutineContextElement {
        Job() { super(JOB); }
    }

    /** Two kinds of Job, found through keys under JOB. */
    static class UiJob extends Job {}

    static class IoJob extends Job {}

    /**
     * Builds a key under JOB whose cast returns the element only when it is an instance of type,
     * and null otherwise; the trailing braces create an anonymous subclass.
     */
    static <E extends Job> AbstractCoroutineContextKey<Job, E> subKey(final Class<E> type) {
        return new AbstractCoroutineContextKey<Job, E>(JOB, new Function1<CoroutineContext.Element, E>() {
            @Override
            public E invoke(CoroutineContext.Element element) {
                return type.isInstance(element) ? type.cast(element) : null;
            }
        }) {};
    }

    /**
     * Collects results in arrival order; a failure is stored as the Result.Failure value produced
     * by createFailure.
     */
    static class Completion implements Continuation<Object> {
        final List<Object> results = new ArrayList<>();
        /**
         * The context is a Name, so a coroutine started with this completion carries that element.
         */
        final CoroutineContext context = new Name();

        @Override
        public CoroutineContext getContext() { return context; }

        @Override
        public void resumeWith(Object result) { results.add(result); }
    }

    static void start(Function2<String, Continuation<? super Object>, Object> block, String receiver, Completion completion) {
        StartCoroutineKt.startCoroutine(block, receiver, completion);
    }

    @Test
    public void startCoroutineRunsTheBlockAndResumesCompletion() {
        final Completion completion = new Completion();
        start(new Function2<String, Continuation<? super Object>, Object>() {
            @Override
            public Object invoke(String receiver, Continuation<? super Object> continuation) {
                // The block is handed the completion itself, not a wrapper around it.
                assertSame(completion, continuation);
                return receiver + "!";
            }
        }, "go", completion);
        assertEquals(List.of("go!"), completion.results);

        final IllegalStateException failure = new IllegalStateException("boom");
        start(new Function2<String, Continuation<? super Object>, Object>() {
            @Override
            public Object invoke(String receiver, Continuation<? super Object> continuation) {
                throw failure;
            }
        }, "go", completion);
        // The thrown exception arrives as the second result instead of reaching the test.
        assertEquals(2, completion.results.size());
        assertSame(failure, ((Result.Failure) completion.results.get(1)).exception);

        start(new Function2<String, Continuation<? super Object>, Object>() {
            @Override
            public Object invoke(String receiver, Continuation<? super Object> continuation) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }, "go", completion);
        // A suspended block adds nothing, so the count stays at 2.
        assertEquals(2, completion.results.size());
    }

    @Test
    public void contextsCombineFindRemoveAndFoldElements() {
        Name name = new Name();
        Job job = new Job();
        assertSame(name, EmptyCoroutineContext.EMPTY.plus(name));
        assertSame(name, name.plus(EmptyCoroutineContext.EMPTY));

        CoroutineContext both = name.plus(job);
        assertSame(name, both.get(NAME));
        assertSame(job, both.get(JOB));
        // Removing one of two keys returns the other element itself, not a wrapper around it.
        assertSame(job, both.minusKey(NAME));
        assertSame(name, both.minusKey(JOB));
        assertSame(EmptyCoroutineContext.EMPTY, name.minusKey(NAME));

        List<CoroutineContext.Element> visited = both.fold(new ArrayList<CoroutineContext.Element>(),
                new Function2<List<CoroutineContext.Element>, CoroutineContext.Element, List<CoroutineContext.Element>>() {
                    @Override
                    public List<CoroutineContext.Element> invoke(List<CoroutineContext.Element> seen, CoroutineContext.Element element) {
                        seen.add(element);
                        return seen;
                    }
                });
        // fold visits the oldest element first, and name was added before job.
        assertEquals(List.of(name, job), visited);

        Name newer = new Name();
        CoroutineContext replaced = both.plus(newer);
        assertSame(newer, replaced.get(NAME));
        // The replacement leaves Job in place, so removing NAME gives job back alone.
        assertSame(job, replaced.minusKey(NAME));
    }

    @Test
    public void aNullKeyIsRefused() {
        assertThrows(NullPointerException.class, () -> new AbstractCoroutineContextElement(null) {});
        // Each call must throw NullPointerException for a null key instead of returning null.
        assertThrows(NullPointerException.class, () -> EmptyCoroutineContext.EMPTY.get(null));
        assertThrows(NullPointerException.class, () -> new Name().get(null));
    }

    @Test
    public void polymorphicKeyMatchesItselfAndItsBaseAndFindsItsKind() {
        AbstractCoroutineContextKey<Job, UiJob> uiKey = subKey(UiJob.class);
        AbstractCoroutineContextKey<Job, IoJob> ioKey = subKey(IoJob.class);
        assertTrue(uiKey.matches(uiKey));
        // A sub-key matches itself and its base JOB but not a sibling sub-key.
        assertTrue(uiKey.matches(JOB));
        assertTrue(!uiKey.matches(ioKey));
        AbstractCoroutineContextKey<UiJob, UiJob> nested = new AbstractCoroutineContextKey<UiJob, UiJob>(uiKey,
                new Function1<CoroutineContext.Element, UiJob>() {
                    @Override
                    public UiJob invoke(CoroutineContext.Element element) {
                        return (UiJob) element;
                    }
                }) {};
        assertTrue(nested.matches(JOB));
        // A key built on uiKey still matches JOB yet does not match uiKey, so changing how base
        // keys chain would break this check.
        assertTrue(!nested.matches(uiKey));

        UiJob ui = new UiJob();
        assertSame(ui, uiKey.cast(ui));
        assertNull(ioKey.cast(ui));

        CoroutineContext context = new Name().plus(ui);
        assertSame(ui, context.get(uiKey));
        assertNull(context.get(ioKey));
        // Removing a key that matches nothing returns the very same context object.
        assertSame(context, context.minusKey(ioKey));
        // Removing by uiKey drops the UiJob, so nothing is left under JOB.
        assertNull(context.minusKey(uiKey).get(JOB));
    }
}
