/*
 * Picks the header fragment for a list of media types. It returns the video filter header if any
 * type is among the ALL video filter's media types. Otherwise it returns the audio header for
 * podcast episodes, or null if neither matches.
 */
package headers

import androidx.fragment.app.Fragment
import app.audio.header.AudioHeaderFragment
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import videofilter.VideoParentFilterFragment

object HeaderViewFactory {

    fun createHeader(mediaTypeEnums : List<MediaTypeEnum>, onHeaderListener: OnHeaderListener?) : Fragment? {
        // Checked first, so a list holding both video and podcast types gets the video header.
        if(mediaTypeEnums.any{ VideoParentSectionFilterEnum.ALL.toMediaTypes().contains(it)}){
            return VideoParentFilterFragment(onHeaderListener)
        }
        if (mediaTypeEnums.contains(MediaTypeEnum.PODCAST_EPISODE)){
            return AudioHeaderFragment(onHeaderListener)
        }
        return null
    }
}
