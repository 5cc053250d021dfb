/*
 * Holds a channel's detail data as a ContentDto: an optional live stream and two header image
 * URLs. The URLs default to empty strings, not null.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Details of a TV channel: its live [videoStream] and header images.
 */
@Keep
data class ChannelDetailsDto(
    val videoStream: VideoStreamDto? = null,
    val mainImageUrl: String = "",
    val secondaryImageUrl: String = "",
    override val typology: TypologyEnum = TypologyEnum.CHANNEL
) : ContentDto() {
    override var parentAlias: String? = null
}
