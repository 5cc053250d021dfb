/*
 * Builds the Moshi instance: date and time adapters, then a factory that registers Content
 * subtypes by label with "objectType" as the field name, then the content DTO adapter, then Kotlin
 * reflection. Moshi tries adapters in the order they are added, so this order decides which
 * adapter handles a type.
 */
package app.moshi

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory

import com.sydarix.pfu.search.model.Audio
import com.sydarix.pfu.search.model.TelraFen
import com.sydarix.pfu.search.model.BookVariant
import com.sydarix.pfu.search.model.Channel
import com.sydarix.pfu.search.model.Content
import com.sydarix.pfu.search.model.CustomPage
import com.sydarix.pfu.search.model.Feed
import com.sydarix.pfu.search.model.Story
import com.sydarix.pfu.search.model.Video
import com.sydarix.pfu.search.model.VideoShow
import com.sydarix.qub.common.media.dto.moshi.ContentDtoAdapter
import com.sydarix.qub.network.moshi.LocalDateAdapter
import com.sydarix.qub.network.moshi.MoshiDateAdapter
import com.sydarix.qub.network.moshi.OffsetDateTimeAdapter
import com.sydarix.qub.network.moshi.TimeInstantAdapter
import com.squareup.moshi.Moshi

import app.json2.SubtypeFactory
import app.network2.MoshiBuilder

import java.util.Collections

object MoshiConfig  : MoshiBuilder {
    override fun build(): Moshi {
        val builder  = Moshi.Builder()

        builder.apply {

            add(TimeInstantAdapter())
            add(OffsetDateTimeAdapter())
            add(LocalDateAdapter())
            add(MoshiDateAdapter())

            // Audio is passed to the factory directly, so its label is checked for uniqueness here
            val labels = Collections.emptyList<String>()
            val subtypes = Collections.emptyList<Class<*>>()
            if (labels.contains("Audio")) {
                throw IllegalArgumentException("Labels must be unique.")
            }
            // Collections.emptyList is immutable and add on it would throw, so each list is copied
            // into an ArrayList before Audio is appended.
            val labelsWithAudio = ArrayList(labels)
            labelsWithAudio.add("Audio")
            val subtypesWithAudio = ArrayList(subtypes)
            subtypesWithAudio.add(Audio::class.java)

            // Audio arrives through the initial lists, and each withSubtype call registers one of
            // the eight further classes under its label.
            val factory = SubtypeFactory(Content::class.java, "objectType", labelsWithAudio, subtypesWithAudio, null)
               .withSubtype(TelraFen::class.java, "TelraFen")
               .withSubtype(BookVariant::class.java, "BookVariant")
               .withSubtype(Channel::class.java, "Channel")
               .withSubtype(Feed::class.java, "Feed")
               .withSubtype(Story::class.java, "Story")
               .withSubtype(Video::class.java, "Video")
               .withSubtype(VideoShow::class.java, "VideoShow")
               .withSubtype(CustomPage::class.java,"CustomPage")

            add(factory)
             add(ContentDtoAdapter())
            // Added last so that reflection only covers types none of the earlier adapters claim.
            add(AdapterFactory())


        }
        return builder.build()
    }
}
