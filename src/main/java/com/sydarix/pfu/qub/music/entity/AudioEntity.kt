package com.sydarix.pfu.qub.music.entity

import androidx.annotation.Keep
import annotations2.h0_2
import annotations2.q_2
import java.util.Date

/**
 * Data-class equality compares every field, so rows sharing an id but differing in modifiedAt are
 * unequal.
 */
@q_2
@Keep
data class AudioEntity (
    @h0_2
    val id: String,
    val name: String,
    val duration: Long,
    val slug: String,
    val createdAt: Date,
    val modifiedAt: Date,
    val fileUrl: String,
    val showName:String,
    val subTypology:String
)
