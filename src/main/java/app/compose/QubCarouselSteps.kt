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
 * The carousel's "see all" with the linked container's step arguments, handed on in the order the
 * row bindings use: alias, parent alias, title, slug, owner ([pixelUrl]) and media types.
 */
fun AldeRixClickListener.onItemSelected(
    contentAlias: String,
    title: String,
    mediaType: String?,
    parentAlias: String?,
    slug: String,
    pixelUrl: String,
) = onItemSelected(
    contentAlias,
    parentAlias.orEmpty(),
    title,
    slug,
    pixelUrl,
    mediaType.orEmpty(),
)
