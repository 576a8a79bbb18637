// Stand-in for the consent SDK's request-parameters builder (outside code).
package F2;

public final class q_2 {
    /** The app id. */
    public String n;

    public q_2(int kind) {
    }
}
