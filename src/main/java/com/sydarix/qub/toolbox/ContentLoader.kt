package com.sydarix.qub.toolbox

import tz.e_2

/**
 * refresh suspends, so it must be called from a coroutine.
 */
interface ContentLoader {
    fun observe(): e_2<Unit>
    suspend fun refresh()
}
