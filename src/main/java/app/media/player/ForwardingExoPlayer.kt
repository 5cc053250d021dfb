/*
 * Wraps an ExoPlayer and passes almost every ExoPlayer call straight to that wrapped instance,
 * adding audio focus and noisy-audio handling from the AudioFocusController base class. Play
 * intent is set through setPlayWhenReady. A true value registers the noisy receiver and requests
 * focus, and a false value unregisters it and runs onFocusLoss. The focus callbacks overridden
 * here then write the wrapped player's playWhenReady and volume. The base class's focus-granted
 * flag is the only extra state: it records whether playback was on when a transient loss paused
 * it, so the next focus gain can resume it. release goes through setPlayWhenReady(false) before
 * the wrapped player is released.
 */
package app.media.player

import android.content.Context
import android.media.AudioDeviceInfo
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.AuxEffectInfo
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Effect
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.PriorityTaskManager
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Clock
import androidx.media3.common.util.Size
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.image.ImageOutput
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ShuffleOrder
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.TrackSelectionArray
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.exoplayer.video.VideoFrameMetadataListener
import androidx.media3.exoplayer.video.spherical.CameraMotionListener

/**
 * All playback state lives in the wrapped player; getters read it fresh on each call and the
 * wrapper caches nothing. The nullable context goes only to the base class, where the focus and
 * noisy-receiver machinery lives.
 */
