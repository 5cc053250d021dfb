/*
 * Routes a click on a carousel item either to a navigation destination or to audio playback.
 * onItemClick matches the given ordinal against ItemType ordinals and passes fields of the
 * MultiContentData, such as slug, title, sourceContentId, images, extra and contentDto, to one
 * private helper per type. Most helpers build a direction and hand it to the NavController, while
 * audio items go to the PlayerSharedViewModel. Poster items re-enter onItemClick with the nested
 * item. Link and external-link handling also read the optional feature checker and remote config,
 * and helpers that need a context or a typed payload do nothing when it is missing.
 */
package app.itemclick

import android.content.Context
import androidx.navigation.NavController
import app.config.ConfigProvider
import app.dto.getImageUrl
import app.feature.FeatureChecker
import feature.FeatureParams as FeatureFlagParams
import pagecontent.ItemFactories
import app.player7.PlayerSharedViewModel
import app.viewutils.isInternalLink
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.AdventCalendarNavigationDirections
import com.sydarix.qub.toolbox.TelraFenFragmentDirections
import com.sydarix.qub.toolbox.ChannelNavigationActions
import com.sydarix.qub.toolbox.CustomPageNavigationActions
import com.sydarix.qub.toolbox.FeedNavigationDirections
import com.sydarix.qub.toolbox.InstantStoriesActions
import com.sydarix.qub.toolbox.InternalWebviewActions
import com.sydarix.qub.toolbox.RadioBlockNavigationActions
import com.sydarix.qub.toolbox.ReplayNavigationActions
import com.sydarix.qub.toolbox.ScheduleNavigationActions
import com.sydarix.qub.toolbox.SlugWebviewNavigationDirections
import com.sydarix.qub.toolbox.StoryNavigationDirections
import com.sydarix.qub.toolbox.VideoDetailsNavigation
import com.sydarix.qub.toolbox.VideoParentActions
import com.sydarix.qub.toolbox.VideoStreamActions
import com.sydarix.qub.toolbox.WebviewNavigationActions
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.qub.toolbox.openUrl

/**
 * Handler for clicks on [MultiContentData] items. Maps the [ItemType] ordinal to the
 * corresponding navigation action or audio playback call.
 */
