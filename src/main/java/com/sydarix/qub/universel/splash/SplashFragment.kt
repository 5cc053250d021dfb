/*
 * Supplies the shared splash fragment with a Koin-injected SplashFragmentViewModel, resolved
 * lazily on first access.
 */
package com.sydarix.qub.universel.splash

import org.koin.android.ext.android.inject
import app.splash.SplashFragmentViewModel

class SplashFragment : app.splash.SplashFragment() {
    private val contentDelegate: SplashFragmentViewModel by inject()

    override val viewModel: SplashFragmentViewModel
        get() = contentDelegate
}
