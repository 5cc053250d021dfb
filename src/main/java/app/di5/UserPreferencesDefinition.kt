/*
 * Koin definition that builds a UserPreferencesProvider, exposed as UserRegionSaver, around a
 * RegionApi.
 */
package app.di5

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import user.provider.UserPreferencesProvider
import region.UserRegionSaver
import app.user.api.RegionApi

/**
 * The RegionApi is looked up under the USER_PREFERENCES_RETROFIT qualifier, so that named binding
 * must be registered.
 */
val UserPreferencesDefinition: Function2<Scope, ParametersHolder, UserRegionSaver> =
    { scope: Scope, p2: ParametersHolder ->
        val regionApi = scope.get<RegionApi>(named("USER_PREFERENCES_RETROFIT"))
        UserPreferencesProvider(regionApi)
    }
