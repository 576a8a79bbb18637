// Stand-in for the profile installer's diagnostics callback (outside code): the host implements it.
package profiles;

import java.io.Serializable;

public interface DiagnosticsReporter {
    // The profile asset is compressed and cannot be opened as a file descriptor.
    void reportCompressedAsset();

    void report(int code, Serializable payload);
}
