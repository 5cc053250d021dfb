/*
 * Violation for adding a fragment through the fragment tag; the message shows the parent
 * container, or null when there is none.
 */
package app.fragment.violation

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentTagContainerViolation(
    fragment: Fragment,
    private val parentContainer: ViewGroup?
) : FragmentViolation(
    fragment,
    "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + parentContainer
)
