// Stand-in for kotlin's Ref.LongRef (outside code): a long that a task may change.
package runtime;

public final class LongHolder {
    public long value;
}
