/*
 * Assembles the Moshi instance used for content payloads: three date and time adapters first, then
 * adapters bound to three specific model types, then subtype factories for ContentDto,
 * ReferenceEntity and PresentationEntity, and last the reflective KotlinJsonAdapterFactory. Moshi
 * asks its entries in the order they were added and uses the first adapter it gets, so that order
 * decides which registration handles a given type. Each of the two entity factories is seeded with
 * one label and one subtype before its withSubtype chain. The seed comes from a copy of an empty
 * list plus a uniqueness check on that label. Nothing is cached, so every build() call yields a
 * new Moshi.
 */
package app.moshi3

import app.network2.MoshiBuilder
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.pfu.content_delivery_service.v1.model.AudioEntity
import com.sydarix.pfu.content_delivery_service.v1.model.AudioPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.AudioSeasonEntity
import com.sydarix.pfu.content_delivery_service.v1.model.TelraFenEntity
import com.sydarix.pfu.content_delivery_service.v1.model.TelraFenPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.AudioStreamEntity
import com.sydarix.pfu.content_delivery_service.v1.model.AudioStreamPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.BaseEntity
import com.sydarix.pfu.content_delivery_service.v1.model.BookVariantPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ChannelEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ContainerEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ContestEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ContestPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.CustomPageEntity
import com.sydarix.pfu.content_delivery_service.v1.model.CustomPagePresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.EntityTypology
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.FeedEntity
import com.sydarix.pfu.content_delivery_service.v1.model.FeedPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PageEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PagePresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ObdeTro
import com.sydarix.pfu.content_delivery_service.v1.model.PosterPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PresentationFormatEnum
import com.sydarix.pfu.content_delivery_service.v1.model.RadioBlockEntity
import com.sydarix.pfu.content_delivery_service.v1.model.RadioBlockPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import com.sydarix.pfu.content_delivery_service.v1.model.StoryEntity
import com.sydarix.pfu.content_delivery_service.v1.model.StoryPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoSeasonEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoShowEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoShowPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoStreamEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoStreamPresentationEntity
import com.sydarix.qub.cds.android.service.moshi.adapter.EntityTopologyAdapter
import com.sydarix.qub.cds.android.service.moshi.adapter.ObdeTroAdapter
import com.sydarix.qub.cds.android.service.moshi.adapter.PresentationFormatAdapter
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.network.moshi.LocalDateAdapter
import com.sydarix.qub.network.moshi.OffsetDateTimeAdapter
import com.sydarix.qub.network.moshi.TimeInstantAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import app.json2.SubtypeFactory

/**
 * Stateless singleton implementing MoshiBuilder; it has no fields, so every caller gets the same
 * configuration.
 */
object ContentMoshiProvider : MoshiBuilder {

