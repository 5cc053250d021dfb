/*
 * Turns content DTOs into StepData objects, each of which reports a StepType, a NavDirections
 * payload and a StepArguments destination for one user action. The public entry points
 * (fromContent, fromInterest, fromRadioBlock, fromSourceReference) pick a private builder, and
 * each builder returns an anonymous StepData that captures the DTO. Every getter recomputes its
 * value from that DTO on each call, and the class holds no state of its own. Steps of type PLAY or
 * EXTERNAL carry DefaultStepPayload and put the media or URL into the destination. A
 * caller-supplied tracking source feeds some payloads, while the destinations built here use the
 * content source type.
 */
package app.navigation

import app.custompage.CustomIdMatcher
import app.viewutils.withWwwPrefix
import androidx.navigation.NavDirections
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.ContestDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.common.media.dto.LinkPresentationDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.AdventCalendarNavigationDirections
import com.sydarix.qub.toolbox.TelraFenFragmentDirections
import com.sydarix.qub.toolbox.CatchUpNavigationActions
import com.sydarix.qub.toolbox.ChannelNavigationActions
import com.sydarix.qub.toolbox.CustomPageNavigationActions
import com.sydarix.qub.toolbox.FeedNavigationDirections
import com.sydarix.qub.toolbox.InstantStoriesActions
import com.sydarix.qub.toolbox.PageNavigationActions
import com.sydarix.qub.toolbox.RadioBlockNavigationActions
import com.sydarix.qub.toolbox.ScheduleNavigationActions
import com.sydarix.qub.toolbox.SlugWebviewNavigationDirections
import com.sydarix.qub.toolbox.StoryNavigationDirections
import com.sydarix.qub.toolbox.VideoDetailsNavigation
import com.sydarix.qub.toolbox.VideoParentActions
import com.sydarix.qub.toolbox.VideoStreamActions
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import pagecontent.ItemFactories

// Builds the navigation step (type, payload and destination) for each kind of content.
class MediaNavigator : StepDataFactory {
    /**
     * Navigates to the radio block's segments rather than playing it, unlike the RadioBlockDto
     * branch of fromContent. The payload and destination carry the same id, slug and label, and a
     * missing uncutAudio gives an empty label in both.
     */
    override fun fromRadioBlock(radioBlockDto: RadioBlockDto) = object : StepData {
        override fun getType(): StepType = StepType.NAVIGATE

        override fun getPayload() =
            RadioBlockNavigationActions.create(radioBlockDto.id, radioBlockDto.slug, radioBlockDto.uncutAudio?.label.orEmpty(), null)

        override fun getDestination() = radioBlockLabelTarget(radioBlockDto)
    }

    /**
     * The is-checks run in order and the first match wins, so a DTO that matched two branches
     * would take the earlier one. Any other ContentDto subtype falls through to ExternalStepData.
     * Only the feed, video and video-parent builders receive trackingSourceType.
     */
    override fun fromContent(contentDto: ContentDto, trackingSourceType: String?): StepData = when (contentDto) {
        is AudioDto -> audioItem(contentDto)
        is TelraFenDto -> telraFenItem(contentDto)
        is AudioStreamDto -> audioStreamItem(contentDto)
        is BookDto -> bookItem(contentDto)
        is ChannelDto -> channelItem(contentDto)
        is ContentListDto -> contentListItem(contentDto)
        is ContestDto -> contestItem(contentDto)
        is CustomPageDto -> customPageItem(contentDto)
        is ExternalLinkPresentationDto -> externalLinkItem(contentDto)
        is FeedDto -> feedItem(contentDto, trackingSourceType)
        is InstantStoryDto -> instantStoryItem(contentDto)
        is LinkPresentationDto -> linkItem(contentDto)
        is PageDto -> pageItem(contentDto)
        is RadioBlockDto -> radioBlockItem(contentDto)
        is StoryDto -> storyItem(contentDto)
        is VideoDto -> videoItem(contentDto, trackingSourceType)
        is VideoParentDto -> videoParentItem(contentDto, trackingSourceType)
        is VideoStreamDto -> videoStreamItem(contentDto)
        else -> ExternalStepData()
    }

