/*
 * A custom view that works as a download toggle. It inflates an icon, a progress bar and a label,
 * and gets a DownloadButtonViewModel from Koin. bind stores a LifecycleOwner and copies the view
 * model's downloadState LiveData into state, whose setter chooses what is shown. A tap starts,
 * cancels or removes a download depending on that state. Attaching registers the observer again
 * and calls ensureObserving. Detaching removes the observers and calls stopObserving.
 */
package com.sydarix.qub.toolbox.download

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import ui.binding.ProgressTextBinding
import com.netcosports.andjdm.R
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.toolbox.NavMoreMenuAttrs
import app.download3.DownloadButtonConfiguration
import app.download3.DownloadButtonViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class DownloadButtonLayout(private val mContext: Context, private val attrs: AttributeSet?) :
    ConstraintLayout(mContext, attrs), KoinComponent {

    private val binding: ProgressTextBinding
    /**
     * Null until bind, so observeState does nothing before then.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private val downloadButtonViewModel: DownloadButtonViewModel by inject()

    /**
     * The initial value goes straight to the backing field. The setter runs only on later
     * assignments, which happen after binding exists, and a null value shows as an empty label.
     */
    private var loadingButtonText: String? = ""
        set(value) {
            field = value
            binding.label.text = value ?: ""
        }

    private var outlineIcon: Drawable? = null
    private var downloadedIcon: Drawable? = null
    /**
     * Each assignment updates the display. PENDING and DOWNLOADING show enabled progress, so a tap
     * cancels. CANCELING shows disabled progress, DOWNLOADED shows the downloaded icon, and any
     * other state shows the outline icon. The starting NONE does not run the setter.
     */
    private var state: DownloadState = DownloadState.NONE
        set(value) {
            field = value
            when (value) {
                DownloadState.PENDING,
                DownloadState.DOWNLOADING -> showProgress()

                DownloadState.CANCELING -> showDisabled()
                DownloadState.DOWNLOADED -> showDownloaded()
                else -> showDefault()
            }
        }

    private fun applyAttributes() {
        attrs?.let { attrs ->
            mContext.obtainStyledAttributes(attrs, NavMoreMenuAttrs.downloadButtonLayout).also {
                // Indices are 1 outline, 0 downloaded and 2 text. When attrs is given, an unset
                // drawable keeps the default set in init.
                outlineIcon = it.getDrawable(1) ?: outlineIcon
                downloadedIcon = it.getDrawable(0) ?: downloadedIcon
                // Unlike the icons, a missing string sets the label to empty text.
                loadingButtonText = it.getString(2)
                it.recycle()
            }
        }
    }

    private fun initClickListener() {
        // Runs once from init, after binding is built, because the label setter writes to binding.
        applyAttributes()
        setOnClickListener {
            when (state) {
                DownloadState.PENDING,
                DownloadState.DOWNLOADING -> {
                    downloadButtonViewModel.cancelDownload()
                }

                // Nothing happens here, since the view is already disabled while canceling.
                DownloadState.CANCELING -> {}
                DownloadState.DOWNLOADED -> downloadButtonViewModel.removeDownload()
                else -> {
                    // Progress shows and the view is disabled right away; it stays so until an
                    // observed state replaces the display.
                    showDisabled()
                    downloadButtonViewModel.startDownload()
                }
            }
        }

    }

    private fun observeState() {
        lifecycleOwner?.let { owner ->
            downloadButtonViewModel.downloadState.observe(owner) { state = it }

        }
    }

    fun bind(downloadButtonConfiguration: DownloadButtonConfiguration, lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        observeState()
        downloadButtonViewModel.bind(downloadButtonConfiguration)
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.icon.visibility = View.GONE
        isEnabled = true
    }

    /**
     * Same as showProgress but disabled; it is public, and the click handler calls it before the
     * view model reports a state.
     */
    fun showDisabled() {
        binding.progressBar.visibility = View.VISIBLE
        binding.icon.visibility = View.GONE
        isEnabled = false
    }

    private fun showDownloaded() {
        binding.icon.setImageDrawable(downloadedIcon)
        binding.icon.setPadding(0, 0, 0, 0)
        binding.progressBar.visibility = View.GONE
        binding.icon.visibility = View.VISIBLE
        isEnabled = true
    }

    private fun showDefault() {
        binding.icon.setImageDrawable(outlineIcon)
        binding.icon.setPadding(0, 0, 0, 0)
        binding.progressBar.visibility = View.GONE
        binding.icon.visibility = View.VISIBLE
        isEnabled = true
    }

    init {
        // Defaults are loaded before inflation; applyAttributes may replace them later.
        downloadedIcon = ResourcesCompat.getDrawable(
            resources, R.drawable.ic_downloaded, null
        )
        outlineIcon = ResourcesCompat.getDrawable(
            resources, R.drawable.ic_downloaded_circle_outline, null
        )
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.download_button_layout, this)
        val iconLocal =
            rootView.findViewById<ImageView?>(R.id.loadingButtonImageView)
        // Each lookup runs only if the one before it succeeded. If the progress bar is missing,
        // barrier and label are null too, and the error names loadingButtonProgressBar.
        val progressBarLocal = iconLocal?.let {
            rootView.findViewById<ProgressBar?>(R.id.loadingButtonProgressBar)
        }
        val barrier =
            progressBarLocal?.let { rootView.findViewById<Barrier?>(R.id.loadingButtonTextBarrier) }
        val labelLocal =
            barrier?.let { rootView.findViewById<TextView?>(R.id.loadingButtonTextView) }
        // The barrier must exist, though the binding does not keep it.
        if (iconLocal != null && progressBarLocal != null && barrier != null && labelLocal != null) {
            binding =
                ProgressTextBinding(this, iconLocal, progressBarLocal, labelLocal)
        } else {
            val missingId = sequence {
                yield(R.id.loadingButtonImageView to iconLocal)
                yield(R.id.loadingButtonProgressBar to progressBarLocal)
                yield(R.id.loadingButtonTextBarrier to barrier)
                yield(R.id.loadingButtonTextView to labelLocal)
            }.mapNotNull { (i, v) -> i.takeIf { v == null } }.first()
            val name = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $name")
        }
        initClickListener()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Before bind, lifecycleOwner is null and no observer is added.
        observeState()
        downloadButtonViewModel.ensureObserving()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes every observer of downloadState registered with this owner, not only this
        // view's.
        lifecycleOwner?.let { downloadButtonViewModel.downloadState.removeObservers(it) }
        downloadButtonViewModel.stopObserving()
    }

}
