// Stand-in for kotlin's collectionSizeOrDefault (outside code): hands on to CollectionsKt.
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionSizes {
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