open class MultiContentClickHandler(
    private val context: Context?,
    private val navController: NavController,
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val trackingSourceType: AnalyticsConstants.TrackingSourceType,
    private val featureFlagService: FeatureChecker? = null,
    private val configService: ConfigProvider? = null,
) : ItemClickListener {

    /**
     * Computed once, on the first "TVA_DIRECT" link click, so later flag changes are not seen by
     * this instance; with no feature checker it stays false.
     */
    private val isDirectPageEnabled: Boolean by lazy {
        featureFlagService?.isEnabled(FeatureFlagParams("loadDirectPage")) ?: false
    }

    /**
     * Callers must pass ordinals of the same ItemType enum, because plain integers are compared.
     * Branches are tried top to bottom and ordinals are distinct, so at most one matches. An
     * ordinal with no branch, such as those of AudioSeason or VideoSeason, or any out-of-range
     * number, reaches else and the click is ignored.
     */
    override fun onItemClick(itemTypeOrdinal: Int, multiContentData: MultiContentData) {
        when {
            itemTypeOrdinal == ItemType.Poster.ordinal -> handlePoster(multiContentData)
            itemTypeOrdinal == ItemType.Link.ordinal -> handleLink(multiContentData)
            // A null contentDto reaches openBook as null, and nothing opens.
            itemTypeOrdinal == ItemType.Book.ordinal -> openBook(multiContentData.contentDto as BookDto?)
            itemTypeOrdinal == ItemType.Segments.ordinal -> handleSegments(multiContentData)
            // A missing container slug becomes "", because openEpisode takes a non-null
            // containerSlug.
            itemTypeOrdinal == ItemType.Episode.ordinal -> openEpisode(
                multiContentData.slug,
                multiContentData.contentDto?.containerSlug ?: "",
                multiContentData.title,
                multiContentData.sourceContentId
            )
            itemTypeOrdinal == ItemType.VideoParent.ordinal -> openVideoParent(
                multiContentData.slug,
                multiContentData.title,
                multiContentData.sourceContentId
            )
            itemTypeOrdinal == ItemType.Channel.ordinal -> openChannel(multiContentData.slug)
            // The image argument is the 16x6 image URL, or null when the item has no images.
            itemTypeOrdinal == ItemType.Page.ordinal -> openPage(
                multiContentData.slug,
                multiContentData.title,
                multiContentData.images?.getImageUrl(AspectRatioIdentifier.AR16x6)
            )
            // The URL comes from extra, not from slug. A non-String or null extra becomes "",
            // which is then still checked by isInternalLink.
            itemTypeOrdinal == ItemType.ExternalLink.ordinal -> openExternalLink(
                multiContentData.extra as? String ?: "",
                multiContentData.title ?: ""
            )
            itemTypeOrdinal == ItemType.Story.ordinal -> openStory(multiContentData.slug)
            itemTypeOrdinal == ItemType.Stream.ordinal -> openStream(
                multiContentData.slug,
                multiContentData.sourceContentId
            )
            itemTypeOrdinal == ItemType.Feed.ordinal -> openFeed(
                multiContentData.slug,
                multiContentData.title,
                multiContentData.sourceContentId,
                multiContentData.images?.getImageUrl(AspectRatioIdentifier.AR16x6)
            )
            // Audio plays directly from the AudioDto carried in extra and opens no screen.
            itemTypeOrdinal == ItemType.Audio.ordinal -> openAudio(multiContentData.extra as? AudioDto)
            itemTypeOrdinal == ItemType.AudioStream.ordinal -> openAudioStream(multiContentData.extra as? AudioStreamDto)
            itemTypeOrdinal == ItemType.TelraFen.ordinal -> openTelraFen(
                multiContentData.slug,
                multiContentData.title
            )
            // RadioBlock items take the same playback path as Audio, whereas Segments items
            // navigate to the radio block screen instead.
            itemTypeOrdinal == ItemType.RadioBlock.ordinal -> openAudio(multiContentData.extra as? AudioDto)
            itemTypeOrdinal == ItemType.InstantStory.ordinal -> openInstantStory(multiContentData)
            itemTypeOrdinal == ItemType.CustomPage.ordinal -> openCustomPage(multiContentData)
            itemTypeOrdinal == ItemType.Contest.ordinal -> openContest(
                multiContentData.slug,
                multiContentData.title
            )
            else -> Unit
        }
    }

    /**
     * A null DTO is ignored. The analytics event always uses SOURCE_TYPE_CONTENT rather than the
     * constructor's trackingSourceType, and it is reported before playback starts. Playback gets a
     * one-item list with that item's uuid as the starting entry.
     */
    private fun openAudio(audioDto: AudioDto?) {
        if (audioDto != null) {
            playerSharedViewModel.reportAnalyticsEvent(
                AnalyticsDto(AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT.value, audioDto.id)
            )
            playerSharedViewModel.play(listOf(audioDto), audioDto.uuid)
        }
    }

    /**
     * Same flow as openAudio, for a live audio stream.
     */
    private fun openAudioStream(audioStreamDto: AudioStreamDto?) {
        if (audioStreamDto != null) {
            playerSharedViewModel.reportAnalyticsEvent(
                AnalyticsDto(AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT.value, audioStreamDto.id)
            )
            playerSharedViewModel.play(listOf(audioStreamDto), audioStreamDto.uuid)
        }
    }

    private fun openBook(bookDto: BookDto?) {
        // Opens the book's URL only when a context, the book and its url are all present;
        // otherwise the click does nothing.
        if (context != null && bookDto != null) bookDto.url?.let { openUrl(context, it) }
    }

    private fun openInstantStory(multiContentData: MultiContentData) {
        // Navigation happens only when contentDto is an InstantStoryDto with a non-empty sibling
        // slug list. The clicked story's own slug is passed together with the full sibling list.
        val instantStoriesDto = multiContentData.contentDto as? InstantStoryDto
        val slugList = instantStoriesDto?.siblingsSlugList
        if (!slugList.isNullOrEmpty()) {
            navController.navigate(
                InstantStoriesActions.create(
                    multiContentData.contentDto?.slug,
                    slugList.toTypedArray(),
                )
            )
        }
    }

    private fun openCustomPage(multiContentData: MultiContentData) {
        // Items whose contentDto is not a CustomPageDto are ignored.
        val customPage = multiContentData.contentDto as? CustomPageDto
        if (customPage != null) navController.navigate(
            CustomPageNavigationActions.create(
                customPage.slug,
                customPage.label,
                customPage.customId,
            )
        )
    }

    // A poster carries the item it points to in its extra data.
    private fun handlePoster(multiContentData: MultiContentData) {
        // The nested item is dispatched by its own itemType, so a poster wrapping a Feed item
        // opens that feed with the nested slug and title. A poster nested in a poster recurses
        // again, with no depth limit. A missing extra or itemType does nothing.
        val navData = multiContentData.extra as? MultiContentData
        navData?.itemType?.let { onItemClick(it.ordinal, navData) }
    }

    private fun handleLink(multiContentData: MultiContentData) {
        // The destination is chosen by the item's id string; a null or unknown id does nothing.
        when (multiContentData.id) {
            "RATTRAPAGE" -> navController.navigate(ReplayNavigationActions.create())
            "CALENDRIER_AVENT" -> navController.navigate(AdventCalendarNavigationDirections.create())
            "EMISSIONS" -> navController.navigate(ItemFactories.createCard(multiContentData.slug, multiContentData.title, multiContentData.id))
            "TVA_DIRECT",
            -> {
                // With the flag on, the link opens the same card screen as "EMISSIONS". With it
                // off, it opens the video stream for the slug, tagged with the constructor's
                // tracking source.
                if (isDirectPageEnabled) {
                    navController.navigate(ItemFactories.createCard(multiContentData.slug, multiContentData.title, multiContentData.id))
                } else {
                    navController.navigate(VideoStreamActions.create(multiContentData.slug.orEmpty(), AnalyticsDto(trackingSourceType.value, multiContentData.sourceContentId)))
                }
            }

            "HORAIRE" -> navController.navigate(ScheduleNavigationActions.create(FamilyTypeEnum.TVAPLUS))
            "HORAIRE_RADIO" -> navController.navigate(ScheduleNavigationActions.create(FamilyTypeEnum.RADIO))
            "QUB_RADIO_DIRECT" ->
                (multiContentData.extra as? AudioStreamDto)?.let {
                    // Unlike openAudioStream, no analytics event is reported before this playback.
                    playerSharedViewModel.play(listOf(it), it.uuid)
                }
            "QUB_RADIO_BALADOS" -> navController.navigate(ItemFactories.createCard(multiContentData.slug, multiContentData.title, multiContentData.id))
            else -> Unit
        }
    }

    private fun openContest(slug: String?, title: String?) {
        // A null slug or title is passed on as "".
        navController.navigate(SlugWebviewNavigationDirections.create(slug.orEmpty(), title.orEmpty()))
    }

    private fun openTelraFen(slug: String?, title: String?) {
        // Slug and title are forwarded even when null.
        navController.navigate(TelraFenFragmentDirections.create(slug, title))
    }

    private fun openChannel(slug: String?) {
        navController.navigate(ChannelNavigationActions.create(slug))
    }

    /**
     * containerSlug is already non-null, and the last argument is always an empty string.
     */
    private fun openEpisode(slug: String?, containerSlug: String, title: String?, sourceContentId: String?) {
        navController.navigate(
            VideoDetailsNavigation.create(
                slug.orEmpty(),
                title.orEmpty(),
                AnalyticsDto(trackingSourceType.value, sourceContentId),
                containerSlug,
                ""
            )
        )
    }

    // Internal links open in the in-app webview, everything else in an external browser.
    private fun openExternalLink(slug: String, title: String) {
        // links is null when no config service or remote config exists; how that is treated is up
        // to isInternalLink.
        val links = configService?.remoteConfig?.internalLinks
        if (isInternalLink(slug, links)) {
            openRoute(slug, title)
        } else {
            // Without a context, a non-internal link is dropped silently.
            context?.let { openUrl(it, slug) }
        }
    }

    /**
     * images is the 16x6 image URL string chosen in onItemClick, not an image list.
     */
    private fun openFeed(slug: String?, title: String?, sourceContentId: String?, images: String?) {
        navController.navigate(
            FeedNavigationDirections.create(
                AnalyticsDto(trackingSourceType.value, sourceContentId),
                slug,
                title,
                images
            )
        )
    }

    /**
     * The whole link string is used as the webview route.
     */
    private fun openRoute(route: String, title: String) {
        navController.navigate(InternalWebviewActions.create(route, title))
    }

    private fun openPage(slug: String?, title: String?, images: String?) {
        // Slug, title and image URL are forwarded as-is, any of them possibly null.
        navController.navigate(WebviewNavigationActions.create(slug, title, images = images))
    }

    /**
     * The item's id is the first argument, and a null id or slug becomes "". The title may be
     * null, and the fourth argument is always null.
     */
    private fun handleSegments(multiContentData: MultiContentData) {
        navController.navigate(
            RadioBlockNavigationActions.create(
                multiContentData.id.orEmpty(),
                multiContentData.slug.orEmpty(),
                multiContentData.title,
                null,
            )
        )
    }

    private fun openStory(slug: String?) {
        // A null slug becomes "".
        navController.navigate(StoryNavigationDirections.create(slug.orEmpty()))
    }

    private fun openStream(slug: String?, sourceContentId: String?) {
        // Used for Stream items; the "TVA_DIRECT" link with the flag off builds the same action.
        navController.navigate(
            VideoStreamActions.create(slug.orEmpty(), AnalyticsDto(trackingSourceType.value, sourceContentId))
        )
    }

    private fun openVideoParent(slug: String?, title: String?, sourceContentId: String?) {
        // A null slug or title becomes "", and analytics use the constructor's tracking source.
        navController.navigate(
            VideoParentActions.create(slug.orEmpty(), title.orEmpty(), AnalyticsDto(trackingSourceType.value, sourceContentId))
        )
    }
}
