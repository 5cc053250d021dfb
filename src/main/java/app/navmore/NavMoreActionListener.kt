/*
 * Declares an action with no arguments or result, called like a function.
 */
package app.navmore

interface NavMoreActionListener {
    operator fun invoke()
}
