/*
 * Declares an empty annotation type using Java's default class retention.
 */
package app.annotations;

public @interface MarkerG {
}
