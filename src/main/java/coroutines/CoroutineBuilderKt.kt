/*
 * Creates or starts coroutines from suspending extension lambdas. Both functions build an
 * unintercepted coroutine and pass it through the context's interceptor. createCoroutine wraps the
 * result in a SafeContinuation with COROUTINE_SUSPENDED as its initial state, while startCoroutine
 * resumes it immediately with Unit.
 */
package coroutines

import coroutines.intrinsics.COROUTINE_SUSPENDED
import coroutines.intrinsics.createCoroutineUnintercepted
import coroutines.intrinsics.intercepted

public fun <R, T> (R.(Continuation2<T>) -> Any?).createCoroutine(
    receiver: R,
    completion: Continuation2<T>
): Continuation2<Unit> =
    SafeContinuation(createCoroutineUnintercepted(receiver, completion).intercepted(), COROUTINE_SUSPENDED)

public fun <R, T> (R.(Continuation2<T>) -> Any?).startCoroutine(
    receiver: R,
    completion: Continuation2<T>
) {
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
}
