package app.content.mapper

import android.content.Context
import app.config.ConfigProvider
import app.feature.FeatureChecker
import app.navigation.StepDataFactory
import app.permission2.PermissionGroupChecker

/**
 * Base of the content mappers: holds what every mapper needs to turn content into UI state (the
 * context for resources, the app config, the permission-group and feature checks, and the factory
 * of navigation steps).
 */
abstract class AbstractContentMapper(
    protected val context: Context,
    protected val configProvider: ConfigProvider,
    protected val groupChecker: PermissionGroupChecker,
    protected val featureChecker: FeatureChecker,
    protected val dataFactory: StepDataFactory,
)
