/*
 * Callers load the returned module into Koin. The object holds no state, and all of the graph's
 * definitions come from AppModuleDefinition and the included modules.
 */
package toolbox

import app.di.AppModuleDefinition
import app.di.addLastInQueueCommandModule
import app.di.addSourceToLibraryCommandModule
import app.di.addToLibraryCommandModule
import app.di.connectIntentFactoryModule
import app.di.downloadCommandModule
import app.di.feedViewModelModule
import app.di.homePageViewModelModule
import app.di.imageCacheModule
import app.di.impressionTrackerModule
import app.di.singleContextService
import app.di.singleGkService
import app.di.singleMnService
import app.di.singleOrService
import app.di.singleSiService
import app.di.viewModelWithAnalyticsEvents
import app.di.viewModelWithAuthServices
import app.di.viewModelWithCnAndTiServices
import app.di.viewModelWithEnService
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The toolbox screens' graph (view models, paging sources, more-menu commands, ads, deep links):
 * the registrations of [AppModuleDefinition] plus the small modules of app/di.
 */
object ToolboxAppModule {
    /**
     * module runs AppModuleDefinition as its declaration block, so each getModule call builds a
     * new Module with the same definitions.
     */
    fun getModule(): Module = module(moduleDeclaration = AppModuleDefinition).apply {
        // includes makes Koin load the listed modules along with this one. showsViewModelModule is
        // named with its package because it is not imported.
        includes(
            impressionTrackerModule, connectIntentFactoryModule, imageCacheModule, downloadCommandModule,
            addToLibraryCommandModule, addSourceToLibraryCommandModule, feedViewModelModule,
            addLastInQueueCommandModule, homePageViewModelModule, singleContextService, singleGkService,
            singleMnService, singleOrService, singleSiService, viewModelWithAnalyticsEvents,
            viewModelWithAuthServices, viewModelWithCnAndTiServices, viewModelWithEnService, viewmodel.showsViewModelModule,
        )
    }
}
