/*
 * Base RuntimeException for fragment violations, keeping the fragment that caused it.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

abstract class FragmentViolation(
    val fragment: Fragment,
    violationMessage: String?
) : RuntimeException(violationMessage)
