/*
 * Base ViewModel for paged screens. It holds a paging flow that a subclass assigns, and it exposes
 * LiveData for loading, content and refreshing. The LoadStateHandler posts to the inherited errors
 * and loading, not to loadingLiveData declared here. shouldLoad decides whether a new flow needs
 * to be built.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData

import com.sydarix.qub.toolbox.BaseViewModel

import app.navigation2.ScreenRepository
import app.popup.ExclusiveContentService

abstract class PagedViewModel<T : Any>(
    exclusiveContentDialogService: ExclusiveContentService? = null,
    qubNavigationService: ScreenRepository? = null
) : BaseViewModel(exclusiveContentDialogService, qubNavigationService) {

    /**
     * Reading this before a subclass assigns it throws UninitializedPropertyAccessException.
     * hasPagingFlow checks for that first.
     */
    lateinit var _pagingFlow: Flow<PagingData<T>>

    open fun getPagingFlowForUi(): Flow<PagingData<T>> {
        return _pagingFlow
    }

    val loadingLiveData = MutableLiveData<Boolean>()
    val contentLiveData = MutableLiveData<List<T>>()
    val refreshingLiveData = MutableLiveData<Boolean>()

    val loadStateHandler = LoadStateHandler(
        errors,
        loading,
        refreshingLiveData
    )

    fun hasPagingFlow(): Boolean {
        return ::_pagingFlow.isInitialized
    }

    /**
     * Loads whenever data is not persisted or a refresh is asked for. For example, persist=true
     * with refresh=false loads only if no flow exists yet.
     */
    fun shouldLoad(shouldRefreshData: Boolean, shouldPersistData: Boolean): Boolean {
        return if (!shouldPersistData || shouldRefreshData) {
            true
        } else {
            !hasPagingFlow()
        }
    }
}
