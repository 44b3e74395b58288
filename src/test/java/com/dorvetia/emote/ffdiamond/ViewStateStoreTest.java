/*
 * Tests how ViewStateStore reports a task's states through two outputs: events, a future completed
 * by a final state, and state, a value posted through the main looper. Because state changes are
 * posted, each new value is visible only after the test runs the main looper, while events
 * completes at once inside setState.
 */
package com.dorvetia.emote.ffdiamond;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class ViewStateStoreTest {

    @Test
    public void successCompletesEventsAndLatestStateIsPosted() throws Exception {
        ViewStateStore store = new ViewStateStore();
        assertFalse(store.events.isDone());
        // A new store posts IN_PROGRESS, which shows only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(StatefulTask.IN_PROGRESS, store.state.getValue());

        StatefulTask.State.Success done = new StatefulTask.State.Success();
        store.setState(StatefulTask.IN_PROGRESS);
        assertFalse(store.events.isDone());
        // Success completes events at once with that same object, while state still shows
        // IN_PROGRESS until the looper runs.
        store.setState(done);
        assertTrue(store.events.isDone());
        assertSame(done, store.events.get());
        assertSame(StatefulTask.IN_PROGRESS, store.state.getValue());

        shadowOf(Looper.getMainLooper()).idle();
        assertSame(done, store.state.getValue());
    }

    @Test
    public void failureCompletesEventsWithItsCause() throws Exception {
        ViewStateStore store = new ViewStateStore();
        IllegalStateException cause = new IllegalStateException("broken");
        StatefulTask.State.Failure failure = new StatefulTask.State.Failure(cause);
        // A failure completes events exceptionally, and get wraps the cause in an
        // ExecutionException, as CompletableFuture.get does.
        store.setState(failure);
        assertTrue(store.events.isCompletedExceptionally());
        try {
            store.events.get();
            fail("the future should have failed");
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The Failure object itself, not its cause, becomes the posted state.
        assertSame(failure, store.state.getValue());
    }
}
