// Stand-in for the consent SDK's update client (outside code).
package consent;

import C1.E_2;

public final class ConsentClient {
    public final E_2 o = new E_2();
    public final ConsentInfo info;

    public ConsentClient(ConsentInfo info) {
        this.info = info;
    }
}
