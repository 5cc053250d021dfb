/*
 * Header texts of the contact us list. Three LazyItemScope extensions call the shared lambdas held
 * by ComposableSingletons, and two Typography extensions pick the title and body styles.
 */
package contactus

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.typography.Typography

/** The header texts of the contact us list, drawn by the shared lambdas of [ComposableSingletons]. */
@Composable
internal fun LazyItemScope.PrimaryText() = ComposableSingletons.primaryTextLambda(this)

/**
 * Callable only inside a lazy list item, because the receiver is LazyItemScope.
 */
@Composable
internal fun LazyItemScope.SecondaryText() = ComposableSingletons.secondaryTextLambda(this)

@Composable
internal fun LazyItemScope.TertiaryText() = ComposableSingletons.tertiaryTextLambda(this)

/** The style of the first header text: the title style. */
internal fun Typography.primaryTextStyle(): TextStyle = title

/** The style of the other header texts: the body style. */
internal fun Typography.secondaryTextStyle(): TextStyle = body
