package viewutils

/**
 * This image url with its width parameter set to [width] (rounded up to the hundred), see
 * [app.viewutils.withWidthParam]. A null or blank url gives "".
 */
fun String?.withWidthParam(width: Int): String = app.viewutils.withWidthParam(this, width)
