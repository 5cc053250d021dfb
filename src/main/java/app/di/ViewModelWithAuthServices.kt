/*
 * Declares WebviewUrlResolver through the viewModel DSL, so Koin ties it to a ViewModel lifecycle.
 * Its fourth argument is the definition named "QUB_CONNECT_AUTH_SERVICE".
 */
package app.di

import app.webview.WebviewUrlResolver
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val viewModelWithAuthServices = module {
    viewModel {
        WebviewUrlResolver(
            get(),
            get(),
            get(),
            get(named("QUB_CONNECT_AUTH_SERVICE"))
        )
    }
}
