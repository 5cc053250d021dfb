/*
 * Koin definition that binds ResumeStateSource to VideoParentResumeUiManager.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import video.parent.ResumeStateSource
import video.parent.VideoParentResumeUiManager

/** Resume state of a video show, for the "QUB_CONNECT_AUTH_SERVICE" session. */
internal object ResumeStateSourceDefinition : (Scope, ParametersHolder) -> ResumeStateSource {
    /**
     * Arguments are positional: the Android context first, then the session named
     * "QUB_CONNECT_AUTH_SERVICE", then two dependencies resolved by type; androidContext() throws
     * when Koin was started without one.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResumeStateSource =
        VideoParentResumeUiManager(
            scope.androidContext(),
            scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
            scope.get(),
            scope.get()
        )
}
