/*
 * Contract for a task whose execute call returns a string.
 */
package tasks

interface Task2 {

    fun execute(): String
}
