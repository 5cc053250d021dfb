package app.navigation

import android.os.Bundle
import c5.x_2

/**
 * Payload with no arguments: i() returns -1 and h() returns Bundle.EMPTY.
 */
class DefaultStepPayload : x_2 {
    override fun i(): Int = -1
    override fun h(): Bundle = Bundle.EMPTY
}
