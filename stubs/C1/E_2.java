// Stand-in for the consent SDK's task executor (outside code): runs tasks in order on the main looper (the stand-in's tasks never block).
package C1;

import java.util.concurrent.Executor;

import consent.MainThread;

public final class E_2 implements Executor {
    @Override
    public void execute(Runnable task) {
        MainThread.handler.post(task);
    }
}
