/*
 * Abstract fragment for a font-size settings screen: subclasses supply every view through the
 * abstract getters, and this class wires them to FontSizeViewModel, which persists the choice. On
 * view creation it records the preview text's starting size, applies the stored state, and only
 * then attaches the click and seek bar listeners. Tapping default or custom writes the flag and
 * runs applyFontSizeState, which resets, syncs the seek bar, toggles indicators and controls, and
 * rescales the preview. Seek bar moves store a new size and rescale the preview.
 */
package fontsize

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class FontSizeFragment : Fragment() {
    val viewModel: FontSizeViewModel by viewModel()
    abstract fun getCustomSizeContainer(): ConstraintLayout?
    abstract fun getDefaultSizeContainer(): ConstraintLayout?
    abstract fun getCustomSizeIndicator(): ImageView?
    abstract fun getDefaultSizeIndicator(): ImageView?
    abstract fun getPreviewText(): TextView?
    abstract fun getSeekBar(): SeekBar?
    abstract fun getIncreaseText(): TextView?
    abstract fun getDecreaseText(): TextView?

    private val supportActionBar: ActionBar? by lazy {
        (activity as? AppCompatActivity)?.supportActionBar
    }

    fun getActionBar(): ActionBar? {
        return supportActionBar
    }

    /**
     * Holds the preview text's size in pixels, captured in onViewCreated; it becomes null when
     * getPreviewText returns null, and then updateTextSize does nothing.
     */
    private var baseTextSize: Float? = 0f

    private fun setupSeekBar() {
        getSeekBar()?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so every progress change is written to storage at once,
                // including ones set from code.
                viewModel.setFontSizeFromProgress(progress)
                updateTextSize()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Do nothing
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Do nothing
            }
        })
    }

    private fun syncSeekBarProgress() {
        val progress = viewModel.getSeekBarProgress()
        getSeekBar()?.progress = progress
    }

    /**
     * Reset runs before the sync so that in default mode the stored size is already 100 and the
     * seek bar lands on progress 0.
     */
    private fun applyFontSizeState(isDefault: Boolean) {
        viewModel.resetFontSize()
        // Once setupSeekBar has run, assigning progress here can fire onProgressChanged, which
        // stores progressToSize of that progress back.
        syncSeekBarProgress()
        updateViewVisibility(isDefault)
        updateTextSize()
    }

    private fun setupCustomSizeButton() {
        getCustomSizeContainer()?.setOnClickListener { view ->
            handleCustomSizeClick(view)
        }
    }

    private fun handleCustomSizeClick(view: View) {
        viewModel.setDefaultFontSizeEnabled(false)
        applyFontSizeState(viewModel.isDefaultFontSize())
    }

    private fun setupDefaultSizeButton() {
        getDefaultSizeContainer()?.setOnClickListener { view ->
            handleDefaultSizeClick(view)
        }
    }

    private fun handleDefaultSizeClick(view: View) {
        viewModel.setDefaultFontSizeEnabled(true)
        applyFontSizeState(viewModel.isDefaultFontSize())
    }

    /**
     * Default mode shows the default indicator and disables decrease, increase and the seek bar;
     * custom mode shows the custom indicator and enables them.
     */
    private fun updateViewVisibility(isDefaultSize: Boolean) {
        getDefaultSizeIndicator()?.visibility = if (isDefaultSize) View.VISIBLE else View.GONE
        getCustomSizeIndicator()?.visibility = if (!isDefaultSize) View.VISIBLE else View.GONE
        getDecreaseText()?.isEnabled = !isDefaultSize
        getIncreaseText()?.isEnabled = !isDefaultSize
        getSeekBar()?.isEnabled = !isDefaultSize
    }

    /**
     * TextView.textSize reads back pixels but the setter takes sp, so the base is divided by
     * scaledDensity first: 32 px at scaledDensity 2 gives 16 sp, and a scale of 1.3 sets 20.8 sp.
     */
    private fun updateTextSize() {
        baseTextSize?.let { base ->
            val scale = resources.displayMetrics.scaledDensity
            val textSize = base / scale
            val fontScale = viewModel.getFontScale()
            getPreviewText()?.textSize = textSize * fontScale
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseTextSize = getPreviewText()?.textSize
        // Runs before the listeners are attached, so the initial seek bar sync here does not
        // trigger onProgressChanged.
        applyFontSizeState(viewModel.isDefaultFontSize())
        setupDefaultSizeButton()
        setupCustomSizeButton()
        setupSeekBar()
    }
}