    /**
     * Runs the whole apply block on a fresh Moshi.Builder each time, so two calls return two
     * separate Moshi instances with equal configuration, each with its own adapter cache.
     */
    override fun build() = Moshi.Builder().apply {
        // These go ahead of every other entry, so their handling of the date and time types they
        // cover is found before the subtype factories or the reflective fallback are asked.
        add(TimeInstantAdapter())
        add(OffsetDateTimeAdapter())
        add(LocalDateAdapter())

        // The add(Type, JsonAdapter) form matches only that exact type with no qualifier
        // annotations, so subclasses or annotated uses of these three types are not served by
        // these adapters.
        add(PresentationFormatEnum::class.java, PresentationFormatAdapter())
        add(ObdeTro::class.java, ObdeTroAdapter())
        add(EntityTypology::class.java, EntityTopologyAdapter())

        // ContentDto is registered with empty label and subtype lists and no withSubtype or
        // withDefault calls, unlike the two entity factories below. It also passes the string
        // ContentDto where they pass discriminator.
        add(
            SubtypeFactory(
                ContentDto::class.java,
                "ContentDto",
                emptyList(),
                emptyList(),
                null
            )
        )

        // BaseEntity is registered as the first subtype, under the "ReferenceEntity" label
        val referenceLabels = emptyList<String>()
        // Both seed lists start empty and each gets exactly one add below, so they stay the same
        // length when handed to SubtypeFactory.
        val referenceSubtypes = emptyList<Type>()
        // Rejects a seed label that is already in the list; with the empty list above the
        // condition is false and construction continues.
        if (referenceLabels.contains("ReferenceEntity")) {
            throw IllegalArgumentException("Labels must be unique.")
        }
        // Copying into an ArrayList gives a mutable list, since the read-only List from
        // emptyList() offers no add; the source lists are left untouched.
        val referenceLabelsWithBase = ArrayList(referenceLabels)
        referenceLabelsWithBase.add("ReferenceEntity")
        val referenceSubtypesWithBase = ArrayList(referenceSubtypes)
        referenceSubtypesWithBase.add(BaseEntity::class.java)

        // The withSubtype chain runs during build(), each call supplying one more class with its
        // label on top of the seeded BaseEntity pair. Every label here repeats the simple class
        // name, and withDefault receives one ReferenceEntity instance created during this build.
        add(
            SubtypeFactory(ReferenceEntity::class.java, "discriminator", referenceLabelsWithBase, referenceSubtypesWithBase, null)
                .withSubtype(VideoEntity::class.java, "VideoEntity")
                .withSubtype(VideoShowEntity::class.java, "VideoShowEntity")
                .withSubtype(ContainerEntity::class.java, "ContainerEntity")
                .withSubtype(VideoPresentationEntity::class.java, "VideoPresentationEntity")
                .withSubtype(VideoShowPresentationEntity::class.java, "VideoShowPresentationEntity")
                .withSubtype(VideoStreamPresentationEntity::class.java, "VideoStreamPresentationEntity")
                .withSubtype(VideoSeasonEntity::class.java, "VideoSeasonEntity")
                .withSubtype(VideoStreamEntity::class.java, "VideoStreamEntity")
                .withSubtype(ExternalLinkPresentationEntity::class.java, "ExternalLinkPresentationEntity")
                .withSubtype(PageEntity::class.java, "PageEntity")
                .withSubtype(PagePresentationEntity::class.java, "PagePresentationEntity")
                .withSubtype(ChannelEntity::class.java, "ChannelEntity")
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
                .withSubtype(BookVariantPresentationEntity::class.java, "BookVariantPresentationEntity")
                .withSubtype(CustomPagePresentationEntity::class.java, "CustomPagePresentationEntity")
                .withSubtype(CustomPageEntity::class.java, "CustomPageEntity")
                .withSubtype(ContestEntity::class.java, "ContestEntity")
                .withSubtype(ContestPresentationEntity::class.java, "ContestPresentationEntity")
                .withDefault(ReferenceEntity())
        )

        // VideoPresentationEntity is registered as the first subtype
        val presentationLabels = emptyList<String>()
        // Same seeding pattern as for ReferenceEntity: after the copies, the labels hold only
        // VideoPresentationEntity and the subtypes only its class, and the chain below does not
        // list it again.
        val presentationSubtypes = emptyList<Type>()
        // Same uniqueness guard as above; the empty seed list means it passes.
        if (presentationLabels.contains("VideoPresentationEntity")) {
            throw IllegalArgumentException("Labels must be unique.")
        }
        val presentationLabelsWithVideo = ArrayList(presentationLabels)
        presentationLabelsWithVideo.add("VideoPresentationEntity")
        val presentationSubtypesWithVideo = ArrayList(presentationSubtypes)
        presentationSubtypesWithVideo.add(VideoPresentationEntity::class.java)

        // PresentationEntity itself appears both as a labeled subtype and as the withDefault
        // instance. Every presentation class named here is also in the ReferenceEntity chain under
        // the same label, so a renamed or added presentation label has to be edited in both chains
        // to keep them matching.
        add(
            SubtypeFactory(PresentationEntity::class.java, "discriminator", presentationLabelsWithVideo, presentationSubtypesWithVideo, null)
                .withSubtype(VideoShowPresentationEntity::class.java, "VideoShowPresentationEntity")
                .withSubtype(VideoStreamPresentationEntity::class.java, "VideoStreamPresentationEntity")
                .withSubtype(PresentationEntity::class.java, "PresentationEntity")
                .withSubtype(ExternalLinkPresentationEntity::class.java, "ExternalLinkPresentationEntity")
                .withSubtype(PagePresentationEntity::class.java, "PagePresentationEntity")
                .withSubtype(StoryPresentationEntity::class.java, "StoryPresentationEntity")
                .withSubtype(PosterPresentationEntity::class.java, "PosterPresentationEntity")
                .withSubtype(AudioPresentationEntity::class.java, "AudioPresentationEntity")
                .withSubtype(TelraFenPresentationEntity::class.java, "TelraFenPresentationEntity")
                .withSubtype(AudioStreamPresentationEntity::class.java, "AudioStreamPresentationEntity")
                .withSubtype(FeedPresentationEntity::class.java, "FeedPresentationEntity")
                .withSubtype(RadioBlockPresentationEntity::class.java, "RadioBlockPresentationEntity")
                .withSubtype(BookVariantPresentationEntity::class.java, "BookVariantPresentationEntity")
                .withSubtype(CustomPagePresentationEntity::class.java, "CustomPagePresentationEntity")
                .withSubtype(ContestPresentationEntity::class.java, "ContestPresentationEntity")
                .withDefault(PresentationEntity())
        )

        // Added last because it can build reflective adapters for Kotlin classes; placed earlier,
        // it could answer for ReferenceEntity, PresentationEntity or the model types before the
        // entries above, which would then never be asked.
        add(KotlinJsonAdapterFactory())
    }.build()

}
