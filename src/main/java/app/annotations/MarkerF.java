/*
 * Declares a marker annotation with no elements and default retention.
 */
package app.annotations;

public @interface MarkerF {
}
