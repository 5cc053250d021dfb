package com.sydarix.qub.toolbox

import app.multicontent.state.Timestamped
import app.time.Clock

/**
 * Whether the complete info of [item] is due again: at least [resolutionDelay] ms have passed
 * since its timestamp on this clock.
 */
fun Clock.isResolutionDue(resolutionDelay: Long, item: Timestamped): Boolean =
    currentTimeMillis() - item.timestamp >= resolutionDelay
