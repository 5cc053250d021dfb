/*
 * Declares a view model that keeps a NavMoreMenuPresenter as a public property and adds no members
 * of its own. Every other constructor argument is forwarded unchanged to BaseMainViewModel, which
 * supplies all of its behaviour. The @ExperimentalCoroutinesApi marker makes callers opt in to
 * that API.
 */
package menu

import app.analytics3.Initializable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import command.Executable
import app.config.ConfigProvider
import markers.ContentScreenMarker
import app.incentive.IncentiveConnectionService
import app.message.MessageBus
import app.navmore.NavMoreMenuPresenter
import app.network.api.AppUpdateApi
import app.network.api.CarrierApi
import app.network.api.VersionApi
import app.network2.ConnectionStatusProvider
import app.player2.PlaylistPlayer
import app.prefs.PreferenceStore
import app.review.AppReviewApi
import app.session.SessionApi
import app.task.Job
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.Availability
import com.sydarix.qub.toolbox.BaseMainViewModel
import com.sydarix.qub.toolbox.ContentLoader
import interstitial.InterstitialAdController

/**
 * The super call passes arguments by position, and the order there differs from this
 * constructor's. appReviewService is passed before incentiveConnectionService and
 * analyticsInteractorInjector. Any added or moved parameter must follow BaseMainViewModel's order,
 * not this list.
 */
@ContentScreenMarker
@ExperimentalCoroutinesApi
class NavMoreMenuViewModel(
    val navMoreMenuUiUtils: NavMoreMenuPresenter,
    qubAuthenticationService: SessionApi,
    getVersionStatusUseCase: VersionApi,
    appUpdateSaveUserResponseUseCase: AppUpdateApi,
    configService: ConfigProvider,
    connectivityService: ConnectionStatusProvider,
    appUtility: Availability,
    propertiesService: PreferenceStore,
    shouldDisconnectUseCase: Executable,
    disconnectUseCase: Job,
    queuePlayerService: PlaylistPlayer,
    familyTypeEnum: FamilyTypeEnum,
    appName: String,
    userUseCase: CarrierApi,
    messagingService: MessageBus,
    incentiveConnectionService: IncentiveConnectionService,
    analyticsInteractorInjector: Initializable,
    appReviewService: AppReviewApi,
    foregroundNotifier: ContentLoader,
    loadInterstitialAdService: InterstitialAdController
) : BaseMainViewModel(
    qubAuthenticationService,
    getVersionStatusUseCase,
    appUpdateSaveUserResponseUseCase,
    configService,
    connectivityService,
    appUtility,
    propertiesService,
    shouldDisconnectUseCase,
    disconnectUseCase,
    queuePlayerService,
    familyTypeEnum,
    appName,
    userUseCase,
    messagingService,
    appReviewService,
    incentiveConnectionService,
    analyticsInteractorInjector,
    foregroundNotifier,
    loadInterstitialAdService
)
