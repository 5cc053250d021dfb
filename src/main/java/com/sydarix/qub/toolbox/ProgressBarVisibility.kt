/*
 * Switches a progress layout between VISIBLE and GONE as a loading LiveData changes, using the
 * supplied LiveData when given and the view model's loading otherwise.
 */
package com.sydarix.qub.toolbox

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun observeProgressVisibility(lifecycleOwner: LifecycleOwner, viewModel: BaseViewModel, progressBarLayout: View, loading: MutableLiveData<Boolean>? = null) {
    (loading ?: viewModel.loading).observe(lifecycleOwner, Observer {
        progressBarLayout.visibility = if (it!!) View.VISIBLE else View.GONE
    })
}
