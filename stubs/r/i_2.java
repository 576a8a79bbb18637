// Stand-in for the resolvable future's state held by j_2 (outside code).
package r;

public final class i_2 extends g {
    public final j_2 owner;

    public i_2(j_2 owner) {
        this.owner = owner;
    }
}
