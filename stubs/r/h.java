// Stand-in for the resolvable future's completer (outside code): tag, future and cancellation future.
package r;

public final class h {
    public Object a;
    public j_2 b;
    public k_2 c = new k_2();
}
