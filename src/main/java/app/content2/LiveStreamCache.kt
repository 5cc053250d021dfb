/*
 * Holds state for serving live video streams: a shared flow with no replay, so collectors get only
 * later emissions, and a string-keyed map of cached streams.
 */
package app.content2

import app.live.LiveStreamProvider
import app.schedule.usecase.ChannelScheduleHandler
import app.time.Clock
import com.sydarix.qub.common.media.dto.VideoStreamDto
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow

internal class LiveStreamCache(
    private val resolveLiveProgramUseCase: ChannelScheduleHandler,
    private val clock: Clock
) : LiveStreamProvider {
    private val streamChannel = MutableSharedFlow<VideoStreamDto>()
    private var streamCache: MutableMap<String, VideoStreamDto> = mutableMapOf<String, VideoStreamDto>()

    companion object {
        // Two minutes, which is 120,000 ms.
        private val cacheTtlMillis = TimeUnit.MINUTES.toMillis(2)
    }
}
