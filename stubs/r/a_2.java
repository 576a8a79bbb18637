// Stand-in for the resolvable future's cancelled state (outside code).
package r;

public final class a_2 {
    public final boolean interrupted;

    public a_2(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
