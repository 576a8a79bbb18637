// Stand-in for the profile installer's result task (outside code): reports code and payload to the AdManager's reporter.
package profiles;

import ads.AdManager;

import java.io.Serializable;

public final class DiagnosticTask implements Runnable {
    public final AdManager owner;
    public final int code;
    public final Serializable payload;

    public DiagnosticTask(AdManager owner, int code, Serializable payload) {
        this.owner = owner;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public void run() {
        ((DiagnosticsReporter) owner.layout).report(code, payload);
    }
}
