package mapper

import android.content.Context
import app.config.ConfigProvider
import app.feature.FeatureChecker
import app.navigation.StepDataFactory
import app.session.SessionApi
import com.sydarix.qub.common.media.dto.SourceImageFormat

/**
 * Maps content whose source images are shown in one [sourceFormat] (the app binds COLOR); the
 * item mapping itself is left to [contentMappers].
 */
class ImageSourceMapper(
    val context: Context,
    val configProvider: ConfigProvider,
    val sourceFormat: SourceImageFormat,
    val contentMappers: ContentMappers,
    val featureChecker: FeatureChecker,
    val dataFactory: StepDataFactory,
    val sessionApi: SessionApi,
)
