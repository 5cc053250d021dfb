/*
 * Declares an empty marker annotation, kept in class files by default.
 */
package app.annotations;

public @interface MarkerC {}
