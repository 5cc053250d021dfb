/*
 * Provides SpeakerItemManager as a SpeakerItemService assembled from five scope dependencies,
 * Bluetooth and cast speaker item providers, two speaker item use cases and a handler, all
 * resolved by type.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import speaker.SpeakerItemManager
import speaker.SpeakerItemService

internal object ResourceRepositoryFactory : Function2<Scope, ParametersHolder, SpeakerItemManager> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = SpeakerItemService(
        bluetoothSpeakerItemProvider = s.get(),
        castSpeakerItemProvider = s.get(),
        getAvailableSpeakerItemsUseCase = s.get(),
        getActiveSpeakerItemUseCase = s.get(),
        handler = s.get(),
    )
}
