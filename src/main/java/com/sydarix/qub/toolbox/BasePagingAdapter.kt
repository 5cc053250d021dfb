/*
 * Paging adapter base that forwards each Paging load-state change to the injected
 * LoadStateListener and lets subclasses show a fixed in-memory list as paged data. submitItems
 * wraps the list as PagingData and submits it through a Lifecycle. replaceItems first submits an
 * empty list and then the new one.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.paging.LoadStateListener
import androidx.paging.PagingDataAdapter as PagingAdapter
import androidx.paging.PagingData as Resource

abstract class BasePagingAdapter<T : Any, ViewHolder : RecyclerView.ViewHolder>(
    context: Context?,
    private val loadStateListener: LoadStateListener,
    diffCallback: DiffUtil.ItemCallback<T>,
) : PagingAdapter<T, ViewHolder>(diffCallback), LoadingListener {

    private var loadingListener: LoadingListener? = null

    init {
        // Registering the listener in init forwards load-state changes from construction on.
        observeLoadStates()
    }

    private fun observeLoadStates() {
        addLoadStateListener { loadState ->
            loadStateListener.onLoadStateChanged(loadState)
        }
    }

    /**
     * A no-op implementation of LoadingListener, which subclasses may override.
     */
    override fun onLoadingChanged(isLoading: Boolean) = Unit

    val inflater: LayoutInflater = LayoutInflater.from(context)

    fun submitItems(lifecycle: Lifecycle, data: List<T>) {
        loadingListener?.onLoadingChanged(data.isEmpty())
        // PagingData.from wraps the static list; passing the Lifecycle ties the submission to it.
        submitData(lifecycle, Resource.from(data))
        notifyDataSetChanged()
    }

    fun replaceItems(lifecycle: Lifecycle, data: List<T>) {
        snapshot().toMutableList().clear()
        submitData(lifecycle, Resource.from(emptyList()))
        submitItems(lifecycle, data)
    }
}
