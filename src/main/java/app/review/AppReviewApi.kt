/*
 * Contract for deciding when to ask for an app review and signalling the dialog.
 */
package app.review

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface AppReviewApi {
    fun setCoroutineScope(coroutineScope: CoroutineScope)
    fun shouldShowDialog(): Boolean
    fun observeEvents(): SharedFlow<Unit>
    fun showAppReviewDialog()
}
