/*
 * Gives the video details screen readable names for views whose binding properties carry names
 * from other layouts. Each extension property returns one field of ScrollFormBinding,
 * CastControlsBinding or MultiContentBinding, and two more expose VideoDetailsViewModel getters as
 * properties. They keep no state and are read-only. Changing which field a getter returns changes
 * which view the fragment reads or changes.
 */
package com.sydarix.qub.toolbox.video

import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ScrollView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.videoplayer.VideoDetailsViewModel
import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton
import com.sydarix.qub.common.media.dto.VideoDto
import ui.binding.CastControlsBinding
import ui.binding.MultiContentBinding
import ui.binding.ScrollFormBinding
import ui.binding.SimpleLinearBinding

// The views of fragment_video_details under the names VideoDetailsFragment uses. The fragment builds
// its ScrollFormBinding and CastControlsBinding by hand, passing the views in constructor order; these
// names follow that order.

internal val ScrollFormBinding.videoDetailsActionBarLayout: CastControlsBinding get() = appBar
/**
 * The main ConstraintLayout of the form. The two ComposeView names below return two different
 * compose fields of the same binding, so swapping them swaps the header and the next-episode
 * slots.
 */
internal val ScrollFormBinding.videoDetailsContentMain: ConstraintLayout get() = castControlsForm
internal val ScrollFormBinding.videoDetailsHeaderComposeView: ComposeView get() = castControlsFormAdvancedOptionsCompose
/**
 * This is a nested binding, so its own views, such as contentLayout, are reached through it.
 */
internal val ScrollFormBinding.videoDetailsMultiContent: MultiContentBinding get() = castControlsFormCastData
internal val ScrollFormBinding.videoDetailsNextEpisodeComposeView: ComposeView get() = castControlsFormDateTimeCompose
internal val ScrollFormBinding.videoDetailsScrollView: ScrollView get() = castControlsScrollview
/**
 * This is the container FrameLayout of the screen, held in the binding as scheduleCastsFrame.
 */
internal val ScrollFormBinding.videoFragmentContainer: FrameLayout get() = scheduleCastsFrame

/**
 * A name reaches only the field its getter returns. So videoDetailsCloseButton reaches the view
 * held as playButton, and videoDetailsMenuImageButton the one held as closeButton.
 */
internal val CastControlsBinding.videoDetailsCastButton: ColorableMediaRouteButton get() = castButton
internal val CastControlsBinding.videoDetailsCloseButton: ImageButton get() = playButton
internal val CastControlsBinding.videoDetailsMenuImageButton: ImageButton get() = closeButton

/** The empty-state (progress) panel of the multi content list. */
internal val MultiContentBinding.contentLayout: SimpleLinearBinding get() = progressBinding

/** The video shown before the current one (see [app.videoplayer.BaseVideoViewModel.getCurrentContent]). */
internal val VideoDetailsViewModel.currentVideo: VideoDto? get() = getCurrentContent()

/** Whether the video is playing or loading (see [app.videoplayer.BaseVideoViewModel.getLoadingState]). */
internal val VideoDetailsViewModel.loadingState: androidx.lifecycle.LiveData<Boolean> get() = getLoadingState()
