/*
 * Shows every UserRegionEnum value as a row and marks the one the injected view model reports as
 * current. A click on any other row goes to the view model. The view model posts the new region to
 * its LiveData when the update finishes. The observer registered at construction then calls the
 * optional listener. That observation runs from construction until the adapter is detached or the
 * lifecycle owner ends.
 */
package app.region.select

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.netcosports.andjdm.R
import com.sydarix.qub.common.user.UserRegionEnum
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.binding.OverlayBinding

class UserRegionAdapter(lifecycleOwner: LifecycleOwner, private val userRegionSelectListener: UserRegionSelectListener?) :
    RecyclerView.Adapter<UserRegionViewHolder>(), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which happens in init below.
     */
    private val viewModel: UserRegionAdapterViewModel by inject()

    /**
     * The emitted region is ignored; the observer only signals the listener, and with a null
     * listener nothing happens.
     */
    private val regionObserver =
        Observer<UserRegionEnum> {
            userRegionSelectListener?.onRegionSelected()
        }

    init {
        // Creating the adapter starts observing; it ends when the adapter is removed from its
        // RecyclerView, or when the lifecycleOwner ends.
        viewModel.getRegionLiveData().observe(lifecycleOwner, regionObserver)
    }

    /**
     * Removing the observer here stops listener calls once the RecyclerView drops this adapter, as
     * the dialog does in onDestroyView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        viewModel.getRegionLiveData().removeObserver(regionObserver)
    }

    /**
     * Positions map one-to-one onto UserRegionEnum.values() order, which bind and selection lookup
     * both rely on.
     */
    override fun getItemCount(): Int {
        return UserRegionEnum.values().size
    }

    /**
     * getCurrentRegion never returns null and every constant appears in values(), so this index is
     * never -1; the dialog scrolls to it.
     */
    fun getSelectedPosition(): Int {
        return UserRegionEnum.values().indexOf(viewModel.getCurrentRegion())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserRegionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hyperlocal_region, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.itemRegionImageView
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.itemRegionImageView)
        if (imageView != null) {
            missingId = R.id.itemRegionTextView
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.itemRegionTextView)
            if (textView != null) {
                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                return UserRegionViewHolder(OverlayBinding(imageView, textView, view as ConstraintLayout))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: UserRegionViewHolder, position: Int) {
        val currentRegion = UserRegionEnum.values()[position]
        // Computed at bind time and captured by the click lambda, so a row keeps its selected or
        // unselected behaviour until it is rebound.
        val isUserRegionSelected = currentRegion == viewModel.getCurrentRegion()
        holder.bind(currentRegion, isSelected = isUserRegionSelected)
        holder.itemView.setOnClickListener { onRegionClick(isUserRegionSelected, currentRegion) }
    }

    /**
     * A click on the row bound as selected does nothing, so neither an update nor a listener call
     * follows.
     */
    private fun onRegionClick(isSelected: Boolean, userRegionEnum: UserRegionEnum) {
        if (!isSelected) { // avoid setting region with the same value
            viewModel.updateUserRegion(userRegionEnum)
        }
    }
}
