/*
 * Declares a no-op function that serves as a default callback.
 */
package video.parent

fun emptyAction() { }
