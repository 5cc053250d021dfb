/*
 * Creates a ChannelDetailsViewModel for Koin from nine scope lookups, of which only the
 * AnalyticsEventService is qualified by name. Its dependencies overlap the home view model
 * factory's: the same qualified analytics service, content handler, lazy loader, share command,
 * clock, config and ad position resolver. On top of those it takes a channel paging source and an
 * exclusive-content service.
 */
package app.di

import tracking.AnalyticsEventService
import app.channel.ChannelDetailsPagingSource
import app.channel.ChannelDetailsViewModel
import app.config.ConfigProvider
import app.time.Clock
import app.moremenu.command.ShareCommand
import multicontent.ContentItemHandler
import app.popup.ExclusiveContentService
import advertisement.PositionResolver
import org.koin.core.parameter.ParametersHolder
import content4.ContentLazyLoader
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ViewModelWithNineDeps : Function2<Scope, ParametersHolder, ChannelDetailsViewModel> {
    /**
     * Arguments are evaluated in written order, so a missing qualified AnalyticsEventService
     * throws before the paging source or anything else is requested. The ExclusiveContentService
     * fills exclusiveContentDialogService.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ChannelDetailsViewModel = ChannelDetailsViewModel(
        // resolved under a named qualifier
        analyticsEventService = scope.get<AnalyticsEventService>(named("ANALYTICS_EVENT_SERVICE"), null),
        channelDetailsPagingSource = scope.get<ChannelDetailsPagingSource>(null, null),
        getCompleteInfoService = scope.get<ContentItemHandler>(null, null),
        lazyLoadContentUseCase = scope.get<ContentLazyLoader>(null, null),
        exclusiveContentDialogService = scope.get<ExclusiveContentService>(null, null),
        shareCommand = scope.get<ShareCommand>(null, null),
        clock = scope.get<Clock>(null, null),
        configService = scope.get<ConfigProvider>(null, null),
        advertisementPositionResolver = scope.get<PositionResolver>(null, null)
    )
}
