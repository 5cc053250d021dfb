package app.player7

import androidx.annotation.StringRes

/**
 * A message dialog the player asks the main activity to show (title, message, buttons).
 * [message], when set, is shown instead of [messageRes].
 */
data class ComposeDialogData(
    val shouldShow: Boolean,
    @StringRes val titleRes: Int? = null,
    val message: String? = null,
    @StringRes val messageRes: Int = 0,
    @StringRes val positiveTextRes: Int = android.R.string.ok,
    @StringRes val negativeTextRes: Int? = null,
)
