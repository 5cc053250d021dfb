/*
 * Describes one menu entry: label, icon drawable ids (selected one optional) and family type.
 */
package com.sydarix.qub.toolbox.navMoreMenu

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

@Keep
data class NavMoreItem(
    val label: String,
    val iconDrawable: Int,
    val iconDrawableSelected: Int? = null,
    val familyType: FamilyTypeEnum
)
