package app.di5

import app.context.ContextAware
import contextwrap.AndroidContextHolder
import parameters.a_2
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Wraps Koin's Android context; androidContext() throws if none was supplied at startup.
 */
internal object ContextAwareFactory : Function2<Scope, a_2, ContextAware> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = AndroidContextHolder(context = s.androidContext())
}
