// Stand-in for kotlin's IntRange (outside code).
package ranges;

public final class IndexRange extends IndexProgression {
    public IndexRange(int first, int last) {
        super(first, last);
    }
}
