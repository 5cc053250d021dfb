/*
 * Rounds up to a multiple of 100; for example, 101 becomes 200 and 100 stays 100.
 */
package app.util

fun Int.roundUpToHundred(): Int {
    return ((this + 99) / 100) * 100
}
