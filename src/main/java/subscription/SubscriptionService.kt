package subscription

import app.session.SessionApi

/**
 * Built per lookup over the "QUB_CONNECT_AUTH_SERVICE" session. Nothing in the tree calls members
 * on it.
 */
class SubscriptionService(private val authService: SessionApi)
