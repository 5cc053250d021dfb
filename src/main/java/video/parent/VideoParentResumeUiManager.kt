/*
 * Turns a video parent into a single resume-button state and publishes it through a StateFlow that
 * callers read via observeState. For signed-in users, updateForVideoParent fetches the current
 * progression entity by the parent id and builds the label, remaining-time text and progress from
 * it. Guests get no fetch: the state comes from the main video or first episode, with a default or
 * subscribe label. The currentSlug field is shared by both paths; it is seeded from the main video
 * before the fetch, which overwrites it only with a non-empty slug.
 */
package video.parent

import android.content.Context
import app.network.api.ProgressionApi
import app.permission2.PermissionGroupChecker
import app.session.SessionApi
import com.netcosports.andjdm.R
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.progression.dto.CurrentEntityDto
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import markers.ContentScreenMarker

/**
 * <p>Describes a common behavior to manage the ui for the
 * [VideoParentResumeUiState].</p>
 * @param context the context of the application.
 * @param authenticationService an instance of [SessionApi] to check the authentication state.
 * @param getProgressCurrentEntityUseCase an instance of [ProgressionApi] to get the current entity
 * for the user.
 * @param permissionService an instance of [PermissionGroupChecker] to check the permissions.
 */
@ContentScreenMarker
class VideoParentResumeUiManager(
    private val context: Context,
    private val authenticationService: SessionApi,
    private val getProgressCurrentEntityUseCase: ProgressionApi,
    private val permissionService: PermissionGroupChecker
) : ResumeStateSource {
    /**
     * Written by updateForVideoParent and fetchContentProgression. A fetched entity without a slug
     * falls back to the main video slug set just before the fetch.
     */
    private var currentSlug: String? = null
    /**
     * Null means no resume state to show. It stays null until the first update.
     */
    private val stateFlow = MutableStateFlow<VideoParentResumeUiState?>(null)

    private suspend fun fetchContentProgression(
        videoParentDto: VideoParentDto
    ) {
        val result =
            getProgressCurrentEntityUseCase.fetchCurrentEntity(videoParentDto.id)
        // Any non-success status clears the state, so a previously loaded parent's state is not
        // left showing.
        if (result.status == Status.SUCCESS) {
            val data = result.data
            val slug = data?.video?.slug
            if (!slug.isNullOrEmpty()) {
                currentSlug = slug
            }
            val permissionGranted = permissionService.checkPermissionGroups(
                data?.video?.permissionGroups
            )
            // Built before the null check below. If permission is denied, the subscribe text is
            // used even when the entity has its own label.
            val buttonLabel =
                buildButtonLabel(
                    data,
                    permissionGranted
                )
            // State is published only when some slug is known and the entity has a non-blank
            // label. Otherwise it is reset to null.
            if (currentSlug.isNullOrBlank() ||
                data == null ||
                data.label.isNullOrBlank()) {
                stateFlow.value = null
            } else {
                stateFlow.value = VideoParentResumeUiState(
                    title = videoParentDto.title,
                    buttonLabel = buttonLabel,
                    slug = currentSlug ?: "",
                    sourceContentId = videoParentDto.id,
                    progress = data.progress?.toInt() ?: 0,
                    progressLabel = buildProgressLabel(
                        data.progress,
                        data.video?.durationMillis ?: 0L
                    ),
                    hasPermission = permissionGranted,
                    referenceId = data.video?.referenceId
                )
            }
        } else {
            stateFlow.value = null
        }
    }

    private fun buildButtonLabel(
        currentEntityDto: CurrentEntityDto?,
        permissionGranted: Boolean
    ) : String {
        // A null entity also falls through to the subscribe text.
        return if (permissionGranted && currentEntityDto != null) {
            val buttonLabelBuilder = StringBuilder()
            buttonLabelBuilder.append(
                currentEntityDto.label)
            // Season and episode suffixes are appended only when their numbers are non-null. Each
            // is formatted with String.format in the default locale.
            currentEntityDto.video?.seasonNumber?.let { seasonNumber ->
                buttonLabelBuilder.append(
                    String.format(
                        context.getString(
                            R.string.resume_button_season_label
                        ),
                        seasonNumber
                    )
                )
            }
            currentEntityDto.video?.episodeNumber?.let { episodeNumber ->
                buttonLabelBuilder.append(
                    String.format(
                        context.getString(
                            R.string.resume_button_episode_label
                        ),
                        episodeNumber
                    )
                )
            }
            buttonLabelBuilder.toString()
        } else {
            context.getString(R.string.resume_button_subscribe)
        }
    }

    private fun buildProgressLabel(
        progress: Double?,
        durationMs: Long
    ): String {
        // Only a null progress gives an empty label. A progress of 0 is still formatted, as the
        // full duration in minutes.
        return if (progress == null) {
            ""
        } else {
            String.format(
                context.getString(
                    R.string.resume_button_progress_label
                ),
                calculateRemainingMinutes(progress, durationMs)
            )
        }
    }

    /**
     * Treats progress as a percentage. For example, a duration of 1,800,000 ms is 30 minutes;
     * progress 41 leaves 59%, which is 17.7 minutes and rounds up to 18. A zero duration gives 0.
     */
    private fun calculateRemainingMinutes(
        progress: Double,
        durationMs: Long
    ): Int {
        val durationMinutes = durationMs / 60_000.0
        val remainingPercent = 100.0 - progress
        return ceil(
            (remainingPercent / 100.0) * durationMinutes
        ).toInt()
    }

    /**
     * <p>Used to cache the Ui state internally.</p>
     * @param videoParentDto the [VideoParentDto] to update the cache for.
     */
    override suspend fun updateForVideoParent(videoParentDto: VideoParentDto) {
        // Seeded before branching so the signed-in path has a fallback slug.
        currentSlug = videoParentDto.mainVideo?.slug
        // Only signed-in users reach the progression API.
        if (!authenticationService.isGuest()) {
            fetchContentProgression(videoParentDto)
        } else {
            // Use the main video, or the first episode, without fetching the progression.
            val mainVideo =
                videoParentDto.mainVideo ?:
                videoParentDto.firstEpisode
            // Replaces the seed with the first episode's slug when there is no main video. It
            // becomes null if neither video exists.
            currentSlug = mainVideo?.slug
            val permissionGranted = permissionService.checkPermissionGroups(
                mainVideo?.permissionGroups
            )
            val buttonLabel = if (permissionGranted) {
                context.getString(R.string.resume_content_button_default)
            } else {
                context.getString(R.string.resume_button_subscribe)
            }
            // The guest path always publishes a non-null state with the default progress 0 and an
            // empty progress label. The slug is empty when no video has one.
            stateFlow.value = VideoParentResumeUiState(
                title = videoParentDto.title,
                buttonLabel = buttonLabel,
                slug = currentSlug ?: "",
                sourceContentId = videoParentDto.id,
                hasPermission = permissionGranted,
                referenceId = mainVideo?.referenceId
            )
        }
    }

    /**
     * <p>Used to observe the [VideoParentResumeUiState] for the last [VideoParentDto] passed in
     * [updateForVideoParent].</p>
     * @return a [StateFlow] of the [VideoParentResumeUiState].
     */
    override fun observeState(): StateFlow<VideoParentResumeUiState?> {
        // Gives a read-only view. Because the state is a data class, publishing a state equal to
        // the current one does not re-notify collectors.
        return stateFlow.asStateFlow()
    }
}
