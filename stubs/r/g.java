// Stand-in for the resolvable future base (outside code): value set once by compare-and-set, then listeners run.
package r;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class g {
    // Stored in place of a null value.
    public static final Object s = new Object();

    public volatile Object m;
    private final List<Runnable> listeners = new ArrayList<>();

    public static final class r_3 {
        private static final AtomicReferenceFieldUpdater<g, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(g.class, Object.class, "m");

        public static boolean h(g future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    // Wakes the waiters and runs the listeners once the value is set.
    public static void c(g future) {
        List<Runnable> run;
        synchronized (future) {
            future.notifyAll();
            run = new ArrayList<>(future.listeners);
            future.listeners.clear();
        }
        for (Runnable l : run)
            l.run();
    }

    public boolean i(Throwable throwable) {
        if (!r_3.h(this, null, new Failure(throwable)))
            return false;
        c(this);
        return true;
    }

    public void a(Runnable listener, Executor executor) {
        synchronized (this) {
            if (m == null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        if (!r_3.h(this, null, new a_2(mayInterruptIfRunning)))
            return false;
        c(this);
        return true;
    }

    public boolean isDone() {
        return m != null;
    }

    public Object get() throws InterruptedException {
        synchronized (this) {
            while (m == null)
                wait();
        }
        return value();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (m == null) {
                long left = end - System.nanoTime();
                if (left <= 0)
                    throw new TimeoutException();
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return value();
    }

    private Object value() {
        Object v = m;
        if (v instanceof a_2)
            throw new CancellationException();
        // A failure surfaces as CompletionException here, where the real future's get throws
        // ExecutionException with the cause.
        if (v instanceof Failure)
            throw new CompletionException(((Failure) v).cause);
        return v == s ? null : v;
    }
}
