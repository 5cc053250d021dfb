package app.content.mapper

import android.content.Context
import app.config.ConfigProvider
import app.feature.FeatureChecker
import app.navigation.StepDataFactory
import app.permission2.PermissionGroupChecker
import com.sydarix.qub.common.media.dto.SourceImageFormat

/**
 * The app's [ContentImageFormatUseCase]: a content mapper whose tablet flag and image format are
 * fixed when it is built (the app binds `R.bool.isTablet` and COLOR).
 */
class AppContentImageFormatUseCase(
    override val isTablet: Boolean,
    context: Context,
    configProvider: ConfigProvider,
    override val sourceFormat: SourceImageFormat,
    groupChecker: PermissionGroupChecker,
    featureChecker: FeatureChecker,
    stepDataFactory: StepDataFactory,
) : AbstractContentMapper(context, configProvider, groupChecker, featureChecker, stepDataFactory), ContentImageFormatUseCase
