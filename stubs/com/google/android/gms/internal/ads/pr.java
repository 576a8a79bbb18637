// Stand-in for the ads SDK's mediation listener (outside code): holds the remote listener in n.
package com.google.android.gms.internal.ads;

import mediation.AdapterListener;

public final class pr implements AdapterListener {
    public final Object n;

    public pr(jb remote) {
        this.n = remote;
    }
}
