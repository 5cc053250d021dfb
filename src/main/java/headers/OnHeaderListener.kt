/*
 * Callback through which header fragments report chosen media types or a reset.
 */
package headers

import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

interface OnHeaderListener {
    fun onMediaTypesSelected(mediaTypes : List<MediaTypeEnum>)
    fun onReset()
}
