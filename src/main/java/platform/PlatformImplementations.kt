package platform

import random.RandomSource
import random.ThreadLocalRandom

/** What the platform provides to the random sources. */
internal object PlatformImplementations {

    /** The implementations of this platform (the JVM's). */
    val implementations: PlatformImplementations get() = this

    /** The default random source: one java.util.Random per thread. */
    fun defaultRandom(): RandomSource = ThreadLocalRandom()
}
