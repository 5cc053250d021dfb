/*
 * Bridges LiveData into Compose. The value lives in remembered state, and a lifecycle-bound
 * observer copies each delivered value into it until the composition leaves.
 */
package androidx.compose.runtime.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

// Written for this build: the served compose runtime-livedata needs compose 1.11, the build uses 1.7.

/** The value of this LiveData as Compose state, observed while the composition's lifecycle owner is started. */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> = observeAsState(value)

/** Like [observeAsState], starting from [initial] until the LiveData delivers a value. */
@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the LiveData, so passing a different one starts again from initial instead of
    // keeping the old value.
    val state = remember(this) { mutableStateOf(initial) }
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        // The observer is removed on dispose and whenever the LiveData or the lifecycle owner
        // changes, so each composition holds a single observer.
        onDispose { removeObserver(observer) }
    }
    return state
}
