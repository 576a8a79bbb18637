// Stand-in for androidx.lifecycle's LifecycleRegistry (outside code): the base activity's create/destroy events.
package androidx.lifecycle;

import java.util.ArrayList;

public final class LifecycleRegistry {
    public static final int ON_CREATE = 1;
    public static final int ON_DESTROY = 6;

    /** Observer of the owner's lifecycle events. */
    public interface Observer {
        void onStateChanged(int event);
    }

    private final ArrayList<Observer> observers = new ArrayList<>();
    private int state;

    /** A late observer first gets ON_CREATE when the owner is already created. */
    public void addObserver(Observer observer) {
        observers.add(observer);
        // Only ON_CREATE is replayed, and only if it came last, while the library replays every
        // event up to the current state.
        if (state == ON_CREATE) {
            observer.onStateChanged(ON_CREATE);
        }
    }

    public void handle(int event) {
        state = event;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onStateChanged(event);
        }
    }
}
