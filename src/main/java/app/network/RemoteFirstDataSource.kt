package app.network

import app.exception.NetworkException
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status

/**
 * Remote-first lookup: the local source is consulted only after a remote network failure.
 */
abstract class RemoteFirstDataSource<Input, Output> {

    /**
     * Fetches from the remote source and returns its result.
     * If that result is an error caused by a network exception, falls back to the local source.
     */
    suspend fun apply(input: Input? = null): CommonResult<out Output> {
        val remoteSource = fetchRemote(input)
        // Non-network errors and successes are returned as they are, without falling back.
        return if (remoteSource.status == Status.ERROR && remoteSource.exception is NetworkException) {
            fetchLocal(input)
        } else {
            remoteSource
        }
    }

    abstract suspend fun fetchRemote(input: Input?): CommonResult<out Output>
    abstract suspend fun fetchLocal(input: Input?): CommonResult<out Output>

}
