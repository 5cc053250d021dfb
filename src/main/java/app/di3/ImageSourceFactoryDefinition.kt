package app.di3

import com.sydarix.qub.common.media.dto.SourceImageFormat
import mapper.ImageSourceMapper
import n10.Scope
import x00.androidContext

internal class ImageSourceFactoryDefinition : (Scope, k10.a_2) -> ImageSourceMapper {

    override fun invoke(scope: Scope, definitionParameters: k10.a_2): ImageSourceMapper {
        // Produces COLOR-format images. The session API comes from the "QUB_CONNECT_AUTH_SERVICE"
        // key and the remaining inputs come by type from this scope.
        return ImageSourceMapper(
            context = scope.androidContext(),
            configProvider = scope.get(),
            sourceFormat = SourceImageFormat.COLOR,
            contentMappers = scope.get(),
            featureChecker = scope.get(),
            dataFactory = scope.get(),
            sessionApi = scope.get(l10.b_2.b("QUB_CONNECT_AUTH_SERVICE")),
        )
    }

    companion object {
        val instance = ImageSourceFactoryDefinition()
    }
}
