/*
 * Builds a PropertiesHolder from one positional argument, resolved from the scope by the type its
 * constructor declares.
 */
package app.di

import app.viewutils.PropertiesHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlaybackSingleDef : Function2<Scope, ParametersHolder, PropertiesHolder> {

    override fun invoke(p1: Scope, p2: ParametersHolder): PropertiesHolder {
        return (PropertiesHolder(p1.get(parameters = null, qualifier = null)))
    }
}
