// Stand-in for the ads SDK's load error (outside code).
package adsdk;

public final class LoadFailure {
    /** Test hook: when set, the next ad load reports this failure (and clears it). */
    public static LoadFailure next;

    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Takes the failure a test asked for, or null. */
    public static synchronized LoadFailure take() {
        LoadFailure f = next;
        next = null;
        return f;
    }
}
