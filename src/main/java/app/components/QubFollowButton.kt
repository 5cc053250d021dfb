/*
 * Embeds the view-based FollowButtonLayout in Compose and renders nothing unless the state is a
 * ContentConfiguration. The factory themes the view and binds it once, using the content DTO and
 * the hosting activity.
 */
package app.components

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.multicontent.state.ContentUiState
import app.library2.LibraryButtonConfiguration
import com.sydarix.qub.toolbox.feed.FollowButtonLayout

@Composable
fun QubFollowButton(
    configuration: ContentUiState,
    modifier: Modifier = Modifier,
    inverse: Boolean = false,
) {
    // The smart cast here is what makes configuration.contentDto readable inside the factory.
    if (configuration is ContentUiState.ContentConfiguration) {
        AndroidView(
            factory = { context ->
                val activity = context as? AppCompatActivity
                FollowButtonLayout(context, null)
                    .apply {
                        // The theme is chosen only when the view is created, and no update block
                        // is given. Later changes to inverse or configuration don't touch the
                        // existing view.
                        if (inverse) {
                            useInverseTheme()
                        } else {
                            useDefaultTheme()
                        }
                        // If the context isn't an AppCompatActivity, both the activity and its
                        // fragment manager are passed as null.
                        bind(
                            LibraryButtonConfiguration(
                                configuration.contentDto,
                                activity,
                                activity?.supportFragmentManager,
                            )
                        )
                    }
            },
            modifier = modifier
        )
    }
}
