package app.content.mapper

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.config.ConfigProvider
import app.feature.FeatureChecker
import app.navigation.StepDataFactory
import app.permission2.PermissionGroupChecker
import ui.state.builder.CustomPageStateFactory
import ui.state.builder.ReferenceStateFactory
import ui.state.builder.StoryStateFactory
import ui.state.builder.VideoStreamStateFactory

/**
 * The app's [AppResponsiveLayoutDelegate]: a content mapper built with the standalone item state
 * factories, whose [isTablet] is fixed when it is built (from `R.bool.isTablet`).
 */
class AppResponsiveLayoutDelegateImpl(
    private val notificationManager: NotificationManagerCompat,
    override val isTablet: Boolean,
    context: Context,
    configProvider: ConfigProvider,
    permissionGroupChecker: PermissionGroupChecker,
    featureChecker: FeatureChecker,
    private val storyStateFactory: StoryStateFactory,
    private val referenceStateFactory: ReferenceStateFactory,
    private val productBreachPopupStateFactory: CustomPageStateFactory,
    private val videoStreamStateFactory: VideoStreamStateFactory,
    stepDataFactory: StepDataFactory,
) : AbstractContentMapper(context, configProvider, permissionGroupChecker, featureChecker, stepDataFactory), AppResponsiveLayoutDelegate
