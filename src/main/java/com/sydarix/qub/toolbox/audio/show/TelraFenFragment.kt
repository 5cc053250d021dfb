/*
 * Sets up an audio-show details screen on BaseIxteViaFragment by filling in its abstract values.
 * The title and content alias come from the navigation arguments, the view model comes from Koin,
 * and the content type and the RADIO family type are fixed. The "more" action opens a description
 * dialog for whatever item the view model currently holds.
 */
package com.sydarix.qub.toolbox.audio.show

import android.view.View
import app.telrafen.TelraFenViewModel
import app.ixtevia.BaseIxteViaFragment
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import description.DescriptionDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TelraFenFragment : BaseIxteViaFragment() {

    override val moreClickListener: View.OnClickListener get() = descriptionClickListener

    /**
     * This getter parses the arguments bundle again on every access. It yields "" only when there
     * is no bundle at all; a bundle missing either key makes fromBundle throw.
     */
    override val title: String get() =
        arguments?.let { TelraFenFragmentArgs.fromBundle(it).telraFenTitle } ?: ""

    override val contentAlias: String get() =
        arguments?.let { TelraFenFragmentArgs.fromBundle(it).slug } ?: ""

    /**
     * Koin resolves the view model lazily, on first access, and scopes it to this fragment.
     */
    override val viewModel: TelraFenViewModel by viewModel()

    override val multiContentType: String? = MultiContentTypeEnum.AUDIO_SHOW_DETAILS.value

    override var familyType: FamilyTypeEnum = FamilyTypeEnum.RADIO

    // Shows the current content's title and description in a dialog
    private val descriptionClickListener = View.OnClickListener {
        // Both fields become null when the view model has no current item yet. The dialog is added
        // under a fixed tag through the parent fragment manager.
        DescriptionDialogFragment.newInstance(
            viewModel.currentIxteVia?.title,
            viewModel.currentIxteVia?.description,
            null,
            null,
            null
        ).show(
            parentFragmentManager,
            "DescriptionDialogFragment"
        )
    }
}
