// Stand-in for androidx.activity's observer (outside code): once the activity is created, the platform back reaches the dispatcher.
package androidx.activity;

import android.app.Activity;

import androidx.lifecycle.LifecycleRegistry;

public final class DispatcherLifecycleObserver implements LifecycleRegistry.Observer {
    public final OnBackPressedDispatcher dispatcher;
    public final Activity activity;

    public DispatcherLifecycleObserver(OnBackPressedDispatcher dispatcher, Activity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int event) {
        // No API check here; androidx does this only on Android 13 and up.
        if (event == LifecycleRegistry.ON_CREATE) {
            dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
        }
    }
}
