/*
 * Static helpers only; the private constructor prevents instances.
 */
package text;

/**
 * String building helpers.
 */
public final class Strings {

    private Strings() {
    }

    /** Appends first, then second, to builder and returns the builder's whole text. */
    public static String concat(StringBuilder builder, String first, String second) {
        // The builder is not cleared, so with ("a", "b") then ("c", "d") on one builder, the
        // second call returns "abcd".
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
