package com.sydarix.qub.toolbox.moreMenu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.moremenu.command.Command

/**
 * One entry of the card options menu: its icon, its title and the command run when it is tapped.
 */
data class MoreMenuItem(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val command: Command
)