@OptIn(UnstableApi::class)
class ForwardingExoPlayer(context: Context?, private val player: ExoPlayer) :
    AudioFocusController(context), ExoPlayer {
    /**
     * Index-based edits pass the index through unchanged, so bounds checks and how the index is
     * read are those of the wrapped ExoPlayer.
     */
    override fun addMediaItem(index: Int, mediaItem: MediaItem) {
        return player.addMediaItem(index, mediaItem)
    }

    override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) {
        return player.addMediaItems(index, mediaItems)
    }

    override fun addMediaSource(index: Int, mediaSource: MediaSource) {
        return player.addMediaSource(index, mediaSource)
    }

    override fun addMediaSources(index: Int, mediaSources: List<MediaSource>) {
        return player.addMediaSources(index, mediaSources)
    }

    override fun clearVideoSurface() {
        return player.clearVideoSurface()
    }

    override fun decreaseDeviceVolume() {
        return player.decreaseDeviceVolume()
    }

    /**
     * Getters use Kotlin property syntax on the wrapped player, which calls its matching Java
     * getter; the same pattern is used by every getter below.
     */
    override fun getPlayerError(): ExoPlaybackException? {
        return player.playerError
    }

    override fun increaseDeviceVolume() {
        return player.increaseDeviceVolume()
    }

    /**
     * Preparing does not touch audio focus or play intent; playback starts only once playWhenReady
     * is raised on the wrapped player.
     */
    override fun prepare() {
        return player.prepare()
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        return player.seekTo(mediaItemIndex, positionMs)
    }

    override fun seekToDefaultPosition() {
        return player.seekToDefaultPosition()
    }

    override fun setDeviceMuted(muted: Boolean) {
        return player.setDeviceMuted(muted)
    }

    override fun setDeviceVolume(volume: Int) {
        return player.setDeviceVolume(volume)
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        return player.setMediaItem(mediaItem)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>) {
        return player.setMediaItems(mediaItems)
    }

    override fun setMediaSource(mediaSource: MediaSource) {
        return player.setMediaSource(mediaSource)
    }

    override fun setMediaSources(mediaSources: List<MediaSource>) {
        return player.setMediaSources(mediaSources)
    }


    /**
     * Overloads without an index append to the end of the wrapped player's playlist, as ExoPlayer
     * defines them.
     */
    override fun addMediaItem(mediaItem: MediaItem) {
        player.addMediaItem(mediaItem)
    }

    override fun addMediaItems(mediaItems: List<MediaItem>) {
        return player.addMediaItems(mediaItems)
    }

    override fun addMediaSource(mediaSource: MediaSource) {
        return player.addMediaSource(mediaSource)
    }

    override fun addMediaSources(mediaSources: List<MediaSource>) {
        return player.addMediaSources(mediaSources)
    }

    override fun clearVideoSurface(surface: Surface?) {
        return player.clearVideoSurface(surface)
    }

    override fun decreaseDeviceVolume(flags: Int) {
        return player.decreaseDeviceVolume(flags)
    }


    override fun increaseDeviceVolume(flags: Int) {
        return player.increaseDeviceVolume(flags)
    }


    override fun prepare(mediaSource: MediaSource) {
        return player.prepare(mediaSource)
    }

    override fun seekTo(positionMs: Long) {
        return player.seekTo(positionMs)
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        return player.seekToDefaultPosition(mediaItemIndex)
    }


    override fun setDeviceMuted(muted: Boolean, flags: Int) {
        return player.setDeviceMuted(muted, flags)
    }

    override fun setDeviceVolume(volume: Int, flags: Int) {
        return player.setDeviceVolume(volume, flags)
    }

    /**
     * startPositionMs is handed over untouched; the wrapped player decides how an out-of-range
     * position is handled.
     */
    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        return player.setMediaItem(mediaItem, startPositionMs)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) {
        return player.setMediaItems(mediaItems, startIndex, startPositionMs)
    }

    override fun setMediaSource(mediaSource: MediaSource, startPositionMs: Long) {
        return player.setMediaSource(mediaSource, startPositionMs)
    }

    override fun setMediaSources(
        mediaSources: List<MediaSource>,
        startWindowIndex: Int,
        startPositionMs: Long,
    ) {
        return player.setMediaSources(mediaSources, startWindowIndex, startPositionMs)
    }


    override fun prepare(mediaSource: MediaSource, resetPosition: Boolean, resetState: Boolean) {
        return player.prepare(mediaSource, resetPosition, resetState)
    }

    /**
     * resetPosition is passed through as is; with false the wrapped player keeps its current
     * position when the new item list allows it.
     */
    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
        return player.setMediaItem(mediaItem, resetPosition)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, resetPosition: Boolean) {
        return player.setMediaItems(mediaItems, resetPosition)
    }

    override fun setMediaSource(mediaSource: MediaSource, resetPosition: Boolean) {
        return player.setMediaSource(mediaSource, resetPosition)
    }

    override fun setMediaSources(mediaSources: List<MediaSource>, resetPosition: Boolean) {
        return player.setMediaSources(mediaSources, resetPosition)
    }

    override fun addAnalyticsListener(listener: AnalyticsListener) {
        player.addAnalyticsListener(listener)
    }

    override fun addAudioOffloadListener(listener: ExoPlayer.AudioOffloadListener) {
        player.addAudioOffloadListener(listener)
    }

    /**
     * Listeners are held by the wrapped player, so the focus callbacks' writes to playWhenReady
     * and volume reach them as ordinary state changes of that player.
     */
    override fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }

    override fun canAdvertiseSession(): Boolean {
        return player.canAdvertiseSession()
    }

    @UnstableApi
    override fun clearAuxEffectInfo() {

        return player.clearAuxEffectInfo()
    }

    @UnstableApi
    override fun clearCameraMotionListener(listener: CameraMotionListener) {
        return player.clearCameraMotionListener(listener)
    }

    override fun clearMediaItems() {
        return player.clearMediaItems()
    }

    @UnstableApi
    override fun clearVideoFrameMetadataListener(listener: VideoFrameMetadataListener) {
        player.clearVideoFrameMetadataListener(listener)
    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        return player.clearVideoSurfaceHolder(surfaceHolder)
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        return player.clearVideoSurfaceView(surfaceView)
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        return player.clearVideoTextureView(textureView)
    }

    /**
     * Messages are created on the wrapped player and run against its renderers and threads, not
     * against this wrapper.
     */
    @UnstableApi
    override fun createMessage(target: PlayerMessage.Target): PlayerMessage {
        return player.createMessage(target)
    }


    /**
     * Clears play intent on the wrapped player and gives focus back. The safe call skips the
     * abandon step when the base class has no audio manager, for example with a null context.
     * setPlayWhenReady(false) and release also reach this method.
     */
    override fun onFocusLoss() {
        player.playWhenReady = false
        audioManager?.abandonAudioFocusRequest(focusRequest)
    }

    /**
     * Ducks only while play intent is on, dropping the volume to a tenth, for example from 1.0 to
     * 0.1. When paused, nothing changes, and onFocusGain later restores full volume only if it
     * resumes.
     */
    override fun onFocusDuck() {
        if (player.playWhenReady) player.volume = .1f
    }

    /**
     * The order matters: the current intent is saved into the focus-granted flag before it is
     * cleared. Reversing the two steps would store false every time, and the next focus gain would
     * not resume. Focus is not abandoned here, unlike onFocusLoss.
     */
    override fun onFocusLossTransient() {
        setFocusGranted(player.playWhenReady);player.playWhenReady = false
    }


    /**
     * Resumes when a transient loss paused playback (flag set) or when play intent is still on,
     * such as after a duck. In both cases the volume is reset to 1.0, undoing a duck. Example:
     * while playing, a transient loss sets the flag to true and the intent to false; gain then
     * sets the intent to true, the volume to 1.0 and the flag to false. If playback was already
     * paused before the loss, both are false and it stays paused. The flag is cleared last so a
     * later gain does not resume again.
     */
    override fun onFocusGain() {
        if (isFocusGranted || player.playWhenReady) {
            player.playWhenReady = true
            player.volume = 1f
        }
        setFocusGranted(false)
    }

    @UnstableApi
    override fun getAnalyticsCollector(): AnalyticsCollector {
        return player.analyticsCollector
    }

    /**
     * The application looper is the wrapped player's, so calls into this wrapper are subject to
     * that player's threading rules.
     */
    override fun getApplicationLooper(): Looper {
        return player.applicationLooper
    }

    override fun getAudioAttributes(): AudioAttributes {
        return player.audioAttributes
    }

    @UnstableApi
    override fun getAudioComponent(): ExoPlayer.AudioComponent? {
        return player.audioComponent
    }

    @UnstableApi
    override fun getAudioDecoderCounters(): DecoderCounters? {
        return player.audioDecoderCounters
    }

    @UnstableApi
    override fun getAudioFormat(): Format? {
        return player.audioFormat
    }

    @UnstableApi
    override fun getAudioSessionId(): Int {
        return player.audioSessionId
    }

    override fun getAvailableCommands(): Player.Commands {
        return player.availableCommands
    }

    override fun getBufferedPercentage(): Int {
        return player.bufferedPercentage
    }

    override fun getBufferedPosition(): Long {
        return player.bufferedPosition
    }

    @UnstableApi
    override fun getClock(): Clock {
        return player.clock
    }

    override fun getContentBufferedPosition(): Long {
        return player.contentBufferedPosition
    }

    override fun getContentDuration(): Long {
        return player.contentDuration
    }

    override fun getContentPosition(): Long {
        return player.contentPosition
    }

    override fun getCurrentAdGroupIndex(): Int {
        return player.currentAdGroupIndex
    }

    override fun getCurrentAdIndexInAdGroup(): Int {
        return player.currentAdIndexInAdGroup
    }

    override fun getCurrentCues(): CueGroup {
        return player.currentCues
    }

    override fun getCurrentLiveOffset(): Long {
        return player.currentLiveOffset
    }

    @UnstableApi
    override fun getCurrentManifest(): Any? {
        return player.currentManifest
    }

    override fun getCurrentMediaItem(): MediaItem? {
        return player.currentMediaItem
    }

    override fun getCurrentMediaItemIndex(): Int {
        return player.currentMediaItemIndex
    }

    override fun getCurrentPeriodIndex(): Int {
        return player.currentPeriodIndex
    }

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun getCurrentTimeline(): Timeline {
        return player.currentTimeline
    }

    @UnstableApi
    override fun getCurrentTrackGroups(): TrackGroupArray {
        return player.currentTrackGroups
    }

    @UnstableApi
    override fun getCurrentTrackSelections(): TrackSelectionArray {
        return player.currentTrackSelections
    }

    override fun getCurrentTracks(): Tracks {
        return player.currentTracks
    }

    @UnstableApi
    override fun getCurrentWindowIndex(): Int {
        return player.currentWindowIndex
    }

    @UnstableApi
    override fun getDeviceComponent(): ExoPlayer.DeviceComponent? {
        return player.deviceComponent
    }

    override fun getDeviceInfo(): DeviceInfo {
        return player.deviceInfo
    }

    override fun getDeviceVolume(): Int {
        return player.deviceVolume
    }

    override fun getDuration(): Long {
        return player.duration
    }

    override fun getMaxSeekToPreviousPosition(): Long {
        return player.maxSeekToPreviousPosition
    }

    override fun getMediaItemAt(index: Int): MediaItem {
        return player.getMediaItemAt(index)
    }

    override fun getMediaItemCount(): Int {
        return player.mediaItemCount
    }

    override fun getMediaMetadata(): MediaMetadata {
        return player.mediaMetadata
    }

    override fun getNextMediaItemIndex(): Int {
        return player.nextMediaItemIndex
    }

    @UnstableApi
    override fun getNextWindowIndex(): Int {
        return player.nextWindowIndex
    }

    @UnstableApi
    override fun getPauseAtEndOfMediaItems(): Boolean {
        return player.pauseAtEndOfMediaItems
    }

    /**
     * Reads the wrapped player, so the value shows what the focus callbacks last wrote. That can
     * differ from the last argument passed to setPlayWhenReady.
     */
    override fun getPlayWhenReady(): Boolean {
        return player.playWhenReady
    }

    @UnstableApi
    override fun getPlaybackLooper(): Looper {
        return player.playbackLooper
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        return player.playbackParameters
    }

    override fun getPlaybackState(): Int {
        return player.playbackState
    }

    override fun getPlaybackSuppressionReason(): Int {
        return player.playbackSuppressionReason
    }

    override fun getPlaylistMetadata(): MediaMetadata {
        return player.playlistMetadata
    }

    @UnstableApi
    override fun getPreloadConfiguration(): ExoPlayer.PreloadConfiguration {
        return player.preloadConfiguration
    }

    override fun getPreviousMediaItemIndex(): Int {
        return player.previousMediaItemIndex
    }

    @UnstableApi
    override fun getPreviousWindowIndex(): Int {
        return player.previousWindowIndex
    }

    @UnstableApi
    override fun getRenderer(index: Int): Renderer {
        return player.getRenderer(index)
    }

    @UnstableApi
    override fun getRendererCount(): Int {
        return player.rendererCount
    }

    @UnstableApi
    override fun getRendererType(index: Int): Int {
        return player.getRendererType(index)
    }

    override fun getRepeatMode(): Int {
        return player.repeatMode
    }

    override fun getSeekBackIncrement(): Long {
        return player.seekBackIncrement
    }

    override fun getSeekForwardIncrement(): Long {
        return player.seekForwardIncrement
    }

    @UnstableApi
    override fun getSeekParameters(): SeekParameters {
        return player.seekParameters
    }

    override fun getShuffleModeEnabled(): Boolean {
        return player.shuffleModeEnabled
    }

    @UnstableApi
    override fun getSkipSilenceEnabled(): Boolean {
        return player.skipSilenceEnabled
    }

    @UnstableApi
    override fun getSurfaceSize(): Size {
        return player.surfaceSize
    }

    @UnstableApi
    override fun getTextComponent(): ExoPlayer.TextComponent? {
        return player.textComponent
    }

    override fun getTotalBufferedDuration(): Long {
        return player.totalBufferedDuration
    }

    override fun getTrackSelectionParameters(): TrackSelectionParameters {
        return player.trackSelectionParameters
    }

    @UnstableApi
    override fun getTrackSelector(): TrackSelector? {
        return player.trackSelector
    }

    @UnstableApi
    override fun getVideoChangeFrameRateStrategy(): Int {
        return player.videoChangeFrameRateStrategy
    }

    @UnstableApi
    override fun getVideoComponent(): ExoPlayer.VideoComponent? {
        return player.videoComponent
    }

    @UnstableApi
    override fun getVideoDecoderCounters(): DecoderCounters? {
        return player.videoDecoderCounters
    }

    @UnstableApi
    override fun getVideoFormat(): Format? {
        return player.videoFormat
    }

    @UnstableApi
    override fun getVideoScalingMode(): Int {
        return player.videoScalingMode
    }

    override fun getVideoSize(): VideoSize {
        return player.videoSize
    }

    /**
     * During a duck this reports the lowered 0.1, not the volume set before it.
     */
    override fun getVolume(): Float {
        return player.volume
    }


    @UnstableApi
    override fun hasNext(): Boolean {
        return player.hasNext()
    }

    override fun hasNextMediaItem(): Boolean {
        return player.hasNextMediaItem()
    }

    @UnstableApi
    override fun hasNextWindow(): Boolean {
        return player.hasNextWindow()
    }

    @UnstableApi
    override fun hasPrevious(): Boolean {
        return player.hasPrevious()
    }

    override fun hasPreviousMediaItem(): Boolean {
        return player.hasPreviousMediaItem()
    }

    @UnstableApi
    override fun hasPreviousWindow(): Boolean {
        return player.hasPreviousWindow()
    }

    /**
     * Command availability is the wrapped player's; the wrapper adds no commands and removes none.
     */
    override fun isCommandAvailable(command: Int): Boolean {
        return player.isCommandAvailable(command)
    }

    override fun isCurrentMediaItemDynamic(): Boolean {
        return player.isCurrentMediaItemDynamic
    }

    override fun isCurrentMediaItemLive(): Boolean {
        return player.isCurrentMediaItemLive
    }

    override fun isCurrentMediaItemSeekable(): Boolean {
        return player.isCurrentMediaItemSeekable
    }

    @UnstableApi
    override fun isCurrentWindowDynamic(): Boolean {
        return player.isCurrentWindowDynamic
    }

    @UnstableApi
    override fun isCurrentWindowLive(): Boolean {
        return player.isCurrentWindowLive
    }

    @UnstableApi
    override fun isCurrentWindowSeekable(): Boolean {
        return player.isCurrentWindowSeekable
    }

    override fun isDeviceMuted(): Boolean {
        return player.isDeviceMuted
    }

    override fun isLoading(): Boolean {
        return player.isLoading
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }

    override fun isPlayingAd(): Boolean {
        return player.isPlayingAd
    }

    @UnstableApi
    override fun isReleased(): Boolean {
        return player.isReleased
    }

    @UnstableApi
    override fun isSleepingForOffload(): Boolean {
        return player.isSleepingForOffload
    }

    @UnstableApi
    override fun isTunnelingEnabled(): Boolean {
        return player.isTunnelingEnabled
    }

    /**
     * Moves are index-based on the wrapped playlist; the wrapper keeps no copy of its own that
     * would need shifting.
     */
    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        return player.moveMediaItem(currentIndex, newIndex)
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        return player.moveMediaItems(fromIndex, toIndex, newIndex)
    }

    // Commands.
    @UnstableApi
    override fun next() {
        player.next()
    }

    override fun pause() {
        player.pause()
    }

    /**
     * play and pause call the wrapped player directly and do not pass through setPlayWhenReady. So
     * they request no focus, abandon no focus, and neither register nor unregister the noisy
     * receiver.
     */
    override fun play() {
        player.play()
    }

    @UnstableApi
    override fun previous() {
        player.previous()
    }


    /**
     * Pausing through setPlayWhenReady(false) first unregisters the noisy receiver and abandons
     * focus while the wrapped player is still live. Done after release, onFocusLoss would write
     * playWhenReady to a released player.
     */
    override fun release() {
        setPlayWhenReady(false)
        player.release()
    }


    override fun removeAnalyticsListener(listener: AnalyticsListener) {
        player.removeAnalyticsListener(listener)
    }

    override fun removeAudioOffloadListener(listener: ExoPlayer.AudioOffloadListener) {
        player.removeAudioOffloadListener(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        player.removeListener(listener)
    }

    override fun removeMediaItem(index: Int) {
        player.removeMediaItem(index)
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        player.removeMediaItems(fromIndex, toIndex)
    }

    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        player.replaceMediaItem(index, mediaItem)
    }

    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: List<MediaItem>) {
        player.replaceMediaItems(fromIndex, toIndex, mediaItems)
    }


    /**
     * Seek increments come from the wrapped player's configuration, readable through
     * getSeekBackIncrement and getSeekForwardIncrement.
     */
    override fun seekBack() {
        player.seekBack()
    }

    override fun seekForward() {
        player.seekForward()
    }

    override fun seekToNext() {
        player.seekToNext()
    }

    override fun seekToNextMediaItem() {
        player.seekToNextMediaItem()
    }

    @UnstableApi
    override fun seekToNextWindow() {
        player.seekToNextWindow()
    }

    override fun seekToPrevious() {
        player.seekToPrevious()
    }

    override fun seekToPreviousMediaItem() {
        player.seekToPreviousMediaItem()
    }

    @UnstableApi
    override fun seekToPreviousWindow() {
        player.seekToPreviousWindow()
    }

    /**
     * With handleAudioFocus true, the wrapped ExoPlayer also manages focus itself, alongside the
     * focus callbacks in this class.
     */
    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
        player.setAudioAttributes(audioAttributes, handleAudioFocus)
    }

    @UnstableApi
    override fun setAudioSessionId(audioSessionId: Int) {
        player.setAudioSessionId(audioSessionId)
    }

    @UnstableApi
    override fun setAuxEffectInfo(auxEffectInfo: AuxEffectInfo) {
        return player.setAuxEffectInfo(auxEffectInfo)
    }

    @UnstableApi
    override fun setCameraMotionListener(listener: CameraMotionListener) {
        player.setCameraMotionListener(listener)
    }

    @UnstableApi
    override fun setForegroundMode(foregroundMode: Boolean) {
        player.setForegroundMode(foregroundMode)
    }

    /**
     * This flag is the wrapped player's own noisy-audio handling; it is separate from the receiver
     * that setPlayWhenReady registers through the base class.
     */
    override fun setHandleAudioBecomingNoisy(handleAudioBecomingNoisy: Boolean) {
        player.setHandleAudioBecomingNoisy(handleAudioBecomingNoisy)
    }

    @UnstableApi
    override fun setImageOutput(imageOutput: ImageOutput?) {
        player.setImageOutput(imageOutput)
    }

    @UnstableApi
    override fun setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems: Boolean) {
        player.setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems)
    }

    /**
     * The true branch never writes the wrapped player's playWhenReady. Of the shown code, only
     * onFocusGain raises it, once focus is granted. The false branch clears it through
     * onFocusLoss, which also abandons the focus request.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) {
            registerNoisyReceiver()
            requestFocus()
        } else {
            unregisterNoisyReceiver()
            onFocusLoss()
        }
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        player.setPlaybackParameters(playbackParameters)
    }

    override fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
    }

    override fun setPlaylistMetadata(playlistMetadata: MediaMetadata) {
        return player.setPlaylistMetadata(playlistMetadata)
    }

    @UnstableApi
    override fun setPreferredAudioDevice(audioDeviceInfo: AudioDeviceInfo?) {
        player.setPreferredAudioDevice(audioDeviceInfo)
    }

    @UnstableApi
    override fun setPreloadConfiguration(preloadConfiguration: ExoPlayer.PreloadConfiguration) {
        player.setPreloadConfiguration(preloadConfiguration)
    }

    @UnstableApi
    override fun setPriority(priority: Int) {
        player.setPriority(priority)
    }

    @UnstableApi
    override fun setPriorityTaskManager(priorityTaskManager: PriorityTaskManager?) {
        player.setPriorityTaskManager(priorityTaskManager)
    }

    override fun setRepeatMode(repeatMode: Int) {
        player.setRepeatMode(repeatMode)
    }

    @UnstableApi
    override fun setSeekParameters(seekParameters: SeekParameters?) {
        player.setSeekParameters(seekParameters)
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        player.setShuffleModeEnabled(shuffleModeEnabled)
    }

    @UnstableApi
    override fun setShuffleOrder(shuffleOrder: ShuffleOrder) {
        player.setShuffleOrder(shuffleOrder)
    }

    @UnstableApi
    override fun setSkipSilenceEnabled(skipSilenceEnabled: Boolean) {
        player.setSkipSilenceEnabled(skipSilenceEnabled)
    }

    override fun setTrackSelectionParameters(
        trackSelectionParameters: TrackSelectionParameters,
    ) {
        player.setTrackSelectionParameters(trackSelectionParameters)
    }

    @UnstableApi
    override fun setVideoChangeFrameRateStrategy(strategy: Int) {
        player.setVideoChangeFrameRateStrategy(strategy)
    }

    @UnstableApi
    override fun setVideoEffects(videoEffects: List<Effect>) {
        player.setVideoEffects(videoEffects)
    }

    @UnstableApi
    override fun setVideoFrameMetadataListener(
        listener: VideoFrameMetadataListener,
    ) {
        player.setVideoFrameMetadataListener(listener)
    }

    @UnstableApi
    override fun setVideoScalingMode(videoScalingMode: Int) {
        player.setVideoScalingMode(videoScalingMode)
    }

    override fun setVideoSurface(surface: Surface?) {
        player.setVideoSurface(surface)
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        player.setVideoSurfaceHolder(surfaceHolder)
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        player.setVideoSurfaceView(surfaceView)
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        player.setVideoTextureView(textureView)
    }

    /**
     * A volume set here is replaced by 0.1 on a duck and by 1.0 on the next focus gain that
     * resumes playback.
     */
    override fun setVolume(volume: Float) {
        player.setVolume(volume)
    }

    override fun setWakeMode(wakeMode: Int) {
        player.setWakeMode(wakeMode)
    }

    /**
     * Stopping only forwards to the wrapped player; it leaves the noisy receiver registered and
     * focus held, unlike setPlayWhenReady(false).
     */
    override fun stop() {
        player.stop()
    }
}
