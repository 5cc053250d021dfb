/*
 * Shows a "more" menu screen for one content family: a navbar with a title, plus a content
 * fragment chosen by familyType, which defaults to RADIO. getTitle and createContentFragment both
 * branch on familyType, so changing it changes both the heading and the page that gets built.
 * onCreateView inflates the view by hand and fills binding. onViewCreated then configures the
 * navbar from binding, updateTitle rewrites the title later, and onDestroyView drops the binding.
 */
package com.sydarix.qub.universel.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.page.PageFragment
import com.sydarix.qub.toolbox.schedule.ScheduleFragment
import com.sydarix.qub.universel.views.UniversalNavbarView
import browse.family.RadioFamilyBrowser
import familymenu.BaseMoreFragment
import app.ui.binding.NavbarContainerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : BaseMoreFragment() {

    private var binding: NavbarContainerBinding? = null

    override val viewModel: RadioFamilyBrowser by viewModel()

    override var familyType: FamilyTypeEnum = FamilyTypeEnum.RADIO

    /**
     * Family types not listed here get the same title string as RADIO.
     */
    override fun getTitle(): String = when (familyType) {
        FamilyTypeEnum.RADIO -> getString(R.string.more_menu_balados)
        FamilyTypeEnum.VIDEO -> getString(R.string.more_menu_videos)
        FamilyTypeEnum.CONCOURS -> getString(R.string.more_menu_contest)
        FamilyTypeEnum.HORAIRE -> getString(R.string.more_menu_schedule)
        else -> getString(R.string.more_menu_balados)
    }

    /**
     * Returns null for families other than the four handled, so callers must cope with having no
     * content. The filter item may be null, in which case PageFragment receives a null slug and a
     * null linkType.
     */
    override fun createContentFragment(): Fragment? {
        val item = viewModel.createFamilyFilter(familyType)
        return when (familyType) {
            FamilyTypeEnum.CONCOURS, FamilyTypeEnum.RADIO, FamilyTypeEnum.VIDEO -> {
                PageFragment.newInstance(slug = item?.slug, linkType = item?.linkType)
            }
            // The schedule screen is given RADIO, not HORAIRE.
            FamilyTypeEnum.HORAIRE -> ScheduleFragment.newInstance(FamilyTypeEnum.RADIO)
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root =
            inflater.inflate(
                R.layout.fragment_more,
                container,
                false
            )
        // All three children must exist, even though only the navbar is kept in binding; the other
        // two are checked and then not used.
        val navbar = ViewBindings.findChildViewById<UniversalNavbarView>(root, R.id.actionBar)
        val b = ViewBindings.findChildViewById<View>(root, R.id.actionBarBottomBorder)
        val fragmentFrameLayout = ViewBindings.findChildViewById<FrameLayout>(root, R.id.fragmentFrameLayout)

        if (navbar == null || b == null || fragmentFrameLayout == null) {
            // Report the first required view that could not be found
            val missingId = when {
                navbar == null -> R.id.actionBar
                b == null -> R.id.actionBarBottomBorder
                else -> R.id.fragmentFrameLayout
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        binding = NavbarContainerBinding(
            root as LinearLayout,
            navbar,
        )
        return root
    }

    override fun onDestroyView() {
        // Clearing the binding before super drops the reference to the destroyed view hierarchy;
        // the null-checked calls in onViewCreated and updateTitle then do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.navbar?.run {
            setNavController(findNavController())

            setNavBarImageViewVisibility(false)
            setNavBarTextViewTitle(getTitle())
            setNavBarTextViewVisibility(true)

        }
    }

    override fun updateTitle() {
        // Because of the null checks, a title change made before the view exists or after it is
        // destroyed is skipped without error.
        binding?.navbar?.setNavBarTextViewTitle(getTitle())
    }
}
