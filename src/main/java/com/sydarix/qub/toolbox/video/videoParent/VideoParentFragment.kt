/*
 * Video parent detail screen built on BaseIxteViaFragment, with its VideoParentViewModel injected
 * through Koin. The title and contentAlias given to the base class come from the navigation
 * arguments videoParentTitle and slug, while the content type and family type are fixed. The more
 * button opens a description dialog whose fields are read from the view model's current media
 * parent at the moment of the click.
 */
package com.sydarix.qub.toolbox.video.videoParent

import android.view.View
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import description.DescriptionDialogFragment
import app.dto.getImageUrl
import app.ixtevia.BaseIxteViaFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import video.parent.VideoParentViewModel

class VideoParentFragment : BaseIxteViaFragment() {
    override val viewModel: VideoParentViewModel by viewModel()

    val descriptionEnabled = true
    override val moreClickListener = View.OnClickListener { view ->
        onDescriptionClick(view)
    }

    // Both values fall back to an empty string when the fragment has no arguments
    override val title: String
        get() = arguments?.let { VideoParentFragmentArgs.fromBundle(it).videoParentTitle } ?: ""
    /**
     * The empty-string fallback covers only a null bundle. A bundle missing slug, videoParentTitle
     * or analyticsDto makes fromBundle throw IllegalArgumentException, both here and in title.
     */
    override val contentAlias: String
        get() = arguments?.let { VideoParentFragmentArgs.fromBundle(it).slug } ?: ""
    override val multiContentType: String? = MultiContentTypeEnum.VIDEO_PARENT_DETAILS.value
    override var familyType: FamilyTypeEnum = FamilyTypeEnum.TVAPLUS

    /**
     * A missing media parent still opens the dialog, with null title, text, cast and image,
     * because each getCurrentIxteVia() call is null-safe.
     */
    private fun onDescriptionClick(view: View) {
        val dialogTitle = viewModel.getCurrentIxteVia()?.title
        // Only the 16:9 image is used for the dialog picture.
        val slideshowUrl = getImageUrl(viewModel.getCurrentIxteVia()?.images, AspectRatioIdentifier.AR16x9)
        DescriptionDialogFragment.newInstance(
            dialogTitle,
            viewModel.getCurrentIxteVia()?.description,
            viewModel.getCurrentIxteVia()?.castDetailsDto?.director,
            viewModel.getCurrentIxteVia()?.castDetailsDto?.castMembers,
            slideshowUrl
        ).show(parentFragmentManager, "DescriptionDialogFragment")
    }
}
