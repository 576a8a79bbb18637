// Stand-in for androidx.activity's FullyDrawnReporter (outside code): reports fully drawn on its executor.
package androidx.activity;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class FullyDrawnReporter {
    public final Executor executor;
    public final Function0<?> reportFullyDrawn;

    public FullyDrawnReporter(Executor executor, Function0<?> reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
    }

    /**
     * Reports on each call; androidx waits until all reporters finish.
     */
    public void fullyDrawnReported() {
        executor.execute(reportFullyDrawn::invoke);
    }
}
