/*
 * Declares an empty annotation kept in bytecode but not read reflectively.
 */
package app.annotations;

public @interface MarkerN {
}
