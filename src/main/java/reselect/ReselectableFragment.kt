/*
 * Not a fun interface, so screens implement onReselected as a member.
 */
package reselect

/**
 * A bottom-bar destination that handles a tap on its already selected tab itself (for example by
 * scrolling back to the top) instead of being navigated to again.
 */
interface ReselectableFragment {
    fun onReselected()
}
