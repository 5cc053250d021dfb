/*
 * Declares a Unit flow to collect and a suspending refresh() call.
 */
package com.sydarix.qub.toolbox

import kotlinx.coroutines.flow.Flow

interface ContentLoader {
    fun observe(): Flow<Unit>
    suspend fun refresh()
}
