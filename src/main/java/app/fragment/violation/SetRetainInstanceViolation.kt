/*
 * Retain-instance violation raised when a fragment's retain-instance flag is set.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class SetRetainInstanceViolation(
    fragment: Fragment
) : RetainInstanceViolation(fragment, "Attempting to set retain instance for fragment " + fragment)
