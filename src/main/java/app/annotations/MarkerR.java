/*
 * Declares an element-free marker annotation using default class-level retention.
 */
package app.annotations;

public @interface MarkerR {
}
