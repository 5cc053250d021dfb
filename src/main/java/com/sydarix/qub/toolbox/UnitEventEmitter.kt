/*
 * Sends Unit refresh events through a rendezvous channel. refresh suspends until an observe
 * collector takes the event, and each event reaches one collector.
 */
package com.sydarix.qub.toolbox

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class UnitEventEmitter : ContentLoader {

    private val events = Channel<Unit>()
    private val readOnlyEvents = events.receiveAsFlow()

    override fun observe() = readOnlyEvents

    override suspend fun refresh() {
        events.send(Unit)
    }
}
