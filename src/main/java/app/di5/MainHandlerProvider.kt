/*
 * Koin definition that builds a LooperHandler on the main looper, which Looper.getMainLooper
 * returns whatever thread resolves it.
 */
package app.di5

import android.os.Looper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainHandlerProvider : (Scope, ParametersHolder) -> media.LooperHandler {

    override fun invoke(scope: Scope, definition: ParametersHolder): media.LooperHandler {
        return media.LooperHandler(Looper.getMainLooper())
    }
}
