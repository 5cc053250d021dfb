/*
 * Wraps the Android context registered with Koin in an AndroidContextHolder exposed as
 * ContextAware; resolution fails when Koin started without an Android context.
 */
package app.di5

import contracts.ContextAware
import contextwrap.AndroidContextHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object ContextAwareFactory : Function2<Scope, ParametersHolder, ContextAware> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = AndroidContextHolder(context = s.androidContext())
}
