/*
 * Contract for recording screens and observing the list of screens as a shared flow.
 */
package app.navigation2

import kotlinx.coroutines.flow.SharedFlow

interface ScreenRepository {

    suspend fun addScreen(screen: Screen)
    fun observeScreens(): SharedFlow<List<Screen>>
}
