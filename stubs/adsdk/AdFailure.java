// Stand-in for the ads SDK's show error (outside code).
package adsdk;

public final class AdFailure {
    public final String message;

    public AdFailure(String message) {
        this.message = message;
    }
}
