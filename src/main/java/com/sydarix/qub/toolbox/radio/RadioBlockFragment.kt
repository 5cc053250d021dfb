/*
 * Shows one radio block. onViewCreated connects the view model's LiveData to the header views and
 * the segment list, then asks the view model to load the block by the slug from the navigation
 * arguments. A tapped row reports its index to segmentClickListener. The listener looks that
 * segment up in the view model's current item and hands the player shared view model the playable
 * segments after it, together with the tapped segment's uuid. Load errors arrive as one-shot
 * events and are shown as a toast.
 */
package com.sydarix.qub.toolbox.radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moremenu.BaseMoreMenuFragment
import app.player7.PlayerSharedViewModel
import app.radio2.RadioBlockAdapter
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.showErrorToast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import radio.RadioBlockViewModel
import radio.RadioSegmentClickListener

/**
 * The segments of a radio block ([RadioBlockFragmentArgs]): the block's picture, title and
 * description, then its segments; a tapped segment plays with the segments that follow it.
 */
class RadioBlockFragment : BaseMoreMenuFragment() {

    private val viewModel: RadioBlockViewModel by viewModel()
    private val playerSharedViewModel: PlayerSharedViewModel by inject()

    /**
     * Lazy because the arguments bundle is set on the fragment after construction;
     * requireArguments throws IllegalStateException when no bundle was set.
     */
    private val args by lazy { RadioBlockFragmentArgs.fromBundle(requireArguments()) }

    /**
     * When no item has loaded yet, or the index lies outside its segments, getOrNull yields null
     * and the tap does nothing. Example: with 5 segments, index 2 plays the list
     * getPlayableSegmentsAfter builds for segment 2, starting at that segment's uuid.
     */
    private val segmentClickListener = RadioSegmentClickListener { index ->
        viewModel.item.value?.segments?.getOrNull(index)?.let { segment ->
            playerSharedViewModel.play(viewModel.getPlayableSegmentsAfter(segment), segment.uuid)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_radio_block, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action bar title comes from the navigation arguments, so it shows at once;
        // viewModel.title only fills the header TextView.
        setActionBarTitle(args.radioBlockTitle)
        val adapter = RadioBlockAdapter(context, menuService, segmentClickListener, contentActionListener)
        view.findViewById<RecyclerView>(R.id.radioBlockRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val image = view.findViewById<ImageView>(R.id.radioBlockImageView)
        val title = view.findViewById<TextView>(R.id.radioBlockTitleTextView)
        val description = view.findViewById<TextView>(R.id.radioBlockDescriptionTextView)
        // The picture passed with the navigation shows until the block's own image is known.
        args.radioBlockPicture?.let { loadImage(image, R.drawable.placeholder_podcast, it) }
        // Each new URL replaces the picture from the arguments, using the same placeholder.
        viewModel.imageUrl.observe(viewLifecycleOwner) { loadImage(image, R.drawable.placeholder_podcast, it) }
        viewModel.title.observe(viewLifecycleOwner) { title.text = it }
        viewModel.description.observe(viewLifecycleOwner) { description.text = it }
        // A null list is shown as an empty one, which clears earlier rows.
        viewModel.items.observe(viewLifecycleOwner) { adapter.setItems(it.orEmpty()) }
        // A failed load shows the error's message once.
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) context.showErrorToast(event.getContentIfNotHandled())
        }
        // Runs on every view creation, so coming back to this screen from the back stack loads the
        // block again.
        viewModel.load(args.radioBlockSlug)
    }
}
