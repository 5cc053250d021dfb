/*
 * Keeps screens in an in-memory list and emits the whole list after each addition.
 */
package app.navigation2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ScreenRepositoryImpl: ScreenRepository {

    private val screens: MutableList<Screen> = mutableListOf()
    /**
     * Has no replay, so a collector receives only lists emitted after it subscribes.
     */
    private val screenFlow = MutableSharedFlow<List<Screen>>()

    override suspend fun addScreen(screen: Screen) {
        screens.add(screen)
        screenFlow.emit(screens)
    }

    override fun observeScreens(): SharedFlow<List<Screen>> = screenFlow.asSharedFlow()
}
