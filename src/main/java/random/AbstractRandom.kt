/*
 * Adapts a java.util.Random, supplied by subclasses through impl, to RandomSource by forwarding
 * each call.
 */
package random

import java.util.Random

/**
 * Wrapper for `java.util.Random`.
 */
internal abstract class AbstractRandom : RandomSource() {

    abstract val impl: Random

    /**
     * Keeps the top bitCount bits of one 32-bit draw.
     */
    override fun nextBits(bitCount: Int): Int =
        impl.nextInt().takeBits(bitCount)

    override fun nextInt(): Int =
        impl.nextInt()

    override fun nextInt(until: Int): Int =
        impl.nextInt(until)
}
