/*
 * Puts a SwipeRefreshLayout holding a RecyclerView inside a ConstraintLayout and forwards the
 * pull-to-refresh gesture to a RefreshListener. The init block inflates the layout, builds the
 * binding by hand and wires the callback; callers then pass a listener through setListener and
 * call stopRefreshing when the reload ends to hide the spinner.
 */
package com.sydarix.qub.toolbox.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.netcosports.andjdm.R
import ui.binding.RefreshListBinding
import refresh.RefreshListener
import androidx.viewbinding.ViewBindings

class SwipeRefreshView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var listener: RefreshListener? = null
    var binding: RefreshListBinding? = null

    init {
        // The inflated root is cast to SwipeRefreshLayout two lines below, so refresh_view must
        // have one as its root or construction fails with a ClassCastException.
        val swipeRefreshView = LayoutInflater.from(context).inflate(R.layout.refresh_view, this, false)
        addView(swipeRefreshView)
        val refreshLayout = swipeRefreshView as SwipeRefreshLayout
        val recyclerView: RecyclerView = ViewBindings.findChildViewById(swipeRefreshView, R.id.swipeRefreshRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + swipeRefreshView.resources.getResourceName(R.id.swipeRefreshRecyclerView)
            )
        binding = RefreshListBinding(refreshLayout, refreshLayout, recyclerView)
        binding?.nestedRefreshLayout?.apply {
            // Keep the spinner at the top edge without scaling
            setProgressViewEndTarget(false, 0)
            // The listener is read when the gesture fires, so a pull made before setListener is
            // called does nothing.
            setOnRefreshListener { this@SwipeRefreshView.listener?.onRefresh() }
        }
    }

    fun setListener(listener: RefreshListener) {
        this.listener = listener
    }

    fun stopRefreshing() {
        binding?.nestedRefreshLayout?.isRefreshing = false
    }
}
