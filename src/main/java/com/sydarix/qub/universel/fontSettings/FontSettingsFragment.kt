/*
 * Font-size settings screen. onCreateView inflates the layout, checks each required child view in
 * order, and stores the found views in a PlayerControlsBinding. The overridden getters hand those
 * views to FontSizeFragment, which drives the size controls through them. onViewCreated then hides
 * the activity action bar and uses the layout's own bar, setting its title and a back action.
 * Every getter returns null until onCreateView has built the binding.
 */
package com.sydarix.qub.universel.fontSettings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.netcosports.andjdm.R
import ui.binding.ActionBarBinding2
import ui.binding.PlayerControlsBinding
import fontsize.FontSizeFragment
import markers.ContentScreenMarker
import androidx.viewbinding.ViewBindings

@ContentScreenMarker
class FontSettingsFragment : FontSizeFragment() {

    /**
     * Set only at the end of a successful onCreateView. It holds the root, the two size
     * containers, two checkmark images, the wrapped action bar, the preview text, the seek bar and
     * two text labels.
     */
    private var binding: PlayerControlsBinding? = null

    /**
     * Click handler for the back icon wired in setupToolbar.
     */
    private fun onBackClick(view: View) {
        goBack(view)
    }

    private fun goBack(view: View) {
        // If the fragment is not attached, activity is null and the click does nothing.
        activity?.onBackPressed()
    }

    /**
     * setShowHideAnimationEnabled is a restricted appcompat API, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    private fun setupToolbar() {
        // The animation is turned off before hide so the bar disappears at once instead of sliding
        // away over the custom bar.
        getActionBar()?.apply {
            setShowHideAnimationEnabled(false)
            hide()
        }
        // Both calls are no-ops if binding is still null, so setupToolbar is only useful after
        // onCreateView has set it.
        binding?.controlsBinding?.title?.text = getString(R.string.fragment_font_size_title)
        binding?.controlsBinding?.icon?.setOnClickListener {
            onBackClick(it)
        }
    }

    /**
     * These getters simply map binding fields to the roles FontSizeFragment asks for. Each one
     * yields null while binding is null, for example if onCreateView threw.
     */
    override fun getCustomSizeContainer(): ConstraintLayout? = binding?.leftLayout

    override fun getDefaultSizeContainer(): ConstraintLayout? = binding?.centerLayout

    override fun getCustomSizeIndicator(): ImageView? = binding?.imageOne

    override fun getDefaultSizeIndicator(): ImageView? = binding?.imageTwo

    override fun getPreviewText(): TextView? = binding?.titleText

    override fun getSeekBar(): SeekBar? = binding?.seekBar

    override fun getIncreaseText(): TextView? = binding?.timeText

