/*
 * Blurs an ARGB pixel array in place with three rounds of a horizontal pass followed by a vertical
 * pass, sharing one scratch buffer. The horizontal pass writes into the buffer and the vertical
 * pass writes back, so pixels holds the result after every round.
 */
package image.blur

import kotlin.math.max
import kotlin.math.min

/**
 * Blurs the ARGB [pixels] of a [width] x [height] image in place: three running-sum box blurs of
 * [radius] pixels along rows and columns (edge pixels repeated), which is close to a Gaussian blur.
 */
fun boxBlur(pixels: IntArray, width: Int, height: Int, radius: Int) {
    // The radius is capped at the longer side, because a wider window would only repeat clamped
    // edge pixels more. A radius of zero or less leaves the image unchanged.
    val r = min(radius, max(width, height))
    if (r <= 0) return
    val buffer = IntArray(pixels.size)
    repeat(3) {
        boxBlurPass(pixels, buffer, width, height, r, horizontal = true)
        boxBlurPass(buffer, pixels, width, height, r, horizontal = false)
    }
}

private fun boxBlurPass(src: IntArray, dst: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
    val lines = if (horizontal) height else width
    val length = if (horizontal) width else height
    val window = 2 * r + 1
    for (line in 0 until lines) {
        fun index(i: Int): Int {
            val p = i.coerceIn(0, length - 1)
            return if (horizontal) line * width + p else p * width + line
        }
        var a = 0; var red = 0; var green = 0; var blue = 0
        // Primes the window of 2r+1 samples with positions -r..r; out-of-range positions are
        // clamped to the edge pixel.
        for (i in -r..r) {
            val c = src[index(i)]
            a += c ushr 24; red += (c shr 16) and 0xFF; green += (c shr 8) and 0xFF; blue += c and 0xFF
        }
        for (i in 0 until length) {
            // Each channel sum is divided by the window before writing, then the window slides by
            // dropping src[i-r] and adding src[i+r+1]. With r = 2 the window is 5 pixels, so five
            // reds of 10, 20, 30, 40, 50 give 150 / 5 = 30.
            dst[index(i)] = ((a / window) shl 24) or ((red / window) shl 16) or ((green / window) shl 8) or (blue / window)
            val out = src[index(i - r)]
            val inc = src[index(i + r + 1)]
            a += (inc ushr 24) - (out ushr 24)
            red += ((inc shr 16) and 0xFF) - ((out shr 16) and 0xFF)
            green += ((inc shr 8) and 0xFF) - ((out shr 8) and 0xFF)
            blue += (inc and 0xFF) - (out and 0xFF)
        }
    }
}
