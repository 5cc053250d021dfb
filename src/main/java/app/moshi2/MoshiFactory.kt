/*
 * Assembles the app's Moshi configuration in a fixed sequence. Scalar adapters for time and
 * enum-like types come first, then two factories keyed on a "discriminator" label name that pair
 * label strings with entity classes. After them come a container adapter factory and finally
 * Kotlin reflection as the catch-all. Moshi tries factories in the order they are added, so the
 * sequence inside build decides which adapter claims a type. Both entity factories are built the
 * same way: label and type lists seeded with one pair, more pairs chained with withSubtype, and a
 * fallback instance given to withDefault.
 */
package app.moshi2

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as FallbackAdapterFactory
import app.json2.SubtypeFactory
import app.network2.MoshiBuilder
import com.sydarix.pfu.mobile.service.v2.model.AudioEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioSeasonEntity
import com.sydarix.pfu.mobile.service.v2.model.TelraFenEntity
import com.sydarix.pfu.mobile.service.v2.model.TelraFenPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.TelraFenRadioSchedulePresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioStreamEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioStreamPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.BaseEntity
import com.sydarix.pfu.mobile.service.v2.model.BookVariantPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ChannelEntity
import com.sydarix.pfu.mobile.service.v2.model.ChannelPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import com.sydarix.pfu.mobile.service.v2.model.ContestEntity
import com.sydarix.pfu.mobile.service.v2.model.ContestPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.CustomPageEntity
import com.sydarix.pfu.mobile.service.v2.model.CustomPagePresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.ExternalLinkPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.InstantStoryEntity
import com.sydarix.pfu.mobile.service.v2.model.InstantStoryPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.LinkPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.MenuEntity
import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.pfu.mobile.service.v2.model.PagePresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ObdeTro
import com.sydarix.pfu.mobile.service.v2.model.PosterPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.PresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.pfu.mobile.service.v2.model.RadioBlockEntity
import com.sydarix.pfu.mobile.service.v2.model.RadioBlockPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.pfu.mobile.service.v2.model.StoryEntity
import com.sydarix.pfu.mobile.service.v2.model.StoryPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentSubTypology
import com.sydarix.pfu.mobile.service.v2.model.VideoPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoSeasonEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoShowEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoShowPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoStreamEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoStreamPresentationEntity
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.mobile.api2.moshi.adapters.EntityTopologyAdapter
import com.sydarix.qub.mobile.api2.moshi.adapters.ObdeTroAdapter
import com.sydarix.qub.mobile.api2.moshi.adapters.PresentationFormatAdapter
import com.sydarix.qub.mobile.api2.moshi.adapters.VideoParentSubTypologyAdapter
import com.sydarix.qub.network.moshi.LocalDateAdapter
import com.sydarix.qub.network.moshi.OffsetDateTimeAdapter
import com.sydarix.qub.network.moshi.TimeInstantAdapter
import com.squareup.moshi.Moshi
import container.ContainerEntityAdapter
import java.lang.reflect.Type

object MoshiFactory : MoshiBuilder {

