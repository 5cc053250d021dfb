/*
 * Declares an element-free annotation with the default class-file retention.
 */
package app.annotations;

public @interface MarkerD {
}
