package app.playback.service

import app.network.api.PrimaryApiClient

/** The concurrent-playback client, under the name the playback checker uses. */
typealias ConcurrentPlaybackService = PrimaryApiClient
