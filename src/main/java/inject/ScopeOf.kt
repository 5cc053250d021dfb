package inject

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The Koin scope of [component] (its own scope when it has one, else the root scope). */
@OptIn(KoinInternalApi::class)
fun scopeOf(component: ComponentCallbacks): Scope = component.getKoinScope()
