/*
 * Declares two read-only properties, the tablet flag and the source image format, which an
 * implementing mapper supplies.
 */
package app.content.mapper

import com.sydarix.qub.common.media.dto.SourceImageFormat

/**
 * Tells in which [SourceImageFormat] content source images are shown, and whether the layout is a
 * tablet one.
 */
interface ContentImageFormatUseCase {
    val isTablet: Boolean
    val sourceFormat: SourceImageFormat
}
