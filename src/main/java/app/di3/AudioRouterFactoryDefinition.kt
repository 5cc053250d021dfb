/*
 * Builds a ContentMapperImpl for Koin. It passes the Android context and takes the config, group,
 * feature and data factory dependencies from the scope, each looked up by its parameter type.
 */
package app.di3

import transform.ContentMapper
import org.koin.core.parameter.ParametersHolder
import mapper.ContentMapperImpl
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal class AudioRouterFactoryDefinition : (Scope, ParametersHolder) -> ContentMapper {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): ContentMapper {
        return ContentMapperImpl(
            context = scope.androidContext(),
            configProvider = scope.get(),
            groupChecker = scope.get(),
            featureChecker = scope.get(),
            dataFactory = scope.get()
        )
    }

    companion object {
        /**
         * The class holds no state, so this one shared instance can serve as the definition
         * wherever it is registered.
         */
        val instance = AudioRouterFactoryDefinition()
    }
}
