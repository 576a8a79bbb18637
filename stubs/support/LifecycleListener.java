// Stand-in for androidx lifecycle's observer callbacks (outside code).
package support;

public interface LifecycleListener {
    void onStart(LifecycleSource source);

    void onEnd(LifecycleSource source);

    void onCancel(LifecycleSource source);

    void onPause();

    void onResume();
}
