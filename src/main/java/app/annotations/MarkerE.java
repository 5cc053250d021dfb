/*
 * Declares an empty annotation, recorded in class files but not reflectively visible.
 */
package app.annotations;

public @interface MarkerE {
}
