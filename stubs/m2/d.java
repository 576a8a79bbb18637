// Stand-in for kotlin's array collection helpers under their shrunk name (outside code): hands on to ArraysKt.
package m2;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class d {
    public static <T> List<T> J0(T[] array) {
        return ArraysKt.asList(array);
    }
}
