/*
 * Declares an empty annotation type whose retention is the class default.
 */
package app.annotations;

public @interface MarkerK {
}
