package com.sydarix.qub.toolbox.navMoreMenu

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

@Keep
data class NavMoreItem(
    val title: String,
    val iconResId: Int,
    val iconSelectedResId: Int? = null,
    val familyTypeEnum: FamilyTypeEnum
)
