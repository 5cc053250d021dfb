/*
 * Compose button for focus-driven navigation. Gaining focus plays the system focus sound and turns
 * the container primary, and losing focus restores focusColor. The colour lives in a remembered
 * MutableIntState that onFocusChanged writes through the helper extensions, and each write
 * recomposes the button with the new colour resource.
 */
package dorvinex

import android.content.Context
import android.media.AudioManager
import androidx.annotation.ColorRes
import androidx.compose.foundation.focusable
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.typography.AppTheme
import com.netcosports.andjdm.R

@Composable
fun TvBaseButton(
    modifier: Modifier = Modifier,
    @ColorRes focusColor: Int = android.R.color.transparent,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    val context = LocalContext.current
    // Remembered so the system service is looked up once, not on every recomposition.
    val audioManager = remember {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    // The state is remembered without a key, so a later change of the focusColor argument shows up
    // only at the next focus change.
    val focusColorState = remember { mutableIntStateOf(focusColor) }
    Button(
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = focusColorState.getFocusColorValue())),
        modifier = Modifier
            .onFocusChanged { focusState ->
                if (focusState.hasFocus) {
                    // Played on every focus gain, whatever direction focus moved in.
                    audioManager.playSoundEffect(AudioManager.FX_FOCUS_NAVIGATION_UP)
                }
                focusColorState.updateFocusColor(if (focusState.hasFocus) R.color.primary else focusColor)
            }
            .focusable(),
        content = {
            Text(
                modifier = modifier.focusable(),
                text = text,
                style = AppTheme.typography.buttonText(),
                color = colorResource(id = R.color.white)
            )
        }
    )
}

/**
 * The getter and setters below only read or write the state value.
 */
private fun MutableIntState.getFocusColorValue(): Int {
    return value
}

private fun MutableIntState.setFocusColorValue(value: Int) {
    this.value = value
}

private fun MutableIntState.updateFocusColor(@ColorRes value: Int) {
    setFocusColorValue(value)
}
