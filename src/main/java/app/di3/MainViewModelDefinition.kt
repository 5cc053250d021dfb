package app.di3

import app.network.api.AppUpdateApi
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import app.network.api.CarrierApi
import app.network.api.VersionApi
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.Availability
import com.sydarix.qub.toolbox.ContentLoader
import command.Executable
import app.config.ConfigProvider
import app.incentive.IncentiveConnectionService
import app.analytics3.Initializable
import interstitial.InterstitialAdController
import app.player2.PlaylistPlayer
import menu.NavMoreMenuViewModel
import app.message.MessageBus
import org.koin.core.scope.Scope
import app.network2.ConnectionStatusProvider
import app.prefs.PreferenceStore
import app.navmore.NavMoreMenuPresenter
import app.review.AppReviewApi
import app.task.Job

/**
 * Builds the navigation "more" menu view model. Each call creates a new instance from dependencies
 * resolved in the given scope.
 */
internal class MainViewModelDefinition : (Scope, ParametersHolder) -> NavMoreMenuViewModel {

    /**
     * definitionParameters is never read. The session API is looked up by the
     * "QUB_CONNECT_AUTH_SERVICE" key and the other services by type alone. The family type and the
     * version name "3.33.2" are fixed literals rather than resolved values.
     */
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): NavMoreMenuViewModel {
        // Arguments are written in the order their dependencies are resolved.
        return NavMoreMenuViewModel(
            presenter = scope.get<NavMoreMenuPresenter>(),
            sessionApi = scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
            command = scope.get<Executable>(),
            task = scope.get<Job>(),
            player = scope.get<PlaylistPlayer>(),
            versionApi = scope.get<VersionApi>(),
            appUpdateApi = scope.get<AppUpdateApi>(),
            configService = scope.get<ConfigProvider>(),
            connectionStatusProvider = scope.get<ConnectionStatusProvider>(),
            preferenceStore = scope.get<PreferenceStore>(),
            availability = scope.get<Availability>(),
            familyType = FamilyTypeEnum.UNIVERSEL,
            androidVersionName = "3.33.2",
            carrierApi = scope.get<CarrierApi>(),
            messageBus = scope.get<MessageBus>(),
            incentiveConnectionService = scope.get<IncentiveConnectionService>(),
            initializable = scope.get<Initializable>(),
            appReviewApi = scope.get<AppReviewApi>(),
            contentLoader = scope.get<ContentLoader>(),
            interstitialAdController = scope.get<InterstitialAdController>(),
        )
    }

    /**
     * invoke keeps no state, so this single shared instance can serve every registration that uses
     * it.
     */
    companion object {
        val instance = MainViewModelDefinition()
    }
}
