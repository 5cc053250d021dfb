/*
 * Builds the SegmentTrackingObject for the app and current user: the app fields are fixed in code,
 * the display name comes from resources, and the user pairs a brand from Task2 with the session
 * uuid.
 */
package app.di3

import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsAppName
import com.sydarix.qub.common.authentication.dto.UserSession
import com.sydarix.qub.toolbox.analytics.App
import com.sydarix.qub.toolbox.analytics.SegmentTrackingObject
import com.sydarix.qub.toolbox.analytics.User
import app.session.SessionApi
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import tasks.Task2

internal object SegmentTrackingDefinition : Function2<Scope, DefinitionParameters, SegmentTrackingObject> {
    override fun invoke(scope: Scope, defParams: DefinitionParameters): SegmentTrackingObject {
        val app = App(
            AnalyticsAppName.UNIVERSEL.value,
            "3.33.2",
            "Android"

        )

        val appName = scope.androidContext().getString(R.string.app_name)
        // Task2.execute runs synchronously while this definition resolves, so the brand is read
        // only once per created object.
        val brand = scope.get<Task2>().execute()
        val sessionApi = scope.get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"))
        val authSession: UserSession? = sessionApi.getSession()
        // With no session or a null uuid, the user's second field is an empty string instead of
        // null.
        val playlistId = authSession?.uuid ?: ""
        val user = User(
            brand,
            playlistId
        )
        // appName is the resource string, separate from the enum value already stored in app.
        return SegmentTrackingObject(app, appName, user)

    }
}
