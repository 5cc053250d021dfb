/*
 * Supplies StoryStyler as a DefaultStoryStyler from the Koin Android context and a content style
 * service resolved by type; either lookup throws if nothing is registered.
 */
package app.di3

import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import story.webview.DefaultStoryStyler
import story.webview.StoryStyler

internal object RepositoryDefinition : Function2<Scope, DefinitionParameters, StoryStyler> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): StoryStyler {
        return DefaultStoryStyler(
            context = scope.androidContext(),
            contentStyleService = scope.get()
        )
    }
}
