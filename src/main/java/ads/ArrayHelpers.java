/*
 * Wraps an array as an Iterable view backed by that same array.
 */
package ads;

public final class ArrayHelpers {
    public static <T> Iterable<T> asIterable(T[] elements) {
        return ListHelpers.listOf(elements);
    }
}
