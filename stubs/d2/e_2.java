// Stand-in for a shrunk library executor (outside code): one worker running tasks in order, with a bounded queue.
package d2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class e_2 extends ThreadPoolExecutor {
    public e_2(int capacity) {
        super(1, 1, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(capacity));
    }
}
