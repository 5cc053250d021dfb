package com.sydarix.qub.toolbox.multicontent.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list that holds the cards of one carousel row (layouts `item_home_carousel`, the carousel
 * bindings). Its holders set the adapter, layout manager and spacing.
 */
class MultiContentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr)
