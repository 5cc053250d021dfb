/*
 * Gives each thread its own lazily created java.util.Random through a ThreadLocal holder.
 */
package random

import java.util.Random

internal class ThreadLocalRandom : AbstractRandom() {
    override val impl: Random
        get() = holder.get()

    private class RandomHolder : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    private val holder = RandomHolder()
}
