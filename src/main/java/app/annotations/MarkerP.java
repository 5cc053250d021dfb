/*
 * Declares a marker annotation with no elements, retained in class files.
 */
package app.annotations;

public @interface MarkerP {
}
