/*
 * Returns a fixed-size list view backed by the array, so writes to either show in both.
 */
package ads;

import java.util.Arrays;
import java.util.List;

public final class ListHelpers {
    public static <T> List<T> listOf(T[] elements) {
        return Arrays.asList(elements);
    }
}
