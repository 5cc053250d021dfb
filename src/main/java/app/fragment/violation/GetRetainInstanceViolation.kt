/*
 * Retain-instance violation raised when a fragment's retain-instance flag is read.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class GetRetainInstanceViolation(
    fragment: Fragment
) : RetainInstanceViolation(fragment, "Attempting to get retain instance for fragment " + fragment)
