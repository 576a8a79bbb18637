// Stand-in for the emoji library's font-request config (outside code): b is its metadata loader.
package androidx.emoji2.text;

public final class g {
    public final Object b;

    public g(i_2 loader) {
        this.b = loader;
    }
}
