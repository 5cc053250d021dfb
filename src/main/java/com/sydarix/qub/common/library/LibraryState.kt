/*
 * Besides LOADING, adding and deleting each have a success state and a failure state.
 */
package com.sydarix.qub.common.library

/**
 * State of a content in the user's library.
 */
enum class LibraryState {
    LOADING,
    ADDED,
    ADDED_FAILED,
    DELETED,
    DELETED_FAILED
}
