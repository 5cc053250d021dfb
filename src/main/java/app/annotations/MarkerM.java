/*
 * Declares a marker annotation with no members and default class retention.
 */
package app.annotations;

public @interface MarkerM {
}
