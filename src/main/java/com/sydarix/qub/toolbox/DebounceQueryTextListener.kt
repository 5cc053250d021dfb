/*
 * Debounces SearchView text changes on the lifecycle's coroutine scope and passes the settled text
 * to the lambda; both callbacks return false, so the SearchView keeps its default handling.
 */
package com.sydarix.qub.toolbox

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceQueryTextListener(lifecycle: Lifecycle, lambda: (String) -> Unit) : SearchView.OnQueryTextListener {
    companion object

    private val listener = lambda
    private val lifecycleScope = lifecycle.coroutineScope
    private var searchJob: Job? = null
    private var currentQuery: String? = ""

    override fun onQueryTextSubmit(query: String?): Boolean = false

    // Passes the text on 300 ms after the last change, unless it is unchanged and not empty.
    override fun onQueryTextChange(newText: String?): Boolean {
        // Cancelling the pending job first means that typing a and then ab within 300 ms forwards
        // only ab.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            newText?.let {
                delay(300)
                // An empty query always passes this check, so clearing the field is reported every
                // time, even though currentQuery starts empty.
                if (currentQuery != it || it.isEmpty()) {
                    currentQuery = it
                    listener.invoke(it)
                }
            }
        }
        return false
    }
}
