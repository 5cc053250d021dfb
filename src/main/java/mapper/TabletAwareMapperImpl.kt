package mapper

import android.content.Context
import app.config.ConfigProvider
import app.content.mapper.AbstractContentMapper
import app.feature.FeatureChecker
import app.navigation.StepDataFactory
import app.permission2.PermissionGroupChecker

/**
 * [TabletAwareMapper] whose [isTablet] is fixed when it is built (from `R.bool.isTablet`).
 */
class TabletAwareMapperImpl(
    override val isTablet: Boolean,
    context: Context,
    configProvider: ConfigProvider,
    groupChecker: PermissionGroupChecker,
    featureChecker: FeatureChecker,
    dataFactory: StepDataFactory,
) : AbstractContentMapper(context, configProvider, groupChecker, featureChecker, dataFactory), TabletAwareMapper
