package mapper

import android.content.Context
import app.config.ConfigProvider
import app.content.mapper.AbstractContentMapper
import app.feature.FeatureChecker
import app.navigation.StepDataFactory
import app.permission2.PermissionGroupChecker
import transform.ContentMapper

/**
 * The [ContentMapper] the app binds; the di3 definitions that name it `mapper.ContentMapperImpl`
 * and `app.content.mapper.ContentMapperImpl` both build this class.
 */
class ContentMapperImpl(
    context: Context,
    configProvider: ConfigProvider,
    groupChecker: PermissionGroupChecker,
    featureChecker: FeatureChecker,
    dataFactory: StepDataFactory,
) : AbstractContentMapper(context, configProvider, groupChecker, featureChecker, dataFactory), ContentMapper
