/*
 * A fun interface, so a lambda can serve as a task.
 */
package startup

/**
 * Work started once the main flow begins (BaseMainActivity.startMainFlow).
 */
fun interface StartupTask {
    fun start()
}
