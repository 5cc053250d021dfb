/*
 * Converts failures into the sealed PlayerException hierarchy so callers can branch on a closed
 * set of types. Catalog errors are classified with CatalogErrorChecks, ExoPlaybackExceptions by
 * the type of their own cause, and any other Throwable becomes a GenericPlayerException.
 * asTaggedPlayerException differs: it keeps an already tagged exception instead of building a new
 * one.
 */
package app.player.errors2

import android.media.MediaCodec
import androidx.media3.exoplayer.ExoPlaybackException
import com.brightcove.player.edge.CatalogError
import com.sydarix.videoplayer.exception.PlayerType
import app.player.errors2.PlayerException.CatalogPlayerException.GeoBlockedException
import app.player.errors2.PlayerException.CatalogPlayerException.NotFoundException
import app.player.errors2.PlayerException.CatalogPlayerException.UnknownCatalogException
import app.player.errors2.PlayerException.CodecPlayerException.CodecFailurePlayerException
import app.player.errors2.PlayerException.CodecPlayerException.CryptoPlayerException
import app.player.errors2.PlayerException.GenericPlayerException
import app.player.errors2.PlayerException.TaggedPlayerException
import app.player.errors2.PlayerException.TaggedPlayerException.DefaultTaggedPlayerException

/**
 * Returns the receiver unchanged, ignoring every argument, when it is already tagged; otherwise
 * the receiver is dropped and only the arguments shape the new exception.
 */
internal fun Throwable.asTaggedPlayerException(
    playerType: PlayerType,
    message: String?,
    cause: Throwable? = null,
    errorCode: String? = null,
    tag: String? = null
) = if (this is TaggedPlayerException) {
    this
} else {
    DefaultTaggedPlayerException(playerType, message, cause, errorCode, tag)
}

// The error code is "<catalog error code>-<catalog error subcode>".
internal fun CatalogError.catalogErrorToException(
    playerType: PlayerType
): PlayerException {
    // The geo check runs first, so an error with subcode CLIENT_GEO and code VIDEO_NOT_FOUND
    // becomes GeoBlockedException. A null code or subcode prints as "null" in the error code, e.g.
    // "VIDEO_NOT_FOUND-null".
    return when {
        CatalogErrorChecks.isGeoBlocked(this) -> GeoBlockedException(
            playerType,
            message,
            throwable,
            "$catalogErrorCode-$catalogErrorSubcode"
        )
        CatalogErrorChecks.isNotFound(this) -> NotFoundException(
            playerType,
            message,
            throwable,
            "$catalogErrorCode-$catalogErrorSubcode"
        )
        else -> UnknownCatalogException(
            playerType,
            message,
            throwable,
            "$catalogErrorCode-$catalogErrorSubcode"
        )
    }
}

private fun ExoPlaybackException.exoPlaybackErrorToException(
    playerType: PlayerType,
    message: String?,
    cause: Throwable?,
    errorCode: String?
): PlayerException {
    // Branches on the exception's own cause, while the cause argument is what the result carries;
    // a null or non-crypto cause gives CodecFailurePlayerException.
    return when (this.cause) {
        is MediaCodec.CryptoException -> CryptoPlayerException(
            playerType,
            message,
            cause,
            errorCode
        )
        else -> CodecFailurePlayerException(playerType, message, cause, errorCode)
    }
}

/**
 * The receiver only picks the subtype; message and cause come from the arguments.
 */
fun Throwable.toPlayerException(
    playerType: PlayerType,
    message: String?,
    cause: Throwable?,
    errorCode: String?
): PlayerException =
    when (this) {
        is ExoPlaybackException -> exoPlaybackErrorToException(
            playerType,
            message,
            cause,
            errorCode
        )
        else -> GenericPlayerException(playerType, message, cause, errorCode)
    }
