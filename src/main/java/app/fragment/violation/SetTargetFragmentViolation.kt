/*
 * Target-fragment violation for setting a target; its message names the target, the request code
 * and the fragment.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

class SetTargetFragmentViolation(
    fragment: Fragment,
    private val targetFragment: Fragment,
    private val requestCode: Int
) : TargetFragmentViolation(
    fragment,
    "Attempting to set target fragment " + targetFragment + " with request code " + requestCode + " for fragment " + fragment
)
