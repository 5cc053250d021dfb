/*
 * Koin definition that builds the review prompt service behind AppReviewApi.
 */
package app.di

import app.review.AppReviewApi
import app.review.AppReviewService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The rate-the-app prompt, from the configuration, the stored view count and the feature flags. */
internal object AppReviewApiDefinition : (Scope, ParametersHolder) -> AppReviewApi {
    /**
     * Each call builds a new AppReviewService; its three arguments are resolved from the scope by
     * their types.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppReviewApi =
        AppReviewService(scope.get(), scope.get(), scope.get())
}
