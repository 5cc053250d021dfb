/*
 * Creates an Android MediaController widget bound to the context given to Koin at startup;
 * androidContext() fails if no context was registered.
 */
package app.di

import android.widget.MediaController
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object MediaControllerSingleDef : Function2<Scope, ParametersHolder, MediaController> {

    override fun invoke(p1: Scope, p2: ParametersHolder): MediaController {
        return (MediaController(p1.androidContext()))
    }
}
