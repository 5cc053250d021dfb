package app.videoplayer

import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import multicontent.BaseMultiContentFragment

/** The family of contents the screen shows (the video screens call it this way). */
fun BaseMultiContentFragment.getFamilyType(): FamilyTypeEnum = familyType
