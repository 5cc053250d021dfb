/*
 * Koin definition that provides TrackListApi as a GetTrackListWithDetailsUseCase whose only
 * dependency is the resolved EntityDetailsApi.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MetadataProvider : (Scope, ParametersHolder) -> app.network.api.TrackListApi {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.network.api.TrackListApi {
        return app.media.tracks.GetTrackListWithDetailsUseCase(
            scope.get<app.network.api.EntityDetailsApi>(),
        )
    }
}
