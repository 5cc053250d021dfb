package app.authstate

import androidx.lifecycle.ViewModel
import app.session.SessionApi

/**
 * View model over the app's auth service (the "QUB_CONNECT_AUTH_SERVICE" session).
 */
class AuthViewModel(
    private val authService: SessionApi,
) : ViewModel()
