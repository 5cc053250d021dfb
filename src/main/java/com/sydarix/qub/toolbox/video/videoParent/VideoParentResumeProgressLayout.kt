/*
 * A text view that acts as a resume button. Clicking it asks the injected view model to resume.
 * bindConfiguration hands the content alias to that view model, keeps the lifecycle owner and
 * listener, and subscribes to three view model streams: the label, the visibility and a
 * resume-slug signal. When the signal fires with a non-empty slug, openContent passes a
 * MultiContentData to the listener.
 */
package com.sydarix.qub.toolbox.video.videoParent

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import hr.VideoParentButtonConfiguration
import hr.VideoParentResumeViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import zp.MultiContentListener
import br.setVisible

open class VideoParentResumeProgressLayout : AppCompatTextView,
    KoinComponent {

    /**
     * Koin resolves this lazily on first access, which is either the first click or the first
     * bindConfiguration call.
     */
    val videoParentResumeLayoutViewModel: VideoParentResumeViewModel by inject()

    /**
     * Stays null until bindConfiguration runs, and each observe method registers nothing while it
     * is null.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var listener: MultiContentListener? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The click resumes even if bindConfiguration was never called.
        this.setOnClickListener {
            videoParentResumeLayoutViewModel.resume()
        }
        // Shown until buttonText emits a value.
        text = resources.getString(R.string.resume_content_button_default)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /** Configures the view model and starts observing its state. */
    fun bindConfiguration(videoParentButtonConfiguration: VideoParentButtonConfiguration) {
        videoParentResumeLayoutViewModel.configure(
            contentAlias = videoParentButtonConfiguration.contentAlias
        )
        // The owner and listener must be stored before the observe calls below, because each of
        // them reads lifecycleOwner. Each bindConfiguration call registers another set of
        // observers.
        this.lifecycleOwner = videoParentButtonConfiguration.lifecycleOwner
        this.listener = videoParentButtonConfiguration.listener
        observeButtonText()
        observeVisibility()
        observeResumeSlug()
    }

    private fun observeButtonText() {
        lifecycleOwner?.let {
            videoParentResumeLayoutViewModel.buttonText.observe(it) { str: String? ->
                text = str
            }
        }
    }

    private fun observeResumeSlug() {
        lifecycleOwner?.let {
            videoParentResumeLayoutViewModel.resumeSlugChanged.observe(it) {
                // The signal's own value is ignored and the slug is read from the view model. A
                // null or empty slug opens nothing.
                videoParentResumeLayoutViewModel.resumeSlug?.let { slug ->
                    if (slug.isNotEmpty()) {
                        openContent(slug)
                    }
                }
            }
        }
    }

    private fun observeVisibility() {
        lifecycleOwner?.let {
            // A null value counts as hidden.
            videoParentResumeLayoutViewModel.visibility.observe(it) { isVisible: Boolean? ->
                setVisible(isVisible ?: false)
            }
        }
    }

    open fun openContent(slug: String) {
        // The position is the Episode ordinal, not an adapter index. contentId is null when the
        // view model holds no content, and the display fields are empty strings.
        listener?.onMultiContentItemSelected(
            position = ItemType.Episode.ordinal,
            content = MultiContentData(
                contentId = videoParentResumeLayoutViewModel.content?.id,
                title = "",
                subtitle = "",
                slug = slug,
                imageUrl = "",
            )
        )
    }
}
