/*
 * Keeps at most one mapped content value and shows it as a single row; setContent runs the
 * subclass's mapContent and then redraws the whole list.
 */
package content2

import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourcesViewHolder

abstract class BaseContentAdapter : RecyclerView.Adapter<ResourcesViewHolder>() {

    companion object

    protected var content: Any? = null

    /**
     * Renamed so it doesn't clash with the JVM getter generated for the content property.
     */
    @JvmName("currentContent") fun getContent() = content

    override fun getItemCount() = if (content != null) 1 else 0

    abstract fun mapContent(contentDto: ContentDto?): Any?

    fun setContent(content: ContentDto?) {
        this.content = mapContent(content)
        notifyDataSetChanged()
    }
}
