/*
 * Turns player position updates into throttled analytics events and progression reports, leaving
 * event payloads and limits to subclasses. onProgress runs three independent gates on each update:
 * a 30-second mark, a percent milestone and a progression window, each keyed off private state
 * that reset clears. A passing gate calls the abstract send30sPlayed or sendPercentPlayed, or
 * onTrackProgress, which builds a ProgressionBody on the injected dispatcher and hands it to the
 * progression service. sendEvent merges the subclass tracking properties into every event map, and
 * sourceInfo, replaced through onAnalyticsUpdated, holds the source those properties describe.
 */
package player.analytics

import tracking.AnalyticsEventService
import tracking.PlayerAnalytics
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.common.progression.ProgressionBody
import com.sydarix.qub.media.analytics.SourceTypeInfo
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.progression.ProgressionService

abstract class BasePlayerAnalytics(
    private val analyticsEventService: AnalyticsEventService,
    private val progressionService: ProgressionService,
    private val dispatcher: CoroutineDispatcher,
) : PlayerAnalytics {

    val defaultAnalyticsDto = AnalyticsDto(TrackingSourceType.SOURCE_TYPE_UNKNOWN.value)
    /**
     * Starts from an unknown-source dto until onAnalyticsUpdated replaces it; only this class can
     * assign it.
     */
    var sourceInfo = AnalyticsPlayerTrackingSourceInfo(defaultAnalyticsDto)
        private set

    open fun getSourceTypeInfo(): SourceTypeInfo? = null

    private var last30sTimeMillis = 0L
    private var lastProgressionTimeMillis = 0L
    private var lastPercent = 0
    /**
     * The JvmName keeps the property's generated getter from clashing on the JVM with the explicit
     * getCurrentTrack function below.
     */
    @get:JvmName("currentTrackValue") protected var currentTrack: MediaItem? = null

    abstract fun getTrackingProperties(): Map<String, String>
    abstract fun sendPercentPlayed(
        mediaTrackDto: MediaItem?,
        currentPosition: Long,
        currentPercentage: Int?
    )

    abstract fun send30sPlayed(mediaTrackDto: MediaItem?, currentPosition: Long)
    abstract fun createSourceInfo(analyticsDto: AnalyticsDto?): AnalyticsPlayerTrackingSourceInfo

    fun getCurrentTrack(): MediaItem? = currentTrack

    open fun sendEvent(
        type: EventType,
        name: String,
        map: Map<String, String>?
    ) {
        // Copies the caller's map so it is left unchanged; a null map becomes an empty one.
        val enrichedMap = map?.toMutableMap() ?: mutableMapOf()
        // putAll runs after the copy, so a tracking property with the same key overwrites the
        // caller's value.
        enrichedMap.putAll(getTrackingProperties())
        analyticsEventService.send(type, name, enrichedMap)
    }

    /**
     * Integer division truncates, so any position from 30000 to 30999 ms matches; outside that
     * second no 30s event can fire.
     */
    private fun isThirtySecondsReached(currentPosition: Long) =
        (currentPosition / 1000).toInt() == 30

    private fun formatProgression(progression: Float) = if (progression < 0) "0.0" else progression.toString()

    // --- Event throttle functions ---
    private fun shouldSendPercent(currentPercentage: Int): Boolean {
        // Milestones only move upward: with percentMax 100, lastPercent 50 and percent 80, the
        // threshold is 75, lastPercent becomes 75 and true is returned; a jump from 10 to 80 sends
        // only 75, skipping 25 and 50.
        if (lastPercent >= currentPercentage) return false
        val integer = getPercentThreshold(currentPercentage) ?: return false
        // Catches a percent that maps back to an already sent milestone, such as 60 after 50, so
        // each milestone fires once until reset.
        if (lastPercent >= integer) return false
        lastPercent = integer
        return true
    }

    private fun shouldSendProgression(currentPosition: Long): Boolean {
        val now = Calendar.getInstance().timeInMillis

        // The wall-clock delay stops repeated sends while several updates land in the same
        // progression window.
        if (now - lastProgressionTimeMillis < UPDATE_DELAY_MILLIS) return false
        // Only the first 600 ms after each multiple of progressionInterval passes: with 15000,
        // position 30400 gives 400 and is sent, 31000 gives 1000 and is dropped.
        if ((currentPosition % progressionInterval) >= PERCENTAGE_THRESHOLD) return false

        lastProgressionTimeMillis = now
        return true
    }

    private fun shouldSend30s(currentPosition: Long): Boolean {
        val now = Calendar.getInstance().timeInMillis
        // The same delay keeps the 30s event from firing again for later updates within the 30th
        // second.
        if (now - last30sTimeMillis < UPDATE_DELAY_MILLIS) return false
        if (!isThirtySecondsReached(currentPosition)) return false

        last30sTimeMillis = now
        return true
    }

    abstract val percentMax: Int
    abstract val progressionThreshold: Float
    abstract val progressionInterval: Long
    abstract val familyType: FamilyTypeEnum

    private fun createProgressionBody(
        mediaTrackDto: MediaItem,
        progression: Float
    ): ProgressionBody {
        val sourceTypeInfo = getSourceTypeInfo()
        // A blank pfuId becomes "" and null stays null; relatedAttributes are built only for a
        // non-blank id.
        val bookmarkId = mediaTrackDto.pfuId?.ifBlank { "" }
        val formattedProgression = formatProgression(progression)
        val title = mediaTrackDto.subTypology
        // Compared against the subclass threshold: with 90, a progression of 92.5 is marked
        // completed.
        val isCompliant = progression >= this.progressionThreshold
        val isClusterMediaTrack = mediaTrackDto.isHiddenForRecentlyPlayed
        val relatedAttributes = createRelatedAttributes(bookmarkId.takeIf { !it.isNullOrBlank() })
        val context = createContext(sourceTypeInfo, mediaTrackDto)
        val owner = mediaTrackDto.owner
        return ProgressionBody(
            contentId = bookmarkId,
            progress = formattedProgression,
            mediaType = title,
            isCompleted = isCompliant,
            hidden = isClusterMediaTrack,
            relatedAttributes = relatedAttributes,
            context = context,
            owner = owner
        )
    }

    private fun createContext(
        sourceTypeInfo: SourceTypeInfo?,
        mediaTrackDto: MediaItem?
    ): ProgressionBody.Context? {
        // No context is sent when there is no source info or its id is blank.
        if (sourceTypeInfo == null || sourceTypeInfo.id.isNullOrBlank()) {
            return null
        }

        return ProgressionBody.Context(
            contextId = sourceTypeInfo.id?.ifBlank { null },
            mediaType = sourceTypeInfo.mediaType?.value,
            familyType = this.familyType.value,
            owner = mediaTrackDto?.owner,
            relatedAttributes = createRelatedAttributes(sourceTypeInfo.id)
        )
    }

    private fun createRelatedAttributes(pfuId: String?): ProgressionBody.RelatedAttributes? {
        if (pfuId.isNullOrBlank()) return null
        return ProgressionBody.RelatedAttributes(
            qubId = pfuId.ifBlank { null }
        )
    }

    private fun getPercentThreshold(currentPercentage: Int): Int? = when {
        currentPercentage in 25..49 -> 25
        currentPercentage in 50..74 -> 50
        // The 75 band ends just below percentMax: with 100, 99 maps to 75 and 100 to 100; below 25
        // gives null, so nothing is sent.
        currentPercentage in 75..this.percentMax - 1 -> 75
        currentPercentage >= this.percentMax -> percentMax
        else -> null
    }

    fun sendProgressionComplete(mediaTrackDto: MediaItem) {
        // Fire-and-forget on the dispatcher; 100f marks the body completed whenever
        // progressionThreshold is at most 100.
        CoroutineScope(dispatcher).launch {
            val progressionBody = createProgressionBody(mediaTrackDto, 100f)
            progressionService.sendProgression(progressionBody)
        }
    }

    override fun onAnalyticsUpdated(analyticsDto: AnalyticsDto?) {
        sourceInfo = createSourceInfo(analyticsDto)
    }

    /**
     * The base version ignores sourceTypeMedia.
     */
    override fun onSourceTypeChanged(analyticsDto: AnalyticsDto?, sourceTypeMedia: MediaTypeEnum) {
        onAnalyticsUpdated(analyticsDto)
    }

    override fun onTrackProgress(
        mediaTrackDto: MediaItem,
        progressMillis: Long,
        durationMillis: Long
    ) {
        CoroutineScope(dispatcher).launch {
            // Percent of the track as a float: 45000 of 180000 ms gives 25.0.
            val progression = ((progressMillis.toFloat() / durationMillis) * 100)

            val progressionBody = createProgressionBody(mediaTrackDto, progression)
            progressionService.sendProgression(progressionBody)
        }
    }

    override fun onProgress(
        mediaTrackDto: MediaItem,
        progressMillis: Long,
        percent: Int,
        durationMillis: Long,
        positionMillis: Long
    ) {
        if (shouldSend30s(positionMillis))
            send30sPlayed(mediaTrackDto, positionMillis)
        if (shouldSendPercent(percent))
            // Passes lastPercent, which shouldSendPercent has just set to the milestone, not the
            // raw percent.
            sendPercentPlayed(mediaTrackDto, positionMillis, lastPercent)
        if (shouldSendProgression(progressMillis))
            onTrackProgress(mediaTrackDto, progressMillis, durationMillis)
    }

    override fun setCurrentMediaTrack(mediaTrackDto: MediaItem?) {
        this.currentTrack = mediaTrackDto
    }

    /**
     * Clearing lastPercent lets milestones fire again from 25, and zeroed timestamps let the next
     * 30s and progression events pass the delay check at once.
     */
    override fun reset() {
        last30sTimeMillis = 0L
        lastProgressionTimeMillis = 0L
        lastPercent = 0
    }

    companion object {
        // Minimum delay between two events of the same kind
        private const val UPDATE_DELAY_MILLIS = 1000L

        // Window after each progression interval in which a progression update is sent
        private const val PERCENTAGE_THRESHOLD = 600L
    }
}
