package com.sydarix.qub.toolbox

// Wraps data that is meant to be consumed only once.
open class Event2<out T>(private val data: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            // A second call returns null, so a null payload looks the same either way.
            handled = true
            data
        }
    }

    fun hasBeenHandled() = handled

    fun peekContent(): T = data
}
