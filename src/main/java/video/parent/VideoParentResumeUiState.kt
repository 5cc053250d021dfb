package video.parent

import markers.ContentScreenMarker

/**
 * <p>A class to describe the state of the Parent Video Resume UI.</p>
 * @param title the title of the video parent.
 * @param buttonLabel the label of the button.
 * @param slug the slug of the video.
 * @param sourceContentId the id of the video parent.
 * @param progress the progress of the video.
 * @param progressLabel the label describing the remaining time.
 * @param hasPermission whether the user has permission to watch the video.
 * @param referenceId the reference id of the video.
 */
@ContentScreenMarker
data class VideoParentResumeUiState(
    val title: String,
    val buttonLabel: String,
    val slug: String,
    val sourceContentId: String,
    val progress: Int = 0,
    val progressLabel: String = "",
    val hasPermission: Boolean = true,
    val referenceId: String? = ""
)
