/*
 * Single-method functional interface, so a lambda returning a Boolean can implement it.
 */
package command

fun interface Executable {
    fun execute(): Boolean
}
