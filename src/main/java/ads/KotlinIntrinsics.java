/*
 * Null checks that throw NullPointerException with the given name in the message, and an equality
 * test that treats two nulls as equal.
 */
package ads;

public final class KotlinIntrinsics {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " is null");
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkNotNullParameter(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
