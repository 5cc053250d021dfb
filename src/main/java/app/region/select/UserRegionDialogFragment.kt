/*
 * Shows the region list inside an AlertDialog. The view and adapter are built in onCreateDialog,
 * and the adapter copies the listener at that moment. The listener must therefore be set before
 * the dialog is created; a later setListener call does not reach the adapter. The lifecycleOwner
 * passed in, not the fragment itself, scopes the adapter's LiveData observation. onDestroyView
 * clears the adapter, which removes that observer.
 */
package app.region.select

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.netcosports.andjdm.R
import ui.binding.RecyclerListBinding2

class UserRegionDialogFragment(private val lifecycleOwner: LifecycleOwner) : DialogFragment() {

    companion object {
        fun newInstance(lifecycleOwner: LifecycleOwner): UserRegionDialogFragment {
            return UserRegionDialogFragment(lifecycleOwner)
        }
    }

    /**
     * Read only once, when the adapter is created in onCreateDialog.
     */
    internal var listener: UserRegionSelectListener? = null
    fun setListener(listener: UserRegionSelectListener) {
        this.listener = listener
    }

    /**
     * Nullable so onDestroyView can drop the view references.
     */
    private var binding: RecyclerListBinding2? = null
    /**
     * Assigned in onCreateDialog; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: UserRegionAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because no container exists yet; the root must be a
        // LinearLayout for the cast below.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_view, null, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.layoutRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.layoutRecyclerView)
            )
        val langListBinding = RecyclerListBinding2(view as LinearLayout, recyclerView)
        binding = langListBinding
        langListBinding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@UserRegionDialogFragment.context)
            // Inside apply a bare adapter means the RecyclerView property, so the fragment field
            // is qualified and filled through also before the next line reads it.
            adapter = UserRegionAdapter(lifecycleOwner, listener).also { this@UserRegionDialogFragment.adapter = it }
            // Opens the list with the current region in view.
            scrollToPosition(this@UserRegionDialogFragment.adapter.getSelectedPosition())
        }
        return AlertDialog.Builder(activity, R.style.PopupDialog)
            .setView(binding?.root)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the root built in onCreateDialog instead of inflating a second time.
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing the adapter makes it run onDetachedFromRecyclerView, which removes its LiveData
        // observer before the binding is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The size is set after super.onStart, when the dialog window exists; the null-safe calls
     * cover a fragment without a dialog.
     */
    override fun onStart() {
        super.onStart()
        // Match parent in both width and height
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }
}
