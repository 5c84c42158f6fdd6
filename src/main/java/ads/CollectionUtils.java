/*
 * Returns a Collection's size, or 10 for any other Iterable and for null.
 */
package ads;

import java.util.Collection;

public final class CollectionUtils {
    public static int collectionSizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
