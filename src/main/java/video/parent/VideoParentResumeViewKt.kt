/*
 * Renders a resume button and, below it, a progress bar with a label, inside a column capped at a
 * maximum width. The button's colors depend on a remembered focus flag. The button's focus
 * listener updates that flag, so each focus change recomposes the view with new colors. The icon
 * switches between play and lock images based on uiState.hasPermission and shares its tint with
 * the button label. Clicks go to onResumeClicked, while onFocused runs from composition whenever
 * the flag is set.
 */
package video.parent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.netcosports.andjdm.R

import app.components.QubProgressIndicator
import app.components.resetTextStyle
import app.typography.ThemeProviderConstants

/**
 * With enabled left at its default of false, the button always keeps the primary background and
 * white content, whether focused or not.
 */
@Composable
fun videoParentResumeView(
    uiState: VideoParentResumeUiState,
    onResumeClicked: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onFocused: () -> Unit = ::emptyAction
) {
    val rootModifier = modifier.widthIn(max = dimensionResource(R.dimen.video_parent_resume_view_max_width))
    Column(modifier = rootModifier) {
        // The flag is remembered so it survives recomposition; it starts false, so the first frame
        // uses the unfocused colors.
        var isFocused by remember { mutableStateOf(false) }
        var buttonBackgroundColor = colorResource(R.color.primary)
        var buttonContentColor = colorResource(R.color.white)
        // An enabled button that is not focused uses the inverted colors
        if (!isFocused && enabled) {
            buttonBackgroundColor = colorResource(R.color.white)
            buttonContentColor = colorResource(R.color.tvSecondaryDark)
        }
        // Only the container color goes into the button colors; the content color is applied
        // directly as the icon tint and the text color.
        val buttonColors = ButtonDefaults.buttonColors(containerColor = buttonBackgroundColor)
        // Zero content padding removes the button's default inset around the icon and label.
        val buttonPadding = PaddingValues(0.dp)
        val buttonModifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dialog_button_height))
        Button(
            onClick = onResumeClicked,
            modifier = buttonModifier.onFocusChanged { isFocused = it.isFocused },
            colors = buttonColors,
            contentPadding = buttonPadding
        ) {
            // For example, hasPermission false shows the lock icon instead of the play icon,
            // tinted the same way.
            val iconRes = if (uiState.hasPermission) R.drawable.ic_play_rounded else R.drawable.ic_lock
            val iconDrawable = painterResource(iconRes)
            val iconColorFilter = ColorFilter.tint(buttonContentColor)
            Image(
                painter = iconDrawable,
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.video_parent_resume_button_icon_size)),
                colorFilter = iconColorFilter
            )
            Text(
                text = uiState.buttonLabel,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.small_spacing)),
                color = buttonContentColor,
                style = ThemeProviderConstants.typography.buttonStyle.resetTextStyle()
            )
        }
        // Called on every composition while the button holds the focus
        if (isFocused) {
            onFocused.invoke()
        }
        // A progress of 0 or less hides both the bar and its label; any positive value shows them.
        if (uiState.progress > 0) {
            val progressRowModifier = Modifier.padding(top = dimensionResource(R.dimen.video_parent_resume_progress_padding_top))
            Row(
                modifier = progressRowModifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1.0f) makes the bar fill the row width left over after the label.
                QubProgressIndicator(
                    uiState.progress,
                    Modifier
                        .height(dimensionResource(R.dimen.video_parent_resume_progress_bar_height))
                        .weight(1.0f)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.radius))),
                    R.color.primary,
                    0.1f
                )
                // The progress label is always white, unlike the button content, whose color
                // follows focus and enabled.
                Text(
                    text = uiState.progressLabel,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.twelve_dp_spacing)),
                    color = Color.White,
                    style = ThemeProviderConstants.typography.labelStyle.resetTextStyle()
                )
            }
        }
    }
}
