/*
 * A podcast listing screen that implements BaladosView on top of BaseFragment. It inflates
 * BaladosBinding and exposes its child views through the overridden properties, so shared view
 * logic can reach the carousel, buttons, footer, lists and swipe refresh. onViewCreated sets up
 * the navbar title. Loading flags go to the view model, media navigation is built through
 * MediaNavigation, and item selection goes to a MultiContentAdapter.
 */
package com.sydarix.qub.universel.balados

import ak.BaladosBinding
import an.BaladosView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.MediaNavigation
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import lr.BaladosViewModel
import org.koin.android.ext.android.inject
import ro.BaseFragment
import zp.MultiContentAdapter
import zp.MultiContentListener

internal class BaladosFragment : BaseFragment(), BaladosView {
    /**
     * Fixed to UNIVERSEL for this screen.
     */
    override var familyType: FamilyTypeEnum = FamilyTypeEnum.UNIVERSEL

    /**
     * Set only between onCreateView and onDestroyView, so every view getter below returns null
     * outside that window.
     */
    private var binding: BaladosBinding? = null

    override val viewModel: BaladosViewModel by inject()

    /**
     * Each getter follows a nullable chain, and a null at any step yields null.
     */
    override val rootLayout: ConstraintLayout?
        get() = binding?.content?.carousel?.root

    override val button: Button?
        get() = binding?.content?.button

    override val carouselButton: Button?
        get() = binding?.content?.carousel?.button

    override val footerLayout: LinearLayout?
        get() = binding?.content?.footer?.root

    override val recyclerView: RecyclerView?
        get() = binding?.content?.list

    override val swipeRefresh: SwipeRefreshView?
        get() = binding?.content?.refresh

    /**
     * This is the list inside the swipe refresh view's own binding, separate from recyclerView.
     */
    override val swipeRecyclerView: RecyclerView?
        get() = binding?.content?.refresh?.binding?.listView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = BaladosBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is no longer referenced.
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navbar hides its image and shows a text title instead.
        binding?.let {
            it.navbar.setNavController(findNavController())
            it.navbar.setNavBarImageViewVisibility(false)
            it.navbar.setNavBarTextViewTitle(getString(R.string.title_balados))
            it.navbar.setNavBarTextViewVisibility(true)
        }
    }

    override fun updateLoading(
        isLoading: Boolean,
        isRefreshing: Boolean
    ) {
        viewModel.update(isLoading, isRefreshing)
    }

    override fun navigateToMedia(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    ) {
        // slug becomes contentAlias, owner becomes playlistSlug, mediaType becomes
        // playlistItemType and parentAlias becomes categoryAlias.
        val action = MediaNavigation.toMediaDirections(
            contentAlias = slug,
            playlistTitle = title,
            playlistSlug = owner,
            playlistItemType = mediaType,
            categoryAlias = parentAlias
        )
        // Needs the fragment to be hosted by a NavHost, or findNavController throws.
        findNavController().navigate(action)
    }

    override fun loadItems() {
        reloadItems()
    }

    override fun createMultiContentListener(): MultiContentListener {
        // Builds a new adapter on each call from the current context, nav controller, analytics
        // and page type, tagged with the content source type.
        return MultiContentAdapter(
            context, findNavController(), analytics,
            TrackingSourceType.SOURCE_TYPE_CONTENT,
            pageType
        )
    }
}
