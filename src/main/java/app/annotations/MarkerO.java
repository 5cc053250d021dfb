/*
 * Declares an element-free annotation type with default class-file retention.
 */
package app.annotations;

public @interface MarkerO {
}
