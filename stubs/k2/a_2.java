// Stand-in for the listenable-future interface (outside code): a Future that takes completion listeners.
package k2;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a_2<V> extends Future<V> {
    void a(Runnable listener, Executor executor);
}
