package data

import app.config.ConfigProvider
import app.network.ConnectivityMonitor
import app.session.SessionApi
import content.ContentApi
import content.ContentRepository
import kotlinx.coroutines.CoroutineDispatcher
import transform.ContentMapper

/**
 * Built by the app module in this parameter order (the monitor before the config provider).
 */
class ContentRepositoryImpl(
    private val contentApi: ContentApi,
    private val contentMapper: ContentMapper,
    private val authService: SessionApi,
    private val connectivityMonitor: ConnectivityMonitor,
    private val configProvider: ConfigProvider,
    private val dispatcher: CoroutineDispatcher
) : ContentRepository
