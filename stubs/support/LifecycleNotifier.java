// Stand-in for androidx lifecycle's event dispatcher (outside code).
package support;

public interface LifecycleNotifier {
    void dispatch(LifecycleListener listener, LifecycleSource source);
}
