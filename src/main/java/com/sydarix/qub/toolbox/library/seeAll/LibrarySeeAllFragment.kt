/*
 * Shows a library "see all" list for one content owner and a set of media types. readArguments
 * fills owner, mediaTypes, title and downloadsOnly from navigation arguments, and the other
 * methods read these as lateinit state, so it must run before them. onViewCreated calls
 * reloadContent, which asks the view model to load. observeData takes each item list, switches to
 * a mosaic grid when FEED is among the types, passes the items to the adapter and hides the
 * progress view. A header child fragment gets this fragment as its listener, and
 * onMediaTypesSelected stores the chosen types and reloads with them.
 */
package com.sydarix.qub.toolbox.library.seeAll

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.MediaTrackDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.toolbox.LoadingListener
import headers.HeaderViewFactory
import headers.OnHeaderListener
import library2.MediaLibraryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.presentation.BaseMediaFragment
import app.presentation.SeeAllAdapter
import app.library2.LibraryEntityViewModel

open class LibrarySeeAllFragment : BaseMediaFragment(), LoadingListener, OnHeaderListener {
    companion object {
        /**
         * Shared by analyticsDto and the default getTrackingSource, so both report the same
         * library source.
         */
        private val sourceType = TrackingSourceType.SOURCE_TYPE_LIBRARY
    }

    /**
     * Set in readArguments; reading either property before that throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var owner: ContentOwnerEnum
    open lateinit var mediaTypes: List<MediaTypeEnum>

    private lateinit var title : String
    private var downloadsOnly : Boolean = false

    /**
     * Typed as LibraryEntityViewModel but resolved through Koin as MediaLibraryViewModel, which is
     * why initViews checks the concrete type before calling openSeeAll.
     */
    open val viewModel: LibraryEntityViewModel by viewModel<MediaLibraryViewModel>()

    private val analyticsDto = AnalyticsDto(sourceType.value)

    override fun getListConfig(): LibraryEntityViewModel = viewModel

    /**
     * reloadContent passes this value on each load, so subclasses can report a different source by
     * overriding it.
     */
    open fun getTrackingSource(): String = sourceType.value

    override fun onMediaTypesSelected(mediaTypes: List<MediaTypeEnum>) {
        this.mediaTypes = mediaTypes
        reloadContent()
    }

    /**
     * Ignores the given track and returns the whole loaded content list, so playback always covers
     * every item in view.
     */
    override fun getCurrentMediaTrackList(mediaTrack: MediaTrackDto?): List<MediaTrackDto> = viewModel.contents

    override fun onLoadingChanged(loading: Boolean) {
        progressBarLayout?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun createAdapter(): SeeAllAdapter = SeeAllAdapter(context, contentActionListener, themeProvider, dataFactory)

    override fun observeData() {
        super.observeData()
        viewModel.items.observe(viewLifecycleOwner) { list ->
            // Feed items are laid out as a mosaic grid
            if (mediaTypes.contains(MediaTypeEnum.FEED)) {
                refreshOnConfigChange = true
                // The span count comes from a resource; with no context the lookup yields null and
                // the grid falls back to 2 columns.
                recyclerView?.layoutManager = GridLayoutManager(context, context?.resources?.getInteger(R.integer.mosaicGridLayoutSpanCount) ?: 2)
            }
            adapter.setItemUiStates(list)
            // Items have arrived, so the loading view is hidden.
            onLoadingChanged(false)
        }
    }

    override val emptyMessageResId: Int get() = R.string.empty_library

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadContent()
    }

    override fun reloadContent() {
        // Called on view creation and after each media type change, so every load uses the latest
        // owner and types.
        viewModel.load(
            owner = owner,
            mediaTypeEnums = mediaTypes,
            forceRefresh = downloadsOnly,
            trackingSourceType = getTrackingSource()
        )
    }

    override fun setupListeners() {
        // title is only set by readArguments, so this throws if the arguments were never read.
        setActionBarTitle(title)
    }

    override fun initViews() {
        super.initViews()

        updateHeaderFragment()
        // An open property with a delegate cannot be smart cast, hence the explicit cast inside
        // the type check.
        if (viewModel is MediaLibraryViewModel) {
            (viewModel as MediaLibraryViewModel).openSeeAll(mediaTypes)
        }
    }

    override fun onReset() {
        playMediaTrackList(getCurrentMediaTrackList())
    }

    override fun readArguments() {
        // With no arguments the method returns early and all lateinit fields stay unset.
        val args = arguments ?: return
        LibrarySeeAllFragmentArgs.fromBundle(args).let {
            owner = it.owner
            // Names are matched exactly against enum constants, so "FEED" maps to FEED, while
            // "feed" or an unknown name maps to UNKNOWN.
            mediaTypes = it.mediaTypes.map { MediaTypeEnum.values().find { v -> v.name == it } ?: MediaTypeEnum.UNKNOWN }
        }
        LibrarySeeAllFragmentArgs.fromBundle(args).let {
            title = it.title
            downloadsOnly = it.downloadsOnly
        }
    }

    private fun addHeaderFragment(fragment: Fragment) {
        headerContainer?.visibility = View.VISIBLE
        // commit schedules the transaction, so the header is attached after this call returns, not
        // during it.
        childFragmentManager.commit {
            add(R.id.seeAllHeaderContainer, fragment)
        }
    }

    private fun replaceHeaderFragment(fragment: Fragment) {
        headerContainer?.visibility = View.VISIBLE
        childFragmentManager.commit {
            show(fragment)
        }
    }

    private fun updateHeaderFragment() {
        // A header found in the container means one was added earlier, for example before the view
        // was recreated, so it is only shown again instead of added a second time.
        val existingFragment = childFragmentManager.findFragmentById(R.id.seeAllHeaderContainer)
        if (existingFragment == null) {
            val fragment = HeaderViewFactory.createHeader(
                mediaTypes,
                this
            )
            // The factory can return null for some type sets, and then the container visibility is
            // left unchanged.
            if (fragment != null) {
                addHeaderFragment(fragment)
            }
        } else {
            replaceHeaderFragment(existingFragment)
        }
    }
}
