/*
 * Creates StoryWebviewViewModel by resolving eight collaborators and passing them positionally;
 * two are looked up by qualifier and the rest by type alone.
 */
package app.di3

import tracking.AnalyticsProvider
import app.config.ConfigProvider
import app.network.api.EntityDetailsApi
import app.network2.UserAgentBuilder
import app.popup.ExclusiveContentService
import app.prefs.PreferenceStore
import app.session.SessionApi
import app.viewutils.AuthUrlBuilder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import story.webview.StoryWebviewViewModel

internal object SessionViewModelDefinition : Function2<Scope, DefinitionParameters, StoryWebviewViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StoryWebviewViewModel {
        val configProvider = scope.get<ConfigProvider>()

        val entityDetailsApi = scope.get<EntityDetailsApi>()

        // Unlike AnalyticsListDefinition, this demands the comscore-qualified provider with get,
        // so resolution throws when it is absent rather than skipping it.
        val defaultTracker = scope.get<AnalyticsProvider>(named("ANALYTICS_COMSCORE"))

       val authUrlBuilder = scope.get<AuthUrlBuilder>()

        val genralPref = scope.get<PreferenceStore>()
        val exclusiveContentService = scope.get<ExclusiveContentService>()

        val userAgentFactory = scope.get<UserAgentBuilder>()

        val connectAuthService = scope.get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"))

        // Arguments are positional, so this order must follow the constructor's parameter order.
        return StoryWebviewViewModel(configProvider,entityDetailsApi, defaultTracker, authUrlBuilder,genralPref,exclusiveContentService,userAgentFactory,connectAuthService)
    }

}
