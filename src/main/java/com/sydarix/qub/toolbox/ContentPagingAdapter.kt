/*
 * Narrows BasePagingAdapter to ResourcesViewHolder view holders and passes the context, load-state
 * listener and diff callback through unchanged, adding no members of its own.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import app.paging.LoadStateListener

abstract class ContentPagingAdapter<T : Any, ViewHolder : ResourcesViewHolder>(
    context: Context?,
    loadStateListener: LoadStateListener,
    diffCallback: androidx.recyclerview.widget.DiffUtil.ItemCallback<T>
) : BasePagingAdapter<T, ViewHolder>(context, loadStateListener, diffCallback)