    /**
     * The analytics source is always the content source type, with the interest code as the
     * analytics identifier. Payload and destination are built from the same slug, name and code,
     * so the two stay consistent.
     */
    override fun fromInterest(interestDto: InterestDto) = object : StepData {
        override fun getType(): StepType = StepType.NAVIGATE

        override fun getPayload(): NavDirections = FeedNavigationDirections.create(
            AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, interestDto.code),
            interestDto.slug,
            interestDto.name
        )

        override fun getDestination(): StepArguments = interestTarget(interestDto)
    }

    /**
     * Returns ExternalStepData when redirection is disallowed or there is no reference. For
     * example, a non-null reference with allowSourceRedirection false still yields
     * ExternalStepData.
     */
    override fun fromSourceReference(sourceReferenceDto: SourceReferenceDto?, allowSourceRedirection: Boolean): StepData {
        return if (!allowSourceRedirection || sourceReferenceDto == null) {
            ExternalStepData()
        } else {
            sourceReferenceItem(sourceReferenceDto)
        }
    }

    /**
     * Audio is played, not navigated to. The payload is a placeholder, and audioTarget supplies
     * the DTO itself as the track.
     */
    private fun audioItem(audioDto: AudioDto) = object : StepData {
        override fun getType(): StepType = StepType.PLAY

        override fun getPayload(): NavDirections = DefaultStepPayload()

        override fun getDestination(): StepArguments = audioTarget(audioDto)
    }

    /**
     * The payload passes label as is, while telraFenTarget turns a null label into an empty
     * string.
     */
    private fun telraFenItem(telraFenDto: TelraFenDto) = object : StepData {
        override fun getType(): StepType = StepType.NAVIGATE

        override fun getPayload(): NavDirections = TelraFenFragmentDirections.create(telraFenDto.slug, telraFenDto.label)

        override fun getDestination(): StepArguments = telraFenTarget(telraFenDto)
    }

    private fun audioStreamItem(audioStreamDto: AudioStreamDto) = object : StepData {
        override fun getType(): StepType = StepType.PLAY

        override fun getPayload(): NavDirections = DefaultStepPayload()

        override fun getDestination(): StepArguments = audioStreamTarget(audioStreamDto)
    }

    /**
     * Books open outside the app. Only bookTarget's URL matters, and the payload is a placeholder.
     */
    private fun bookItem(bookDto: BookDto) = object : StepData {
        override fun getType(): StepType = StepType.EXTERNAL

        override fun getPayload(): NavDirections = DefaultStepPayload()

        override fun getDestination(): StepArguments = bookTarget(bookDto)
    }

    private fun externalLinkItem(externalLinkPresentationDto: ExternalLinkPresentationDto) = object : StepData {
        override fun getType(): StepType = StepType.EXTERNAL

        override fun getPayload(): NavDirections = DefaultStepPayload()

        override fun getDestination(): StepArguments = externalLinkTarget(externalLinkPresentationDto)
    }

    /**
     * The payload uses the caller's tracking source when one is given, otherwise the content
     * source type. feedTarget always uses the content source type. For example, a non-null
     * trackingSourceType of "x" puts "x" in the payload but the content value in the destination.
     */
    private fun feedItem(feedDto: FeedDto, trackingSourceType: String?) = object : StepData {
        override fun getType(): StepType = StepType.NAVIGATE

        override fun getPayload(): NavDirections = FeedNavigationDirections.create(
            AnalyticsDto(
                trackingSourceType ?: TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                feedDto.parentAlias
            ),
            feedDto.slug,
            feedDto.title
        )

        override fun getDestination(): StepArguments = feedTarget(feedDto)
    }

    private fun instantStoryItem(instantStoryDto: InstantStoryDto) = object : StepData {
        override fun getType(): StepType = StepType.NAVIGATE

        // The payload needs the sibling slugs as an array, while instantStoryTarget keeps the
        // original list.
        override fun getPayload() = InstantStoriesActions.create(
            instantStoryDto.slug,
            instantStoryDto.siblingsSlugList.toTypedArray()
        )

        override fun getDestination(): StepArguments = instantStoryTarget(instantStoryDto)
    }

    /**
     * Type, payload and destination are each chosen by label in three separate when blocks that do
     * not cover the same labels. "FILMS", "CALENDRIER_AVENT" and "RATTRAPAGE" have payloads but
     * get NoStepArguments as destination. "QUB_RADIO_DIRECT" is a PLAY step with
     * DefaultStepPayload. Adding a label means updating linkStepType, linkContent and linkTarget
     * together.
     */
    private fun linkItem(linkPresentationDto: LinkPresentationDto) = object : StepData {
        override fun getType(): StepType = linkStepType(linkPresentationDto)

        override fun getPayload(): NavDirections = linkContent(linkPresentationDto)

        override fun getDestination(): StepArguments = linkTarget(linkPresentationDto)
    }

    private fun pageItem(pageDto: PageDto) = object : StepData {
        override fun getType(): StepType = StepType.NAVIGATE

        override fun getPayload(): NavDirections = PageNavigationActions.create(pageDto.slug, pageDto.title)

        override fun getDestination(): StepArguments = pageTarget(pageDto)
    }

    private fun radioBlockItem(radioBlockDto: RadioBlockDto) = object : StepData {
        override fun getType(): StepType = StepType.PLAY

        override fun getPayload(): NavDirections = DefaultStepPayload()

        override fun getDestination(): StepArguments = radioBlockTarget(radioBlockDto)
    }

    /**
     * Public builder used by fromSourceReference. A typology of FEED leads to a feed screen that
     * uses the reference id for analytics, and any other typology leads to a page.
     * sourceReferenceTarget branches on the same test, so the two must be changed together.
     */
    fun sourceReferenceItem(sourceReferenceDto: SourceReferenceDto) = object : StepData {
        override fun getType(): StepType = StepType.NAVIGATE

        override fun getPayload(): NavDirections = if (sourceReferenceDto.typology == TypologyEnum.FEED) {
            FeedNavigationDirections.create(
                AnalyticsDto(
                    TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                    sourceReferenceDto.id
                ),
                sourceReferenceDto.slug,
                sourceReferenceDto.name
            )
        } else {
            PageNavigationActions.create(sourceReferenceDto.slug, sourceReferenceDto.name)
        }

        override fun getDestination(): StepArguments = sourceReferenceTarget(sourceReferenceDto)
    }

    private fun storyItem(storyDto: StoryDto) = object : StepData {
        override fun getType(): StepType = StepType.NAVIGATE

        override fun getPayload(): NavDirections = StoryNavigationDirections.create(storyDto.slug)

        override fun getDestination(): StepArguments = storyTarget(storyDto)
    }

    /**
     * The payload carries referenceId and the caller's tracking source. videoTarget drops
     * referenceId and always uses the content source type.
     */
    private fun videoItem(videoDto: VideoDto, trackingSourceType: String?) = object : StepData {
        override fun getType(): StepType = StepType.NAVIGATE

        override fun getPayload(): NavDirections = VideoDetailsNavigation.create(
            videoDto.slug,
            videoDto.title,
            AnalyticsDto(trackingSourceType ?: TrackingSourceType.SOURCE_TYPE_CONTENT.value, videoDto.parentAlias),
            videoDto.containerSlug,
            videoDto.referenceId
        )

        override fun getDestination(): StepArguments = videoTarget(videoDto)
    }

    /**
     * Same pattern as videoItem: the caller's tracking source, or the content source type when it
     * is null, goes into the payload only.
     */
    private fun videoParentItem(videoParentDto: VideoParentDto, trackingSourceType: String?) = object : StepData {
        override fun getType(): StepType = StepType.NAVIGATE

        override fun getPayload(): NavDirections = VideoParentActions.create(
            videoParentDto.slug, videoParentDto.title,
            AnalyticsDto(trackingSourceType ?: TrackingSourceType.SOURCE_TYPE_CONTENT.value, videoParentDto.parentAlias)
        )

        override fun getDestination(): StepArguments = videoParentTarget(videoParentDto)
    }

    private fun videoStreamItem(videoStreamDto: VideoStreamDto) = object : StepData {
        override fun getType(): StepType = StepType.NAVIGATE

        // Unlike video and video parent, the stream payload ignores any caller tracking source,
        // because this builder does not receive one.
        override fun getPayload(): NavDirections = VideoStreamActions.create(
            videoStreamDto.slug,
            AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, videoStreamDto.parentAlias)
        )

        override fun getDestination(): StepArguments = videoStreamTarget(videoStreamDto)
    }

    /**
     * A NAVIGATE step whose payload is the placeholder, so the container arguments in
     * contentListTarget carry everything the destination needs.
     */
    private fun contentListItem(contentListDto: ContentListDto) = object : StepData {
        override fun getType(): StepType = StepType.NAVIGATE

        override fun getPayload(): NavDirections = DefaultStepPayload()

        override fun getDestination(): StepArguments = contentListTarget(contentListDto)
    }

    /**
     * The boolean argument is set to true here as in every MediaTrackStepArguments built in this
     * class, and the DTO's own typology is passed through.
     */
    private fun audioTarget(audioDto: AudioDto) = StepArguments.MediaTrackStepArguments(
        audioDto,
        true,
        audioDto.slug,
        audioDto.typology,
        audioDto.adUnit
    )

    /**
     * A null label becomes an empty string, and the analytics identifier is the parent alias.
     */
    private fun telraFenTarget(telraFenDto: TelraFenDto) = StepArguments.TelraFenStepArguments(
        telraFenDto.slug,
        telraFenDto.label.orEmpty(),
        AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, telraFenDto.parentAlias)
    )

    private fun audioStreamTarget(audioStreamDto: AudioStreamDto) = StepArguments.MediaTrackStepArguments(
        audioStreamDto,
        true,
        audioStreamDto.slug,
        audioStreamDto.typology,
        audioStreamDto.adUnit
    )

    /**
     * Books and external links both resolve to ExternalStepArguments, taking only a URL field from
     * the DTO.
     */
    private fun bookTarget(bookDto: BookDto) = StepArguments.ExternalStepArguments(bookDto.url)

    private fun externalLinkTarget(externalLinkPresentationDto: ExternalLinkPresentationDto) = StepArguments.ExternalStepArguments(externalLinkPresentationDto.externalUrl)

    private fun feedTarget(feedDto: FeedDto) = StepArguments.FeedStepArguments(feedDto.slug, feedDto.title, AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, feedDto.parentAlias))

    private fun instantStoryTarget(instantStoryDto: InstantStoryDto) = StepArguments.InstantStoryStepArguments(instantStoryDto.slug, instantStoryDto.siblingsSlugList)

    private fun interestTarget(interestDto: InterestDto) = StepArguments.FeedStepArguments(interestDto.slug, interestDto.name, AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, interestDto.code))

    /**
     * Labels outside the listed ones, including "FILMS", "CALENDRIER_AVENT" and "RATTRAPAGE", give
     * NoStepArguments. The three page labels forward the label as a third argument, which
     * pageTarget does not pass.
     */
    private fun linkTarget(linkPresentationDto: LinkPresentationDto) = when (linkPresentationDto.label) {
        "HORAIRE" -> StepArguments.ScheduleStepArguments(FamilyTypeEnum.TVAPLUS)
        "EMISSIONS",
        "TVA_DIRECT",
        "QUB_RADIO_BALADOS" -> StepArguments.PageStepArguments(linkPresentationDto.slug, linkPresentationDto.title, linkPresentationDto.label)
        "HORAIRE_RADIO" -> StepArguments.ScheduleStepArguments(FamilyTypeEnum.RADIO)
        "QUB_RADIO_DIRECT" -> {
            // The safe cast gives null when associatedEntity is missing or not a MediaItem, and
            // that case becomes NoStepArguments. When the cast succeeds, the typology is forced to
            // AUDIO_STREAM whatever the entity's own typology is, and the slug and ad unit come
            // from the link.
            val audioStream = linkPresentationDto.associatedEntity as? MediaItem
            if (audioStream != null) {
                StepArguments.MediaTrackStepArguments(
                    audioStream,
                    true,
                    linkPresentationDto.slug,
                    TypologyEnum.AUDIO_STREAM,
                    linkPresentationDto.adUnit
                )
            } else {
                StepArguments.NoStepArguments
            }
        }
        else -> StepArguments.NoStepArguments
    }

    private fun pageTarget(pageDto: PageDto) = StepArguments.PageStepArguments(pageDto.slug, pageDto.title)

    /**
     * Plays the block's uncut audio as the track. The radio block's own slug, typology and ad unit
     * describe it.
     */
    private fun radioBlockTarget(radioBlockDto: RadioBlockDto) = StepArguments.MediaTrackStepArguments(
        radioBlockDto.uncutAudio,
        true,
        radioBlockDto.slug,
        radioBlockDto.typology,
        radioBlockDto.adUnit
    )

    private fun radioBlockLabelTarget(radioBlockDto: RadioBlockDto) = StepArguments.RadioBlockSegmentsStepArguments(
        radioBlockDto.id,
        radioBlockDto.slug,
        radioBlockDto.uncutAudio?.label.orEmpty()
    )

    /**
     * Mirrors the FEED test in sourceReferenceItem's payload, so the payload and destination
     * always point to the same kind of screen.
     */
    private fun sourceReferenceTarget(sourceReferenceDto: SourceReferenceDto) = if (sourceReferenceDto.typology == TypologyEnum.FEED) {
        StepArguments.FeedStepArguments(
            sourceReferenceDto.slug,
            sourceReferenceDto.name,
            AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, sourceReferenceDto.id)
        )
    } else {
        StepArguments.PageStepArguments(sourceReferenceDto.slug, sourceReferenceDto.name)
    }

    private fun storyTarget(storyDto: StoryDto) = StepArguments.StoryStepArguments(storyDto.slug)

    private fun videoTarget(videoDto: VideoDto) = StepArguments.VideoStepArguments(
        videoDto.slug,
        videoDto.title,
        AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, videoDto.parentAlias),
        videoDto.containerSlug
    )

    private fun videoParentTarget(videoParentDto: VideoParentDto) = StepArguments.VideoParentStepArguments(
        videoParentDto.slug,
        videoParentDto.title,
        AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, videoParentDto.parentAlias)
    )

    private fun videoStreamTarget(videoStreamDto: VideoStreamDto) = StepArguments.VideoStreamStepArguments(
        videoStreamDto.slug,
        analytics = AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, videoStreamDto.parentAlias)
    )

    /**
     * owner and the set of media types are passed as strings. Contents with a null mediaType are
     * skipped, and duplicates collapse in the set. For example, two contents sharing one value
     * plus one with no mediaType produce a one-element set, rendered by Set.toString.
     */
    private fun contentListTarget(contentListDto: ContentListDto) = StepArguments.ContainerStepArguments(
        contentListDto.alias,
        contentListDto.parentAlias,
        contentListDto.slug,
        contentListDto.title,
        contentListDto.owner.toString(),
        contentListDto.contents.mapNotNull { it.mediaType?.value }.toSet().toString()
    )

    private fun customPageItem(customPageDto: CustomPageDto) = object : StepData {
        // Delegates to customPageStepType. The payload is built the same way whichever type
        // results.
        override fun getType(): StepType {
            return customPageStepType(customPageDto)
        }

        override fun getPayload(): NavDirections =
            CustomPageNavigationActions.create(customPageDto.slug, customPageDto.label, customPageDto.customId)

        override fun getDestination(): StepArguments = customPageTarget(customPageDto)
    }

    /**
     * Both payload and destination depend only on the channel slug.
     */
    private fun channelItem(channelDto: ChannelDto) = object : StepData {
        override fun getType() = StepType.NAVIGATE

        override fun getPayload() =
            ChannelNavigationActions.create(channelDto.slug)

        override fun getDestination() =
            StepArguments.ChannelStepArguments(channelDto.slug)
    }

    /**
     * The payload opens the contest by slug and title in a web view, while the destination holds
     * the external URL.
     */
    private fun contestItem(contestDto: ContestDto) = object : StepData {

        override fun getType(): StepType = StepType.NAVIGATE

        override fun getPayload(): NavDirections =
            SlugWebviewNavigationDirections.create(contestDto.slug, contestDto.title)

        override fun getDestination(): StepArguments = contestTarget(contestDto)
    }

    /**
     * A custom id that CustomIdMatcher reports as mobile notifications turns the step into
     * NOTIFICATIONS_SETTINGS. Every other custom page navigates.
     */
    private fun customPageStepType(customPageDto: CustomPageDto) = if (CustomIdMatcher.isMobileNotifications(customPageDto.customId)) {
        StepType.NOTIFICATIONS_SETTINGS
    } else {
        StepType.NAVIGATE
    }

    /**
     * A null external URL is replaced by an empty string before it is stored.
     */
    private fun contestTarget(contestDto: ContestDto) = StepArguments.ContestStepArguments(contestDto.externalUrl.orEmpty())

    /**
     * A null absolute URL becomes an empty string before withWwwPrefix is applied.
     */
    private fun customPageTarget(customPageDto: CustomPageDto) = StepArguments.CustomPageStepArguments(withWwwPrefix(customPageDto.absoluteUrl.orEmpty()))

    /**
     * Only the live radio link label plays, matching the media track that linkTarget builds for
     * it. Every other label navigates.
     */
    private fun linkStepType(linkPresentationDto: LinkPresentationDto) = when (linkPresentationDto.label) {
        "QUB_RADIO_DIRECT" -> StepType.PLAY
        else -> StepType.NAVIGATE
    }

    /**
     * This payload table has labels that linkTarget lacks ("FILMS", "CALENDRIER_AVENT",
     * "RATTRAPAGE"). The page-like labels build a card through ItemFactories instead of a
     * navigation action. Unknown labels, including "QUB_RADIO_DIRECT", get the placeholder
     * payload.
     */
    private fun linkContent(linkPresentationDto: LinkPresentationDto) = when (linkPresentationDto.label) {
        "HORAIRE" -> ScheduleNavigationActions.create(FamilyTypeEnum.TVAPLUS)
        "EMISSIONS",
        "FILMS",
        "QUB_RADIO_BALADOS",
        "TVA_DIRECT" -> ItemFactories.createCard(linkPresentationDto.slug, linkPresentationDto.title, linkPresentationDto.label)
        "HORAIRE_RADIO" -> ScheduleNavigationActions.create(FamilyTypeEnum.RADIO)
        "CALENDRIER_AVENT" -> AdventCalendarNavigationDirections.create()
        "RATTRAPAGE" -> CatchUpNavigationActions.create()
        else -> DefaultStepPayload()
    }
}
