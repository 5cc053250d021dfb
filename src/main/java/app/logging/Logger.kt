/*
 * Logging contract with leveled message methods taking vararg arguments, plus two ways to record a
 * Throwable.
 */
package app.logging

interface Logger {

    fun logThrowable(throwable: Throwable)

    fun debug(message: String, vararg args: Any?)

    fun info(message: String, vararg args: Any?)

    fun warn(message: String, vararg args: Any?)

    fun error(t: Throwable, message: String, vararg args: Any?)

}
