/*
 * Checks two future types. j_2 is bound to an h whose fields it clears, and k_2 is failed by hand.
 * Cancelling j_2 runs its listeners and clears a, b and c exactly once; failing k_2 keeps only the
 * first failure, which get rethrows wrapped.
 */
package r;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionException;

import org.junit.Test;

public class FutureOwnerTest {
    @Test
    public void cancelReleasesOwnerOnce() throws Exception {
        h owner = new h();
        owner.a = "tag";
        j_2 future = new j_2(owner);
        owner.b = future;
        List<String> ran = new ArrayList<>();
        // Runnable::run makes the listener run inline during cancel, so the list is filled by the
        // time cancel returns.
        future.addListener(() -> ran.add("listener"), Runnable::run);
        assertTrue(future.cancel(false));
        assertTrue(future.isCancelled());
        assertEquals(List.of("listener"), ran);
        assertNull(owner.a);
        assertNull(owner.b);
        assertNull(owner.c.get());
        // A second cancel returns false and leaves the newly set a alone, which shows the release
        // happens once.
        owner.a = "again";
        assertFalse(future.cancel(false));
        assertEquals("again", owner.a);
    }

    @Test
    public void failGivesTheFailureOnGet() throws Exception {
        k_2 future = new k_2();
        IllegalStateException failure = new IllegalStateException("failed");
        assertTrue(future.i(failure));
        // Only the first call to i completes the future; the second returns false.
        assertFalse(future.i(new IllegalStateException()));
        try {
            future.get();
            fail();
        } catch (CompletionException e) {
            // get rethrows the stored failure as the cause of a CompletionException.
            assertSame(failure, e.getCause());
        }
    }
}
