// Stand-in for the carousel's keyline entry (outside code); only its type is used.
package carousel;

public final class DebugLine {
}
