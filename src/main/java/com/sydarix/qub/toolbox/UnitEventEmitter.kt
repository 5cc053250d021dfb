package com.sydarix.qub.toolbox

import kotlinx.coroutines.channels.Channel

class UnitEventEmitter : ContentLoader {

    /**
     * This is a rendezvous channel, so refresh suspends until an observer receives the event.
     */
    private val events = Channel<Unit>()
    private val readOnlyEvents = tz.g_2.D(events)

    override fun observe() = readOnlyEvents

    override suspend fun refresh() {
        events.send(Unit)
    }
}
