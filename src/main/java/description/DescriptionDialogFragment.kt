/*
 * Shows a full-screen, non-cancelable dialog with a title, description, director, cast and image
 * passed as arguments. newInstance packs the values into a Bundle, onCreate reads them back into
 * fields, onCreateView inflates the layout into a DetailBinding, and onViewCreated fills each
 * view, hiding any whose value is missing. The close button either notifies a DismissListener or
 * dismisses the dialog, and its touch area is widened once the layout is measured.
 */
package description

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import ui.binding.DetailBinding
import ui.extensions.dismissSafely as dismissDialogFragment

class DescriptionDialogFragment : DialogFragment() {

    /**
     * When set, closing is left to this listener and the dialog does not dismiss itself.
     */
    private var listener: DismissListener? = null
    private var title: String? = null
    private var description: String? = null
    private var director: String? = null
    private var cast: List<String>? = null
    private var imageUrl: String? = null
    private var binding: DetailBinding? = null

    init {
        // Back presses and outside touches do not close the dialog; the close button is the way
        // out.
        setCancelable(false)
    }

    override fun getTheme() = R.style.FullScreenPopupDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(EXTRA_TITLE, null)
            description = it.getString(EXTRA_DESCRIPTION, null)
            director = it.getString(EXTRA_DIRECTOR, null)
            // A missing cast array becomes an empty list, which bindCast treats as hidden.
            cast = it.getStringArray(EXTRA_CAST)?.toList() ?: listOf()
            imageUrl = it.getString(EXTRA_IMAGE_URL, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_description, container, false)

        // Every bound view is required; a missing one fails with its resource name.
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Argument order must match the DetailBinding constructor; each child after the root is
        // looked up by id.
        binding = DetailBinding(
            view as ConstraintLayout,
            requireChild(R.id.castNameTextView),
            requireChild(R.id.castTitleTextView),
            requireChild(R.id.closeButton),
            requireChild(R.id.descriptionTextView),
            requireChild(R.id.directorNameTextView),
            requireChild(R.id.directorTitleTextView),
            requireChild(R.id.imageView),
            requireChild(R.id.titleTextView)
        )

        return view
    }

    override fun onDestroyView() {
        // The fragment stops holding the views here; every binding access below is null-safe, so
        // code running after this skips the views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindTitle()
        bindDescription()
        bindDirector()
        bindCast()
        bindImage()

        setCloseListener()
        scheduleTouchArea()
    }

    private fun setCloseListener() {
        binding?.closeButton?.setOnClickListener {
            // onCloseRequested returns Unit, which is non-null, so the dialog dismisses itself
            // only when no listener is set.
            listener?.onCloseRequested() ?: dismissDialogFragment()
        }
    }

    private fun scheduleTouchArea() {
        (binding?.closeButton?.parent as? View)?.let { parent ->
            parent.post {
                // Posted to the parent so the hit rect is read after layout. The rect is stretched
                // to the parent's top-left corner and padded at bottom and right; e.g. a hit rect
                // of (300, 20, 348, 68) with 16 px padding becomes (0, 0, 364, 84).
                val r = Rect()
                binding?.closeButton?.getHitRect(r)
                r.top = 0
                r.left = 0
                r.bottom += resources.getDimension(R.dimen.close_button_touch_padding_size).toInt()
                r.right += resources.getDimension(R.dimen.close_button_touch_padding_size).toInt()
                parent.touchDelegate = TouchDelegate(r, binding?.closeButton)
            }
        }
    }

    /**
     * Binds the title to its TextView, hiding it when there is no title.
     */
    private fun bindTitle() {
        val shouldDisplay = !title.isNullOrEmpty()
        if (shouldDisplay) {
            title?.let { binding?.titleTextView?.text = it }
        }
        binding?.titleTextView?.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
    }

    /**
     * Binds the description to its TextView, hiding it when there is no description.
     */
    private fun bindDescription() {
        val shouldDisplay = !description.isNullOrEmpty()
        if (shouldDisplay) {
            description?.let { binding?.descriptionTextView?.text = it }
        }
        binding?.descriptionTextView?.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
    }

    private fun bindDirector() {
        // The director label and name are shown or hidden together, so the label never appears
        // alone.
        val shouldDisplay = !director.isNullOrEmpty()
        if (shouldDisplay) {
            director?.let { binding?.directorNameTextView?.text = it }
        }
        binding?.directorNameTextView?.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
        binding?.directorTitleTextView?.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
    }

    /**
     * Binds the cast names, joined by commas, to the cast TextView.
     */
    private fun bindCast() {
        // Cast title and names share one visibility, so the label hides with an empty or absent
        // list.
        val shouldDisplay = cast?.isNotEmpty() == true
        if (shouldDisplay) {
            binding?.castNameTextView?.text = cast?.joinToString(separator = ", ")
        }
        binding?.castNameTextView?.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
        binding?.castTitleTextView?.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
    }

    private fun bindImage() {
        // No load is started when the URL is null or empty; the image view is then hidden.
        val shouldDisplay = !imageUrl.isNullOrEmpty()
        if (shouldDisplay) {
            binding?.imageView.loadImageWithoutTransform(
                placeholder = R.drawable.placeholder_video,
                imageUrl = imageUrl
            )
        }
        binding?.imageView?.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
    }

    interface DismissListener {
        /**
         * Called on close-button taps in place of dismissal; the implementer decides whether to
         * dismiss.
         */
        fun onCloseRequested()
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_DIRECTOR = "EXTRA_DIRECTOR"
        private const val EXTRA_CAST = "EXTRA_CAST"
        private const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"

        /**
         * Null strings are stored as null and a null cast as a null array, which onCreate turns
         * into an empty list; every field is optional.
         */
        fun newInstance(title: String?, description: String?, director: String?, cast: List<String>?, imageUrl: String?) =
            DescriptionDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TITLE, title)
                    putString(EXTRA_DESCRIPTION, description)
                    putString(EXTRA_DIRECTOR, director)
                    putStringArray(EXTRA_CAST, cast?.toTypedArray())
                    putString(EXTRA_IMAGE_URL, imageUrl)
                }
            }
    }
}
