// Stand-in for the consent SDK's request parameters (outside code).
package V0;

import F2.q_2;

public final class d0_2 {
    public final String appId;

    public d0_2(q_2 builder) {
        this.appId = builder.n;
    }
}
