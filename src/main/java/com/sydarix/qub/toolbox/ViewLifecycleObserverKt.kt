package com.sydarix.qub.toolbox

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Extension function to observe changes in a [LiveData] object in the lifecycle of the view.
 *
 * This function is a convenient way to observe changes in a [LiveData]
 * object within the view's lifecycle. It helps manage the lifecycle of observers and
 * prevents memory leaks by automatically unregistering the observer when the view is destroyed.
 *
 * @param T The type of data observed in the [LiveData]
 * @param data The [LiveData] to be observed
 * @param observer The observer that receives the data
 */
fun <T> Fragment.observeInViewLifecycle(
    data: LiveData<T>,
    observer: Observer<T>,
) {
    // viewLifecycleOwner throws if the fragment has no view, so call this only between
    // onCreateView and onDestroyView, for example from onViewCreated.
    data.observe(viewLifecycleOwner, observer)
}
