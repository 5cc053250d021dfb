package app.deeplink

import app.logging.Logger
import app.network.api.EntityDetailsApi
import app.pfu.PfuApiService
import deeplink2.LinkDeepLinkFilter

/**
 * The filter of links in the app's own schemes (see [DeepLinkRouter]): they carry the same
 * `link?slug`, `play?slug`, `link?url` and `nativelink?id` forms as the web links, so they are
 * read like those.
 */
class ContentDeepLinkFilter(
    private val qubService: PfuApiService,
    getEntityDetailsUseCase: EntityDetailsApi,
    private val loggerService: Logger,
) : LinkDeepLinkFilter(getEntityDetailsUseCase)
