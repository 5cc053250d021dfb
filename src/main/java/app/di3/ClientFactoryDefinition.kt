/*
 * Supplies GuestRestrictionDisplay as a GuestRestrictionDisplayImpl built with no dependencies,
 * creating a new instance on every invocation.
 */
package app.di3

import app.connection3.GuestRestrictionDisplay
import app.guest.GuestRestrictionDisplayImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object ClientFactoryDefinition :
    Function2<Scope, DefinitionParameters, GuestRestrictionDisplay> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): GuestRestrictionDisplay {
        return GuestRestrictionDisplayImpl()
    }
}
