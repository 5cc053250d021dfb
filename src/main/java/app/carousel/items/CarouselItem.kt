/*
 * Lets each carousel entry turn its content into the shared data that a click carries.
 */
package app.carousel.items

import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * A content shown in a carousel; gives the data that a click on it hands on.
 */
interface CarouselItem {
    fun toMultiContentData(): MultiContentData
}
