/*
 * Defines a closed set of argument holders, one subclass per kind of navigation step, so that a
 * when over StepArguments can be checked as exhaustive by the compiler. Each variant is a data
 * class or data object, which gives it value equality, copy and a readable toString. Each carries
 * only the fields its step takes, such as slugs, titles, analytics or media data.
 */
package app.navigation

import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import markers.ContentScreenMarker

@ContentScreenMarker
sealed class StepArguments {
    @ContentScreenMarker
    data object NoStepArguments : StepArguments()

    @ContentScreenMarker
    data class ScheduleStepArguments(
        val familyTypeEnum: FamilyTypeEnum
    ) : StepArguments()

    @ContentScreenMarker
    data class FeedStepArguments(
        val slug: String?,
        val title: String?,
        val analytics: AnalyticsDto,
    ) : StepArguments()

    @ContentScreenMarker
    data class PageStepArguments(
        val slug: String? = null,
        val title: String? = null,
        val linkType: String? = null,
    ) : StepArguments()

    @ContentScreenMarker
    data class VideoStepArguments(
        val slug: String,
        val title: String,
        val analytics: AnalyticsDto,
        val containerSlug: String
    ) : StepArguments()

    @ContentScreenMarker
    data class VideoParentStepArguments(
        val slug: String,
        val title: String,
        val analytics: AnalyticsDto
    ) : StepArguments()

    @ContentScreenMarker
    data class VideoStreamStepArguments(
        val slug: String,
        val referenceId: String? = null,
        val analytics: AnalyticsDto
    ) : StepArguments()

    @ContentScreenMarker
    data class StoryStepArguments(
        val slug: String,
        val bypassEmbargo: String? = null
    ) : StepArguments()

    @ContentScreenMarker
    data class InstantStoryStepArguments(
        val slug: String,
        val instantStoriesSlugList: List<String>,
    ) : StepArguments()

    @ContentScreenMarker
    data class RadioBlockSegmentsStepArguments(
        val id: String,
        val slug: String,
        val title: String,
        val pictureUrl: String? = null,
    ) : StepArguments()

    @ContentScreenMarker
    data class ExternalStepArguments(
        val url: String?
    ) : StepArguments()

    @ContentScreenMarker
    data class ChannelStepArguments(
        val slug: String,
    ) : StepArguments()

    @ContentScreenMarker
    data class CustomPageStepArguments(
        val url: String,
    ) : StepArguments()

    @ContentScreenMarker
    data class ContestStepArguments(
        val url: String,
    ) : StepArguments()

    @ContentScreenMarker
    data class TelraFenStepArguments(
        val slug: String,
        val title: String,
        val analytics: AnalyticsDto,
    ) : StepArguments()

    @ContentScreenMarker
    data class MediaTrackStepArguments(
        val mediaTrack: MediaItem?,
        val hasAds: Boolean,
        val slug: String,
        val typologyEnum: TypologyEnum,
        val adUnit: String,
    ) : StepArguments()

    @ContentScreenMarker
    data class ContainerStepArguments(
        val contentAlias: String,
        val parentAlias: String?,
        val slug: String,
        val title: String,
        val owner: String?,
        val mediaType: String?,
    ) : StepArguments()
}
