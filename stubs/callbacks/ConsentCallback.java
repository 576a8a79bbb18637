// Stand-in for the consent SDK's callback marker interface (outside code).
package callbacks;

public interface ConsentCallback {
}
