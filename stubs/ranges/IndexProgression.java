// Stand-in for kotlin's IntProgression (outside code).
package ranges;

public class IndexProgression {
    public final int first;
    public final int last;

    public IndexProgression(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
