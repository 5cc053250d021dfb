/*
 * Lets a screen react to the selection of one multi content item.
 */
package multicontent

import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * Told when a multi content item is selected, with its position and its data.
 */
interface MultiContentDataOnClickListener {
    fun onMultiContentItemSelected(position: Int, content: MultiContentData)
}
