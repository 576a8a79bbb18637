/*
 * Adapts a separate state object n to Guava's ListenableFuture by forwarding listeners, get,
 * isDone and toString to it; n is built with a back-reference to this wrapper. Cancelling also
 * reaches a pending task held only weakly, clearing its a and b and calling j(null) on its c.
 */
package r;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class j_2 implements ListenableFuture {
    public final i_2 n;
    /**
     * Weak, so this future does not by itself keep the pending task reachable; get() may then
     * return null, which cancel tolerates.
     */
    public final WeakReference m;

    public j_2(h pendingTask) {
        i_2 futureState = new i_2(this);
        this.n = futureState;
        this.m = new WeakReference<>(pendingTask);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.n.a(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Read before cancelling; the task's fields are cleared only when n.cancel reports that
        // this call cancelled and the task is still reachable.
        h pendingTask = (h) this.m.get();
        boolean cancel = this.n.cancel(mayInterruptIfRunning);
        if (cancel && pendingTask != null) {
            // Release the owner's references once the future is cancelled
            pendingTask.a = null;
            pendingTask.b = null;
            pendingTask.c.j(null);
        }
        return cancel;
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.n.get();
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is detected from the type of the value held in n.m, not from a separate
        // flag.
        return this.n.m instanceof a_2;
    }

    @Override
    public final boolean isDone() {
        return this.n.isDone();
    }

    @Override
    public final String toString() {
        return this.n.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.n.get(timeout, timeUnit);
    }
}
