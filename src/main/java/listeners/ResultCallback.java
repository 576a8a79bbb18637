/*
 * Callback that receives a key and a command string.
 */
package listeners;

public interface ResultCallback {
    void deliver(String key, String command);
}