    /**
     * Starts from a fresh Moshi.Builder on every call and caches nothing in the object. Each call
     * therefore repeats the whole setup and returns an independent Moshi instance.
     */
    override fun build(): Moshi {
        // apply runs the add calls against one builder in source order, and that order becomes the
        // lookup order of the built Moshi.
        return Moshi.Builder().apply {
            // These three are added through the single-argument overload, so Moshi works out from
            // the adapter object itself which types it serves.
            add(TimeInstantAdapter())
            add(OffsetDateTimeAdapter())
            add(LocalDateAdapter())
            // Each of these four binds an adapter to exactly one class. Only values declared with
            // that exact type and no qualifier annotation use it; subclasses are not matched.
            add(PresentationFormatEnum::class.java, PresentationFormatAdapter())
            add(VideoParentSubTypology::class.java, VideoParentSubTypologyAdapter())
            add(ObdeTro::class.java, ObdeTroAdapter())
            add(EntityTypology::class.java, EntityTopologyAdapter())
            // Added before the entity factories, so it is consulted ahead of them. It gets
            // "ContentDto" as its label name, empty label and subtype lists, and a null last
            // argument.
            add(
                SubtypeFactory(ContentDto::class.java, "ContentDto", emptyList<String>(), emptyList<Type>(), null)
            )
            // The first subtype is placed directly in the factory's initial label and type lists
            val referenceLabels = emptyList<String>()
            // The plus operations below build new one-element lists from these empty ones, so the
            // label list and the type list start out equal in length.
            val referenceSubtypes = emptyList<Type>()
            // Keeps labels unique: the seed label must not already be in the starting list. With
            // the empty list above, this check passes.
            if (referenceLabels.contains("ReferenceEntity")) {
                throw IllegalArgumentException("Labels must be unique.")
            }
            // Rooted at ReferenceEntity, this factory lists plain entities and presentation
            // entities side by side. The ReferenceEntity() given to withDefault is created once
            // per build call, when this expression runs. Presentation classes listed here appear
            // again in the PresentationEntity factory below. A label added to one chain is not
            // added to the other.
            add(
                SubtypeFactory(
                    ReferenceEntity::class.java,
                    "discriminator",
                    referenceLabels + "ReferenceEntity",
                    referenceSubtypes + BaseEntity::class.java,
                    null
                )
                    .withSubtype(VideoEntity::class.java, "VideoEntity")
                    .withSubtype(VideoParentEntity::class.java, "VideoParentEntity")
                    .withSubtype(VideoShowEntity::class.java, "VideoShowEntity")
                    .withSubtype(ContainerEntity::class.java, "ContainerEntity")
                    .withSubtype(VideoPresentationEntity::class.java, "VideoPresentationEntity")
                    .withSubtype(VideoParentPresentationEntity::class.java, "VideoParentPresentationEntity")
                    .withSubtype(VideoShowPresentationEntity::class.java, "VideoShowPresentationEntity")
                    .withSubtype(VideoStreamPresentationEntity::class.java, "VideoStreamPresentationEntity")
                    .withSubtype(VideoSeasonEntity::class.java, "VideoSeasonEntity")
                    .withSubtype(VideoStreamEntity::class.java, "VideoStreamEntity")
                    .withSubtype(ExternalLinkPresentationEntity::class.java, "ExternalLinkPresentationEntity")
                    .withSubtype(LinkPresentationEntity::class.java, "LinkPresentationEntity")
                    .withSubtype(PageEntity::class.java, "PageEntity")
                    .withSubtype(PagePresentationEntity::class.java, "PagePresentationEntity")
                    .withSubtype(ChannelEntity::class.java, "ChannelEntity")
                    .withSubtype(ChannelPresentationEntity::class.java, "ChannelPresentationEntity")
                    .withSubtype(StoryEntity::class.java, "StoryEntity")
                    .withSubtype(StoryPresentationEntity::class.java, "StoryPresentationEntity")
                    .withSubtype(PosterPresentationEntity::class.java, "PosterPresentationEntity")
                    .withSubtype(AudioPresentationEntity::class.java, "AudioPresentationEntity")
                    .withSubtype(AudioEntity::class.java, "AudioEntity")
                    .withSubtype(TelraFenPresentationEntity::class.java, "TelraFenPresentationEntity")
                    .withSubtype(TelraFenEntity::class.java, "TelraFenEntity")
                    .withSubtype(AudioSeasonEntity::class.java, "AudioSeasonEntity")
                    .withSubtype(AudioStreamEntity::class.java, "AudioStreamEntity")
                    .withSubtype(AudioStreamPresentationEntity::class.java, "AudioStreamPresentationEntity")
                    .withSubtype(RadioBlockEntity::class.java, "RadioBlockEntity")
                    .withSubtype(RadioBlockPresentationEntity::class.java, "RadioBlockPresentationEntity")
                    .withSubtype(FeedEntity::class.java, "FeedEntity")
                    .withSubtype(FeedPresentationEntity::class.java, "FeedPresentationEntity")
                    .withSubtype(TelraFenRadioSchedulePresentationEntity::class.java, "TelraFenRadioSchedulePresentationEntity")
                    .withSubtype(BookVariantPresentationEntity::class.java, "BookVariantPresentationEntity")
                    .withSubtype(InstantStoryPresentationEntity::class.java, "InstantStoryPresentationEntity")
                    .withSubtype(InstantStoryEntity::class.java, "InstantStoryEntity")
                    .withSubtype(CustomPagePresentationEntity::class.java, "CustomPagePresentationEntity")
                    .withSubtype(CustomPageEntity::class.java, "CustomPageEntity")
                    .withSubtype(MenuEntity::class.java, "MenuEntity")
                    .withSubtype(ContestEntity::class.java, "ContestEntity")
                    .withSubtype(ContestPresentationEntity::class.java, "ContestPresentationEntity")
                    .withDefault(ReferenceEntity())
            )
            // Same seeding pattern as the reference factory, this time with
            // VideoPresentationEntity as the first label and type. These lists are separate values
            // from the reference lists.
            val presentationLabels = emptyList<String>()
            val presentationSubtypes = emptyList<Type>()
            // Same uniqueness rule for the seed label. It passes here because the starting list is
            // empty.
            if (presentationLabels.contains("VideoPresentationEntity")) {
                throw IllegalArgumentException("Labels must be unique.")
            }
            // Rooted at PresentationEntity and limited to presentation classes. PresentationEntity
            // itself is also registered under its own label, besides being the base type and the
            // type of the withDefault instance.
            add(
                SubtypeFactory(
                    PresentationEntity::class.java,
                    "discriminator",
                    presentationLabels + "VideoPresentationEntity",
                    presentationSubtypes + VideoPresentationEntity::class.java,
                    null
                )
                    .withSubtype(VideoParentPresentationEntity::class.java, "VideoParentPresentationEntity")
                    .withSubtype(VideoShowPresentationEntity::class.java, "VideoShowPresentationEntity")
                    .withSubtype(VideoStreamPresentationEntity::class.java, "VideoStreamPresentationEntity")
                    .withSubtype(PresentationEntity::class.java, "PresentationEntity")
                    .withSubtype(ExternalLinkPresentationEntity::class.java, "ExternalLinkPresentationEntity")
                    .withSubtype(LinkPresentationEntity::class.java, "LinkPresentationEntity")
                    .withSubtype(PagePresentationEntity::class.java, "PagePresentationEntity")
                    .withSubtype(ChannelPresentationEntity::class.java, "ChannelPresentationEntity")
                    .withSubtype(StoryPresentationEntity::class.java, "StoryPresentationEntity")
                    .withSubtype(PosterPresentationEntity::class.java, "PosterPresentationEntity")
                    .withSubtype(AudioPresentationEntity::class.java, "AudioPresentationEntity")
                    .withSubtype(TelraFenPresentationEntity::class.java, "TelraFenPresentationEntity")
                    .withSubtype(AudioStreamPresentationEntity::class.java, "AudioStreamPresentationEntity")
                    .withSubtype(FeedPresentationEntity::class.java, "FeedPresentationEntity")
                    .withSubtype(RadioBlockPresentationEntity::class.java, "RadioBlockPresentationEntity")
                    .withSubtype(TelraFenRadioSchedulePresentationEntity::class.java, "TelraFenRadioSchedulePresentationEntity")
                    .withSubtype(BookVariantPresentationEntity::class.java, "BookVariantPresentationEntity")
                    .withSubtype(InstantStoryPresentationEntity::class.java, "InstantStoryPresentationEntity")
                    .withSubtype(CustomPagePresentationEntity::class.java, "CustomPagePresentationEntity")
                    .withSubtype(ContestPresentationEntity::class.java, "ContestPresentationEntity")
                    .withDefault(PresentationEntity())
            )
            // Placed after both entity factories, so any type they claim is settled before this
            // factory is asked.
            add(ContainerEntityAdapter.Factory)
            // Kotlin reflection goes last: Moshi tries it only after every factory added above has
            // declined a type. Any adapter added after this line would be reached only for types
            // reflection also declines.
            add(FallbackAdapterFactory())
        }.build()
    }
}
