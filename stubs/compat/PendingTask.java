// Stand-in for androidx.activity's posted task (outside code): kind 2 adds the dispatcher's observer on the main thread.
package compat;

import androidx.activity.DispatcherLifecycleObserver;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

public final class PendingTask implements Runnable {
    public final int kind;
    public final AppCompatActivity activity;
    public final OnBackPressedDispatcher dispatcher;

    public PendingTask(int kind, AppCompatActivity activity, OnBackPressedDispatcher dispatcher) {
        this.kind = kind;
        this.activity = activity;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        activity.lifecycleRegistry.addObserver(new DispatcherLifecycleObserver(dispatcher, activity));
    }
}
