/*
 * Declares an element-free marker annotation kept only in compiled class files.
 */
package app.annotations;

public @interface MarkerH {
}
