/*
 * Declares an empty annotation, stored in class files by Java's default.
 */
package app.annotations;

public @interface MarkerQ {
}
