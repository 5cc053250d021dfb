/*
 * Room table row for one audio item, unique by id; its two Date columns are stored through the
 * database's type converter.
 */
package com.sydarix.pfu.qub.music.entity

import androidx.annotation.Keep
import androidx.room.PrimaryKey
import androidx.room.Entity
import java.util.Date

@Entity
@Keep
data class AudioEntity (
    @PrimaryKey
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
