package app.compose

import app.feed2.AldeRixClickListener
import app.navigation.StepArguments
import app.navigation.StepClickHandler
import app.navigation.StepData

/** Runs [stepData]: the carousel's click form of [StepClickHandler.performStep]. */
operator fun StepClickHandler.invoke(stepData: StepData) = performStep(stepData)

/** The destination of this step. */
fun StepData.get(): StepArguments = getDestination()

/**
 * The carousel's "see all" with the linked container's step arguments: selects the container
 * [contentAlias] titled [title] (its [slug] as subtitle, its [mediaType] as presentation format);
 * a container step carries no images.
 */
@Suppress("UNUSED_PARAMETER")
fun AldeRixClickListener.onItemSelected(
    contentAlias: String,
    title: String,
    mediaType: String?,
    parentAlias: String?,
    slug: String,
    pixelUrl: String,
) = onItemSelected(
    id = contentAlias,
    title = title,
    imageUrl = "",
    landscapeImageUrl = "",
    subtitle = slug,
    presentationFormat = mediaType.orEmpty(),
)
