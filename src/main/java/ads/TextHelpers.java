/*
 * Keeps at most the first n characters, e.g. truncate(3, "abcdef") gives "abc"; a negative n makes
 * substring throw.
 */
package ads;

public final class TextHelpers {
    public static String truncate(int n, String text) {
        return text.substring(0, Math.min(n, text.length()));
    }
}
