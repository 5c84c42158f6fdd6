/*
 * Strips leading and trailing Unicode whitespace; a null text throws NullPointerException.
 */
package ads;

public final class StringHelpers {
    public static CharSequence trim(String text) {
        return text.strip();
    }
}
