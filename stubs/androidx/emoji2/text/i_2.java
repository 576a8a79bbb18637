// Stand-in for the emoji library's metadata loader interface (outside code).
package androidx.emoji2.text;

import loader.LoadCallback;

public interface i_2 {
    // Starts the load; the result goes to the callback.
    void a(LoadCallback callback);
}
