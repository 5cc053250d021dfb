/*
 * Declares an empty annotation with default retention and no target limits.
 */
package app.annotations;

public @interface MarkerI {
}
