/*
 * Defines a random-number source whose ranged nextInt is built from the abstract primitives. A
 * companion forwards every call to the platform default and stays a single instance across
 * serialization.
 */
package random

import platform.PlatformImplementations
import java.io.Serializable

/** Source of random numbers; the ranged [nextInt] is built on [nextBits] and the other [nextInt] methods. */
abstract class RandomSource {
    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int
    abstract fun nextInt(until: Int): Int

    open fun nextInt(from: Int, until: Int): Int {
        checkRange(from, until)

        val n = until - from

        // n wraps negative when the range is wider than Int.MAX_VALUE. Int.MIN_VALUE means exactly
        // 2^31 values, e.g. from 0 until Int.MIN_VALUE... from -1 until Int.MAX_VALUE.
        if (n > 0 || n == Int.MIN_VALUE) {
            if ((n and -n) == n) {  // n is a power of 2
                // For example, from 0 until 8 gives n = 8 and bitCount 3, so nextBits(3) returns
                // 0..7. For Int.MIN_VALUE the bit count is 31.
                val bitCount = floorLog2(n)
                return from + nextBits(bitCount)
            }

            while (true) {
                // bits is a non-negative 31-bit value. The check below rejects draws from the last
                // partial block of n values, where the sum overflows negative, so that each
                // remainder is equally likely.
                val bits = nextInt() ushr 1
                val result = bits % n
                if (bits - result + (n - 1) >= 0) {
                    return from + result
                }
            }
        }

        // When the range is wider than Int.MAX_VALUE, it covers over half of all ints, so repeated
        // full draws land in it in under two tries on average.
        while (true) {
            val rnd = nextInt()
            if (rnd in from until until) {
                return rnd
            }
        }
    }

    /**
     * Shared instance that delegates all calls to the platform's default [RandomSource].
     */
    companion object DefaultRandomSource : RandomSource(), Serializable {

        private val platformImpl: RandomSource = PlatformImplementations.implementations.defaultRandom()

        override fun nextBits(bitCount: Int): Int = platformImpl.nextBits(bitCount)

        override fun nextInt(): Int = platformImpl.nextInt()

        override fun nextInt(until: Int): Int = platformImpl.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int = platformImpl.nextInt(from, until)

        /**
         * Serialization writes SerializedForm, and its readResolve returns this same companion
         * object on deserialization.
         */
        private fun writeReplace(): Any = SerializedForm

        object SerializedForm : Serializable {
            private fun readResolve(): Any = DefaultRandomSource
        }
    }
}
