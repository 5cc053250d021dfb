/*
 * Shows each story of one InstantStoryDto as a card. getItemCount and onBindViewHolder both index
 * dto.stories, so the list is the one held by the dto passed in. onCreateViewHolder inflates the
 * card layout and resolves seven required child views through a nested let chain, building a
 * CardItemBinding only when all are found and throwing otherwise.
 */
package ui.instantstory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import ui.binding.CardItemBinding
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.InstantStoryDto
import androidx.viewbinding.ViewBindings

class InstantStoryAdapter(
    private val instantStoryDto: InstantStoryDto,
) :
    RecyclerView.Adapter<InstantStoryViewHolder>() {

    /**
     * position indexes stories directly, so it must stay below the size reported by getItemCount.
     */
    override fun onBindViewHolder(holder: InstantStoryViewHolder, position: Int) {
        holder.bind(instantStoryDto.stories[position], position)
    }

    override fun getItemCount(): Int = instantStoryDto.stories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstantStoryViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.instant_story_item_view, parent, false)

        // id is updated before each lookup; if any lookup yields null the chain stops and falls
        // through to the throw, which then names that id.
        var id = R.id.backgroundText
        // backgroundText is taken as a plain View, and centerGuideline is checked but not passed
        // to the binding.
        ViewBindings.findChildViewById<android.view.View>(root, id)?.let { backgroundText ->
            id = R.id.centerGuideline
            (ViewBindings.findChildViewById(root, id) as Guideline?)?.let { centerGuideline ->
                id = R.id.highlighted
                (ViewBindings.findChildViewById(root, id) as TextView?)?.let { highlighted ->
                    id = R.id.imageView
                    (ViewBindings.findChildViewById(root, id) as ImageView?)?.let { imageView ->
                        id = R.id.sourcePrimaryInterestButton
                        (ViewBindings.findChildViewById(root, id) as Button?)?.let { sourcePrimaryInterestButton ->
                            id = R.id.textContainer
                            (ViewBindings.findChildViewById(root, id) as LinearLayout?)?.let { textContainer ->
                                id = R.id.title
                                (ViewBindings.findChildViewById(root, id) as TextView?)?.let { title ->
                                    return InstantStoryViewHolder(
                                        CardItemBinding(
                                            root as CardView,
                                            backgroundText,
                                            highlighted,
                                            imageView,
                                            sourcePrimaryInterestButton,
                                            textContainer,
                                            title
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; the message gives that view's
        // resource name.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
