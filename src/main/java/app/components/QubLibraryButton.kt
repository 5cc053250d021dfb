/*
 * Embeds the view-based add-to-library button in Compose. It shows the button only while the state
 * is a content configuration and emits nothing for any other state. The view is tinted, sized and
 * bound to that content along with the hosting activity and its fragment manager.
 */
package app.components

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import app.multicontent.state.ContentUiState
import app.multicontent.state.UiStateProvider
import app.library2.LibraryButtonConfiguration
import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout

@Composable
fun QubLibraryButton(
    state: UiStateProvider,
    @DimenRes size: Int,
    @ColorRes tintColor: Int? = null,
    modifier: Modifier,
) {
    (state.uiState as? ContentUiState.ContentConfiguration)?.let { configuration ->
        AndroidView(
            modifier = modifier,
            factory = { context ->
                val compatActivity: AppCompatActivity? = context as? AppCompatActivity
                val fragmentManager: FragmentManager? = compatActivity?.supportFragmentManager

                AddToLibraryButtonLayout(context, null).apply {
                    // The activity and fragment manager are both null when the context is not
                    // itself an AppCompatActivity, and that null pair still goes into the binding.
                    // A null tintColor falls back to the view's default tint.
                    tintColor?.let {
                        setTintColor(it)
                    } ?: run {
                        applyDefaultTint()
                    }
                    setSize(size)
                    // All setup happens in the factory, which AndroidView runs only when it
                    // creates the view. With no update block, a later configuration does not
                    // rebind the existing view.
                    bind(
                        LibraryButtonConfiguration(
                            configuration.contentDto,
                            compatActivity,
                            fragmentManager
                        )
                    )
                }
            })
    }
}
