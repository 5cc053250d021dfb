/*
 * Creates the NavMoreMenuViewModel by pulling eighteen collaborators out of the Koin scope and
 * adding two constant arguments. The collaborators include a presenter, the authentication
 * service, playlist player, version, update and carrier APIs, config, connectivity, preferences,
 * messaging, analytics, review, content loader and interstitial ad controller. The two constants
 * are the UNIVERSEL family type and a fixed appName string.
 */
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

internal class MainViewModelDefinition : (Scope, ParametersHolder) -> NavMoreMenuViewModel {

    /**
     * Each get call names its type explicitly, for example Executable or Job. The lookup therefore
     * uses that type, and the parameter only has to accept it. Only the authentication service is
     * looked up by qualifier. If a definition is missing, Koin throws at that call, so the first
     * missing type in written order is the one reported.
     */
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): NavMoreMenuViewModel {
        // Arguments are written in the order their dependencies are resolved.
        return NavMoreMenuViewModel(
            navMoreMenuUiUtils = scope.get<NavMoreMenuPresenter>(),
            qubAuthenticationService = scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
            shouldDisconnectUseCase = scope.get<Executable>(),
            disconnectUseCase = scope.get<Job>(),
            queuePlayerService = scope.get<PlaylistPlayer>(),
            getVersionStatusUseCase = scope.get<VersionApi>(),
            appUpdateSaveUserResponseUseCase = scope.get<AppUpdateApi>(),
            configService = scope.get<ConfigProvider>(),
            connectivityService = scope.get<ConnectionStatusProvider>(),
            propertiesService = scope.get<PreferenceStore>(),
            appUtility = scope.get<Availability>(),
            familyTypeEnum = FamilyTypeEnum.UNIVERSEL,
            appName = "3.33.2",
            userUseCase = scope.get<CarrierApi>(),
            messagingService = scope.get<MessageBus>(),
            incentiveConnectionService = scope.get<IncentiveConnectionService>(),
            analyticsInteractorInjector = scope.get<Initializable>(),
            appReviewService = scope.get<AppReviewApi>(),
            foregroundNotifier = scope.get<ContentLoader>(),
            loadInterstitialAdService = scope.get<InterstitialAdController>(),
        )
    }

    companion object {
        val instance = MainViewModelDefinition()
    }
}
