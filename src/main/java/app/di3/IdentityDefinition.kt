/*
 * Assembles FirebaseUserProperties, taking the user id from the current session and the anonymous
 * id from the Segment client's traits.
 */
package app.di3

import analytics.FirebaseUserProperties
import app.session.SessionApi
import com.sydarix.qub.common.authentication.dto.UserSession
import com.segment.analytics.Analytics
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named

internal object IdentityDefinition : Function2<Scope, DefinitionParameters, FirebaseUserProperties> {
    override fun invoke(scope: Scope, defParams: DefinitionParameters): FirebaseUserProperties {
        val sessionApi = scope.get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"))
        // getSession is typed nullable, so with no session the userId below becomes null instead
        // of failing.
        val authSession: UserSession? = sessionApi.getSession()
        // Analytics.with returns the global Segment client for the application, creating it on
        // first use.
        val analytics: Analytics =
            Analytics.with(scope.androidContext())
        // The anonymous id is read from the "traits" entry
        val anonymousId = analytics.analyticsContext.traits().anonymousId()


        return FirebaseUserProperties(
            userId = authSession?.uuid,
            anonymousId = anonymousId
        )

    }


}
