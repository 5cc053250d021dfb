/*
 * Displays one channel's details from the slug in the navigation arguments. fetchData asks the
 * view model to load that slug, and observeAll subscribes to its details LiveData. Each update
 * binds the header and footer delegates and sets the screen title. Item clicks open a content
 * details screen; stream-slug clicks in the header open a video stream whose analytics carry the
 * loaded channel's id.
 */
package com.sydarix.qub.toolbox.channel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.channel.ChannelDetailsViewModel
import app.itemclick.MultiContentClickHandler
import app.sections.SingleContentAdapter
import app.sections.SlugClickListener
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.MultiContentNavigationActions
import com.sydarix.qub.toolbox.VideoStreamActions
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import multicontent.BaseMultiContentFragment
import ui.header.HeaderThreeDelegate
import ui.header.HeaderTwoDelegate
import content2.BaseContentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the details of a channel.
 */
class ChannelDetailsFragment : BaseMultiContentFragment() {

    override val viewModel: ChannelDetailsViewModel by viewModel()
    /**
     * findNavController() throws if the fragment is not inside a navigation host, so this only
     * works once the fragment is attached there.
     */
    override fun createNavigator(): MultiContentClickHandler {
        return MultiContentClickHandler(
            context, findNavController(),
            repository, trackingSourceType
        )
    }

    override val multiContentType: String? = MultiContentTypeEnum.CHANNEL_DETAILS.value

    override var familyType: FamilyTypeEnum = FamilyTypeEnum.TVAPLUS

    private var autoLoad: Boolean = true

    /** The title of the channel shown, once loaded. */
    private var contentAlias: String? = null

    /** Shows [alias] (the channel's title) as the screen title. */
    private fun applyContentAlias(alias: String?) = setActionBarTitle(alias)

    /**
     * forceRefresh and showDialog are passed through unchanged; only the slug comes from this
     * fragment.
     */
    override fun fetchData(forceRefresh: Boolean, showDialog: Boolean) {
        viewModel.loadChannel(
            getSlugArgument(), forceRefresh, showDialog,
        )
    }

    /**
     * With no arguments bundle this returns an empty string; a bundle without a non-null "slug"
     * makes fromBundle throw IllegalArgumentException instead.
     */
    private fun getSlugArgument(): String {
        return arguments?.let {
            ChannelDetailsFragmentArgs.fromBundle(it).slug
        } ?: ""
    }

    override fun onItemClicked(
        contentAlias: String, parentAlias: String,
        slug: String, title: String, owner: String, mediaType: String
    ) {
        // contentAlias is ignored, and parentAlias becomes the alias passed last to the navigation
        // action.
        toDetails(slug, title, parentAlias, owner, mediaType)

    }

    override fun createFooterAdapter(): BaseContentAdapter {
        return HeaderThreeDelegate()
    }

    /**
     * The casts are safe casts: a header or footer of another type is skipped. A null details
     * value still reaches both delegates and clears the title to null.
     */
    private val observer = Observer<ChannelDetailsDto?> { channelDto ->
        (headerAdapter as? HeaderTwoDelegate)?.bindContent(channelDto)
        (footerAdapter as? HeaderThreeDelegate)?.setContent(channelDto)
        contentAlias = channelDto?.title
        applyContentAlias(contentAlias)
    }

    override fun observeAll() {
        super.observeAll()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get a second, duplicate subscription.
        viewModel.detailsLiveData.observe(viewLifecycleOwner, observer)
    }

    override fun createHeaderAdapter(): SingleContentAdapter {
        return HeaderTwoDelegate(object : SlugClickListener {
            override fun onSlugClick(streamSlug: String) {
                toStream(streamSlug)
            }
        })
    }

    private fun toDetails(
        slug: String, title: String, alias: String, owner: String,
        mediaType: String) {
        // Argument order differs from toDetails: alias moves from third to last.
        val action = MultiContentNavigationActions.create(
            slug,
            title,
            owner,
            mediaType,
            alias
        )
        findNavController().navigate(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // autoLoad starts true, so as initialised the action bar is hidden on every view creation.
        if (autoLoad) {
            hideActionBar()
        }
    }

    private fun toStream(slug: String) {
        // Reads the current value only; if details have not loaded yet, the analytics channel id
        // is null.
        val channel = viewModel.detailsLiveData.value
        val action = VideoStreamActions.create(
            slug,
            AnalyticsDto(
                trackingSourceType.value, channel?.id
            )
        )
        findNavController().navigate(action)
    }

    companion object {
        /**
         * Shared by the click navigator and the stream analytics, so both report the same source
         * type.
         */
        private val trackingSourceType = AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT
    }
}
