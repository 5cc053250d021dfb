package app.task

/**
 * Has the same single execute shape as Job but is declared separately under its own name.
 */
interface Task2 {

    fun execute()
}
