/*
 * A contract for work that is started by a single synchronous execute call.
 */
package app.task

interface Job {

    fun execute()
}
