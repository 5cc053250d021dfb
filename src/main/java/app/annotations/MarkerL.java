/*
 * Declares an element-free annotation, stored in class files, invisible at runtime.
 */
package app.annotations;

public @interface MarkerL {
}
