package random

internal fun rangeErrorMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."

internal fun checkRange(from: Int, until: Int) {
    require(until > from) { rangeErrorMessage(from, until) }
}

/**
 * Returns floor(log2([value])), the 0-based index of the most significant 1-bit in the binary
 * representation of [value]. Undefined for zero [value].
 */
internal fun floorLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)

// Keeps the upper bitCount bits of this value; yields 0 when bitCount is 0.
internal fun Int.takeBits(bitCount: Int): Int =
    (this ushr (32 - bitCount)) and (-bitCount).shr(31)
