/*
 * Maps a header style to its DTO by finding the text colour by enum name and converting the
 * background and header images.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.HeaderStyle
import com.sydarix.qub.common.media.dto.HeaderStyleDto
import com.sydarix.qub.common.media.dto.library.TextColorEnum

fun HeaderStyle.toHeaderStyleDto(): HeaderStyleDto {
  // A null colour, or a name that TextColorEnum lacks, gives WHITE, because runCatching turns the
  // failed lookup into null.
  val styleName = textColor?.name ?: TextColorEnum.WHITE.name
  val textColor =
    runCatching { enumValueOf<TextColorEnum>(styleName) }
      .getOrNull() ?: TextColorEnum.WHITE
  val previewImages = backgroundImages?.toRatioImageDtoList()
  val headerImage = headerImage?.toRatioImageDto()

  return HeaderStyleDto(
    textColor = textColor,
    backgroundImages = previewImages ?: emptyList(),
    headerImage = headerImage,
  )
}