    override fun getDecreaseText(): TextView? = binding?.durationText

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_font_settings, container, false)
        // id is updated before every lookup, so any exception, including the final one, names the
        // view that was being checked when a lookup failed.
        var id: Int = R.id.changeFontSizeOptionsBorder
        // Views such as this one are only checked for presence and then dropped. Views that must
        // be kept are looked up in the nested let chain, and a null there skips to the throw at
        // the end.
        if (ViewBindings.findChildViewById<View>(view, R.id.changeFontSizeOptionsBorder) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        id
                    )
                }"
            )
        }
        id = R.id.change_font_size_options_cl
        // Only required to exist; the found layout is not stored.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.change_font_size_options_cl)?.let {
            id = R.id.choose_custom_font_size_cl
            // Kept as customSizeLayout, the second constructor argument of the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.choose_custom_font_size_cl)?.let { customSizeLayout ->
                id = R.id.choose_default_font_size_cl
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.choose_default_font_size_cl)?.let { defaultSizeLayout ->
                    id = R.id.custom_font_size_checkmark_iv
                    // Kept as imageView, the fourth argument of the binding.
                    ViewBindings.findChildViewById<ImageView>(view, R.id.custom_font_size_checkmark_iv)
                        ?.let { imageView ->
                            id = R.id.custom_font_size_tv
                            // Presence check only; a missing label throws right away, naming
                            // custom_font_size_tv.
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.custom_font_size_tv) == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ${
                                        view.resources.getResourceName(
                                            id
                                        )
                                    }"
                                )
                            }
                            id = R.id.default_font_size_checkmark_iv
                            // Kept as imageView2, the fifth argument of the binding.
                            ViewBindings.findChildViewById<ImageView>(view, R.id.default_font_size_checkmark_iv)
                                ?.let { imageView2 ->
                                    id = R.id.default_font_size_tv
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.default_font_size_tv) == null) {
                                        throw NullPointerException(
                                            "Missing required view with ID: ${
                                                view.resources.getResourceName(
                                                    id
                                                )
                                            }"
                                        )
                                    }
                                    id = R.id.fontSettingsActionBar
                                    ViewBindings.findChildViewById<View>(view, R.id.fontSettingsActionBar)
                                        ?.let { actionBarView ->
                                            val bind = ActionBarBinding2.bind(actionBarView)
                                            id = R.id.font_size_options_cl
                                            // These three checks only confirm presence; none of
                                            // their views is passed to the binding.
                                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.font_size_options_cl) == null) {
                                                throw NullPointerException(
                                                    "Missing required view with ID: ${
                                                        view.resources.getResourceName(
                                                            id
                                                        )
                                                    }"
                                                )
                                            }
                                            id = R.id.font_size_overview_description_tv
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.font_size_overview_description_tv) == null) {
                                                throw NullPointerException(
                                                    "Missing required view with ID: ${
                                                        view.resources.getResourceName(
                                                            id
                                                        )
                                                    }"
                                                )
                                            }
                                            id = R.id.font_size_overview_tv
                                            // Kept as textView3, the seventh argument of the
                                            // binding.
                                            ViewBindings.findChildViewById<TextView>(view, R.id.font_size_overview_tv)
                                                ?.let { textView3 ->
                                                    id = R.id.fontSizeSeekBar
                                                    // An AppCompatSeekBar is a SeekBar, so getSeekBar
                                                    // can return it without conversion.
                                                    ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.fontSizeSeekBar)
                                                        ?.let { seekBar ->
                                                            id = R.id.font_size_settings_description_tv
                                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.font_size_settings_description_tv) == null) {
                                                                throw NullPointerException(
                                                                    "Missing required view with ID: ${
                                                                        view.resources.getResourceName(
                                                                            id
                                                                        )
                                                                    }"
                                                                )
                                                            }
                                                            id = R.id.max_font_size_tv
                                                            // The two labels found here, textView5 and
                                                            // textView6, are the last two constructor arguments,
                                                            // max first and then min.
                                                            ViewBindings.findChildViewById<TextView>(view, R.id.max_font_size_tv)
                                                                ?.let { textView5 ->
                                                                    id = R.id.min_font_size_tv
                                                                    ViewBindings.findChildViewById<TextView>(view, R.id.min_font_size_tv)
                                                                        ?.let { textView6 ->
                                                                            id = R.id.min_max_font_size_cl
                                                                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.min_max_font_size_cl) == null) {
                                                                                throw NullPointerException(
                                                                                    "Missing required view with ID: ${
                                                                                        view.resources.getResourceName(
                                                                                            id
                                                                                        )
                                                                                    }"
                                                                                )
                                                                            }
                                                                            // Reached only if every lookup succeeded. The cast
                                                                            // assumes the layout root is a ConstraintLayout and
                                                                            // throws ClassCastException otherwise.
                                                                            binding = PlayerControlsBinding(
                                                                                view as ConstraintLayout,
                                                                                customSizeLayout,
                                                                                defaultSizeLayout,
                                                                                imageView,
                                                                                imageView2,
                                                                                bind,
                                                                                textView3,
                                                                                seekBar,
                                                                                textView5,
                                                                                textView6
                                                                            )
                                                                            // The only normal return; every other path ends in
                                                                            // an exception.
                                                                            return view
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
            }
        }

        // Reached when a let chain got null. For example, if choose_default_font_size_cl is
        // missing, id was set to that id just before its lookup, so the message names it and not
        // the layouts found before it.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set binding, so the title and back listener are applied to
        // the live views.
        setupToolbar()
    }
}
