/*
 * Declares a one-method interface whose notifyChanged takes no arguments and returns nothing.
 */
package callback

interface Callback {
    fun notifyChanged()
}
