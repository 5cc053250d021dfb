/*
 * Models UI state as either no configuration or a configuration carrying one content DTO.
 */
package app.multicontent.state

import com.sydarix.qub.common.media.dto.library.ContentDto

sealed class ContentUiState {
    object EmptyConfiguration : ContentUiState()
    data class ContentConfiguration(
        val contentDto: ContentDto
    ) : ContentUiState()
}
