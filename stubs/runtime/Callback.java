// Stand-in for the kotlin function type of a back callback's enabled-change listener (outside code).
package runtime;

public interface Callback {
    void invoke();
}
