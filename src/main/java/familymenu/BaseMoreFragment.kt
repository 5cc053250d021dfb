/*
 * Hosts a family-specific content fragment in a child container and swaps it whenever the view
 * model's family changes. onViewCreated reads the current family and creates the first child only
 * when none was restored. It then observes the family LiveData: a different value updates
 * familyType, then the title, then the child. Subclasses decide the title and which fragment, if
 * any, each family gets.
 */
package familymenu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.more.BaseMoreViewModel
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

/**
 * The "more" tab: shows, inside `R.id.fragmentFrameLayout`, the content fragment of the family the
 * more menu selected. The family follows the view model's browse state; each change replaces the
 * content fragment and the title.
 */
abstract class BaseMoreFragment : Fragment() {

    abstract val viewModel: BaseMoreViewModel

    /** The family whose content is shown. */
    open var familyType: FamilyTypeEnum = FamilyTypeEnum.UNKNOWN

    /** The title of the current [familyType]. */
    abstract fun getTitle(): String

    /** The content fragment of the current [familyType], or null for none. */
    abstract fun createContentFragment(): Fragment?

    /** Shows the title of the current [familyType]. */
    open fun updateTitle() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the first showContentFragment, so createContentFragment sees the view
        // model's family rather than UNKNOWN.
        familyType = viewModel.getCurrentFamilyType()
        // A content fragment restored with the state is kept.
        if (childFragmentManager.findFragmentById(R.id.fragmentFrameLayout) == null) {
            showContentFragment()
        }
        viewModel.getFamilyTypeLiveData().observe(viewLifecycleOwner) { newFamilyType ->
            if (newFamilyType != familyType) {
                familyType = newFamilyType
                updateTitle()
                showContentFragment()
            }
        }
    }

    private fun showContentFragment() {
        val transaction = childFragmentManager.beginTransaction()
        val contentFragment = createContentFragment()
        if (contentFragment != null) {
            transaction.replace(R.id.fragmentFrameLayout, contentFragment)
        } else {
            // When the family has no fragment, whatever sits in the container is removed, so the
            // previous family's content does not stay visible.
            childFragmentManager.findFragmentById(R.id.fragmentFrameLayout)?.let { transaction.remove(it) }
        }
        // commit is asynchronous, so findFragmentById returns the new child only after the
        // transaction has run.
        transaction.commit()
    }
}
