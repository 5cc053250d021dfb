/*
 * Abstract group for target-fragment violations, adding only a shared type over FragmentViolation.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

abstract class TargetFragmentViolation(
    fragment: Fragment,
    message: String?
) : FragmentViolation(fragment, message)
