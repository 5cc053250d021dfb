/*
 * Builds an ImageSourceMapper with the Android context, the COLOR source format and five
 * dependencies taken from the Koin scope.
 */
package app.di3

import com.sydarix.qub.common.media.dto.SourceImageFormat
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import mapper.ImageSourceMapper
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal class ImageSourceFactoryDefinition : (Scope, ParametersHolder) -> ImageSourceMapper {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): ImageSourceMapper {
        // Only sessionApi is looked up by qualifier, QUB_CONNECT_AUTH_SERVICE. The config
        // provider, content mappers, feature checker and data factory resolve by parameter type,
        // and the source format is a constant rather than a scope lookup.
        return ImageSourceMapper(
            context = scope.androidContext(),
            configProvider = scope.get(),
            sourceFormat = SourceImageFormat.COLOR,
            contentMappers = scope.get(),
            featureChecker = scope.get(),
            dataFactory = scope.get(),
            sessionApi = scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
        )
    }

    companion object {
        val instance = ImageSourceFactoryDefinition()
    }
}
