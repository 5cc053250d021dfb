/*
 * Koin definition that assembles the tracking object sent along with cast media from Segment and a
 * named string.
 */
package app.di

import com.segment.analytics.Analytics
import com.sydarix.googlecast.CastTrackingObject
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Tracking data sent with cast media: Segment's anonymous id (read once, when the single is built)
 * and the platform name ("PLATFORM_NAME").
 */
internal object CastTrackingObjectDefinition : (Scope, ParametersHolder) -> CastTrackingObject {
    /**
     * androidContext() throws when Koin was started without an Android context, and the platform
     * string must be registered under "PLATFORM_NAME" or resolution fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CastTrackingObject =
        CastTrackingObject(
            anonymousId = Analytics.with(scope.androidContext()).analyticsContext.traits().anonymousId(),
            platform = scope.get<String>(named("PLATFORM_NAME")),
        )
}
