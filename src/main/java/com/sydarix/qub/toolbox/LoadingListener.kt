/*
 * Single callback receiving a Boolean loading state for implementers to react to.
 */
package com.sydarix.qub.toolbox

interface LoadingListener {
    fun onLoadingChanged(isLoading: Boolean)
}
