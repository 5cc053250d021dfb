/*
 * Declares a marker annotation carrying no values, retained in class files.
 */
package app.annotations;

public @interface MarkerJ {
}
