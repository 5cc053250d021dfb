/*
 * Parcelable ad request carried in fragment arguments: content slug, typology and ad unit.
 */
package ads.video

import android.os.Parcelable
import com.sydarix.qub.common.media.dto.TypologyEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoAdParameters(
    val slug: String,
    val typology: TypologyEnum,
    val adUnit: String
) : Parcelable
