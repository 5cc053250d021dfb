/*
 * Shows a real-estate card: a title, an icon loaded from a URL, a progress bar and a nested list
 * of transactions, with a shimmer animation shown in its place while loading. The init block
 * attaches one adapter to the inner RecyclerView for the holder's whole life. bind(state) switches
 * to content and fills it, and showLoading and showContent toggle between the two containers.
 * Every click target (each row, the action button and the whole item) sends the same stepData to
 * the StepClickHandler.
 */
package custompage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.colors.ColorStyles
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.ResourcesViewHolder
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import ui.binding.ItemCustomPageRealEstateBinding
import app.navigation.StepClickHandler
import app.navigation.onClick
import app.multicontent.state.ItemUiState.CustomPageRealEstateItemUiState

class CustomPageViewHolder(
    private val binding: ItemCustomPageRealEstateBinding,
    private val onMultiContentClickListener: StepClickHandler,
) : ResourcesViewHolder(binding.root) {
    private val adapter: RealEstateTransactionAdapter = RealEstateTransactionAdapter()

    init {
        binding.customPageRecyclerView.setHasFixedSize(true)
        binding.customPageRecyclerView.isNestedScrollingEnabled = false
        binding.customPageRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.customPageRecyclerView.adapter = adapter
    }

    /**
     * Left empty; this holder is filled only through the typed bind below.
     */
    override fun bind(item: Any?, position: Int) {
    }

    fun bind(state: CustomPageRealEstateItemUiState) {
        // Called first so a holder that was last in the loading state shows its content again.
        showContent()
        binding.titleText.text = state.title

        loadImageWithoutTransform(
            binding.imageView,
            null,
            state.iconUrl
        )

        // The progress bar is visible exactly when isAvailable is true, and takes no space
        // otherwise.
        binding.customPageProgressBar.visibility = if (state.isAvailable) View.VISIBLE else View.GONE
        // The row listener is replaced on every bind, so rows from a recycled holder open the
        // current state's stepData, not an older one.
        adapter.setTransactions(state.transactions,
            {
                onMultiContentClickListener.onClick(state.stepData)
            })
        binding.actionButton.setOnClickListener(
            {
                onMultiContentClickListener.onClick(state.stepData)
            })
        itemView.setOnClickListener(
            {    onMultiContentClickListener.onClick(state.stepData)
            }
        )
    }

    fun showLoading() {
        // INVISIBLE, unlike GONE, keeps the content's space in the layout while the shimmer is
        // shown.
        binding.contentLayout.visibility = View.INVISIBLE
        binding.customPageLottieAnimationContainer.visibility = View.VISIBLE
        binding.animationView.setAnimation("shimmer_card13.json")
        // The shimmer container gets a white background with radius_double rounded corners.
        ColorStyles.setRoundedBackground(
            binding.customPageLottieAnimationContainer,
            ColorStyles.resolveColor(
                binding.customPageLottieAnimationContainer,
                R.color.white,
                null
            ),
            binding.customPageLottieAnimationContainer.resources
                .getDimension(R.dimen.radius_double)
        )
    }

    fun showContent() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.customPageLottieAnimationContainer.visibility = View.GONE
    }

    companion object
}
