// Stand-in for androidx lifecycle's event source (outside code).
package support;

public final class LifecycleSource {
}
