/*
 * Declares an empty annotation type carrying no values, kept in bytecode.
 */
package app.annotations;

public @interface MarkerS {
}
