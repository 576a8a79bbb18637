// Stand-in for the ads SDK's remote mediation listener (outside code): the host hands it in.
package com.google.android.gms.internal.ads;

public interface jb {
    // Ad closed.
    void b();

    // Ad opened.
    void P0();
}
