package app.di

import app.viewutils.PropertiesHolder
import org.koin.core.scope.Scope

internal object PlaybackSingleDef : Function2<Scope, k10.a_2, PropertiesHolder> {

    override fun invoke(p1: Scope, p2: k10.a_2): PropertiesHolder {
        // PropertiesHolder receives one dependency, resolved by its type without a qualifier or
        // parameters.
        return (PropertiesHolder(p1.get(parameters = null, qualifier = null)))
    }
}
