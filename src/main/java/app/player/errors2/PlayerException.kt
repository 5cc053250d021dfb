/*
 * Defines a sealed exception hierarchy for playback errors: catalog, codec and tagged families
 * plus a generic fallback. Every type passes message and cause to Exception and adds playerType
 * and errorCode as public properties, so a handler can read them from any PlayerException. Because
 * PlayerException and its three families are sealed, a when over these types can be exhaustive
 * without an else branch. The mapping functions in PlayerError.kt choose which leaf is built.
 */
package app.player.errors2

import com.sydarix.videoplayer.exception.PlayerType

sealed class PlayerException(
    val playerType: PlayerType,
    message: String?,
    cause: Throwable?,
    val errorCode: String?
) : Exception(message, cause) {

    /**
     * Errors from the video catalog; catalogErrorToException builds their errorCode as
     * code-subcode.
     */
    sealed class CatalogPlayerException(
        playerType: PlayerType,
        message: String?,
        cause: Throwable?,
        errorCode: String?
    ) : PlayerException(playerType, message, cause, errorCode) {
        class GeoBlockedException(
            playerType: PlayerType,
            message: String?,
            cause: Throwable?,
            errorCode: String?
        ) : CatalogPlayerException(playerType, message, cause, errorCode)

        class UnknownCatalogException(
            playerType: PlayerType,
            message: String?,
            cause: Throwable?,
            errorCode: String?
        ) : CatalogPlayerException(playerType, message, cause, errorCode)

        class NotFoundException(
            playerType: PlayerType,
            message: String?,
            cause: Throwable?,
            errorCode: String?
        ) : CatalogPlayerException(playerType, message, cause, errorCode)
    }

    /**
     * Codec failures, chosen by whether an ExoPlaybackException's cause is a
     * MediaCodec.CryptoException.
     */
    sealed class CodecPlayerException(
        playerType: PlayerType,
        message: String?,
        cause: Throwable?,
        errorCode: String?
    ) : PlayerException(playerType, message, cause, errorCode) {
        class CryptoPlayerException(
            playerType: PlayerType,
            message: String?,
            cause: Throwable?,
            errorCode: String?
        ) : CodecPlayerException(playerType, message, cause, errorCode)

        class CodecFailurePlayerException(
            playerType: PlayerType,
            message: String?,
            cause: Throwable?,
            errorCode: String?
        ) : CodecPlayerException(playerType, message, cause, errorCode)
    }

    /**
     * Unlike errorCode, tag is private, so it cannot be read outside TaggedPlayerException itself.
     */
    sealed class TaggedPlayerException(
        playerType: PlayerType,
        message: String?,
        cause: Throwable?,
        errorCode: String?,
        private val tag: String?
    ) : PlayerException(playerType, message, cause, errorCode) {
        /**
         * The variant asTaggedPlayerException builds when the receiver is not already tagged; all
         * arguments but playerType default to null.
         */
        class DefaultTaggedPlayerException(
            playerType: PlayerType,
            message: String? = null,
            cause: Throwable? = null,
            errorCode: String? = null,
            tag: String? = null
        ) : TaggedPlayerException(playerType, message, cause, errorCode, tag)

        /**
         * The player could not be set up for playback (e.g. no licence key); every argument but
         * playerType defaults to null.
         */
        class PlaybackSetupFailurePlayerException(
            playerType: PlayerType,
            message: String? = null,
            cause: Throwable? = null,
            errorCode: String? = null,
            tag: String? = null
        ) : TaggedPlayerException(playerType, message, cause, errorCode, tag)
    }

    /**
     * Fallback for any Throwable that toPlayerException does not recognise as an
     * ExoPlaybackException.
     */
    class GenericPlayerException(
        playerType: PlayerType,
        message: String?,
        cause: Throwable?,
        errorCode: String?
    ) : PlayerException(playerType, message, cause, errorCode)
}
