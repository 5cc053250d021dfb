/*
 * Callbacks that story pages use to report to their host.
 */
package ui.instantstory

interface InstantStoryViewPagerListener {
    fun onStoryPageSelected()
    fun onStoryFinished()
    fun onStoriesDismissed()
}
