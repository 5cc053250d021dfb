package com.sydarix.qub.toolbox.music.track

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto
import java.io.Serializable

/**
 * Class defining a model containing the necessary information about a list of
 * tracks to be displayed in the Track screen
 *
 * @param list list of tracks to be displayed
 * @param container the container (album...) containing the list of tracks
 */
@Keep
data class TracksListModel(val list: List<String> = emptyList(), val container: ContentDto? = null): Serializable
