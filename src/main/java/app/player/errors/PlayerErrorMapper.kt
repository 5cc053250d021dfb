/*
 * Converts any Throwable raised around playback into an ExceptionDto that pairs the error with a
 * numeric code, a string resource to show, a follow-up action and whether to alert the user. The
 * public toPlayerError dispatches on the runtime type and hands off to one private builder per
 * error kind, and each builder fixes all four fields. Codes are grouped by family: 10 and 11 for
 * non-player failures, the 1000s for general player errors, the 2000s for codec, the 3000s for
 * tagged playback and the 4000s for catalog.
 */
package app.player.errors

import app.dto.ExceptionDto
import app.player.errors2.PlayerException
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.ExceptionActionEnum
import app.exception.NetworkException
import exceptions.UnexpectedException

/**
 * Every Throwable yields a DTO: anything that is neither a PlayerException nor a NetworkException
 * is wrapped in UnexpectedException under code 10, with no alert and no action.
 */
fun Throwable.toPlayerError(): ExceptionDto {
    // Branches are tried top to bottom and the first match wins, so a type that extends another
    // listed type must stay above it; PlayerException sits last among the player cases, otherwise
    // every subtype below it would collapse into code 1000.
    return when (this) {
        is PlayerException.GenericPlayerException -> toSourceError()
        is NetworkException -> toNoNetworkError()
        is PlayerException.CodecPlayerException.CodecFailurePlayerException -> toDrmSetupError()
        is PlayerException.CodecPlayerException.CryptoPlayerException -> toDrmError()
        is PlayerException.TaggedPlayerException.PlaybackSetupFailurePlayerException -> toPlaybackSetupFailure()
        is PlayerException.CodecPlayerException -> toDrmGenericError()
        is PlayerException.CatalogPlayerException.UnknownCatalogException -> toCatalogError()
        is PlayerException.CatalogPlayerException.GeoBlockedException -> toGeoblockedCatalogError()
        is PlayerException.CatalogPlayerException.NotFoundException -> toVideoNotFoundError()
        is PlayerException.CatalogPlayerException -> toCatalogLoadError()
        is PlayerException.TaggedPlayerException -> toPlaybackFailure()
        is PlayerException -> toUndefinedError()
        else -> ExceptionDto(
            exception = UnexpectedException(this),
            code = 10,
            errorResource = R.string.player_unexpected_error,
            exceptionAction = ExceptionActionEnum.NONE,
            alertError = false
        )
    }
}

/**
 * The only mapping whose action is RETRY, and one of four that set alertError.
 */
private fun NetworkException.toNoNetworkError() =
    ExceptionDto(
        exception = this,
        code = 11,
        errorResource = R.string.player_no_network_connexion,
        exceptionAction = ExceptionActionEnum.RETRY,
        alertError = true
    )

/**
 * Fallback for player exceptions that match no narrower branch, at the base code 1000 of the
 * general family.
 */
private fun PlayerException.toUndefinedError() =
    ExceptionDto(
        exception = this,
        code = 1000,
        errorResource = R.string.player_error_not_defined,
        exceptionAction = ExceptionActionEnum.NONE,
        alertError = false
    )

private fun PlayerException.GenericPlayerException.toSourceError() =
    ExceptionDto(
        exception = this,
        code = 1001,
        errorResource = R.string.player_unexpected_error,
        exceptionAction = ExceptionActionEnum.NONE,
        alertError = false
    )

private fun PlayerException.CodecPlayerException.toDrmGenericError() =
    ExceptionDto(
        exception = this,
        code = 2000,
        errorResource = R.string.player_unexpected_error,
        exceptionAction = ExceptionActionEnum.NONE,
        alertError = false
    )

private fun PlayerException.CodecPlayerException.CodecFailurePlayerException.toDrmSetupError() =
    ExceptionDto(
        exception = this,
        code = 2001,
        errorResource = R.string.player_unexpected_error,
        exceptionAction = ExceptionActionEnum.NONE,
        alertError = false
    )

/**
 * Crypto failures get a dedicated DRM message and an alert, unlike codes 2000 and 2001, which
 * reuse the generic unexpected-error text without an alert.
 */
private fun PlayerException.CodecPlayerException.CryptoPlayerException.toDrmError() =
    ExceptionDto(
        exception = this,
        code = 2002,
        errorResource = R.string.player_drm_error,
        exceptionAction = ExceptionActionEnum.NONE,
        alertError = true
    )

private fun PlayerException.CatalogPlayerException.toCatalogLoadError() =
    ExceptionDto(
        exception = this,
        code = 4000,
        errorResource = R.string.player_catalog_error,
        exceptionAction = ExceptionActionEnum.NONE,
        alertError = false
    )

/**
 * Example: a NotFoundException passed to toPlayerError reaches this builder and yields code 4003,
 * the video-not-found message and alertError true.
 */
private fun PlayerException.CatalogPlayerException.NotFoundException.toVideoNotFoundError() =
    ExceptionDto(
        exception = this,
        code = 4003,
        errorResource = R.string.player_video_not_found_catalog_error,
        exceptionAction = ExceptionActionEnum.NONE,
        alertError = true
    )

private fun PlayerException.CatalogPlayerException.UnknownCatalogException.toCatalogError() =
    ExceptionDto(
        exception = this,
        code = 4001,
        errorResource = R.string.player_catalog_error,
        exceptionAction = ExceptionActionEnum.NONE,
        alertError = false
    )

private fun PlayerException.CatalogPlayerException.GeoBlockedException.toGeoblockedCatalogError() =
    ExceptionDto(
        exception = this,
        code = 4002,
        errorResource = R.string.player_geolocation_catalog_error,
        exceptionAction = ExceptionActionEnum.NONE,
        alertError = true
    )

/**
 * Setup failures map to 3001, while other tagged exceptions fall through to 3000 below.
 */
private fun PlayerException.TaggedPlayerException.PlaybackSetupFailurePlayerException.toPlaybackSetupFailure() =
    ExceptionDto(
        exception = this,
        code = 3001,
        errorResource = R.string.player_unexpected_error,
        exceptionAction = ExceptionActionEnum.NONE,
        alertError = false
    )

private fun PlayerException.TaggedPlayerException.toPlaybackFailure() =
    ExceptionDto(
        exception = this,
        code = 3000,
        errorResource = R.string.player_unexpected_error,
        exceptionAction = ExceptionActionEnum.NONE,
        alertError = false
    )
