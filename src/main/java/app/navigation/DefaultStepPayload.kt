/*
 * Supplies navigation directions with action id -1 and an empty argument Bundle.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

class DefaultStepPayload : NavDirections {
    override val actionId: Int = -1
    override val arguments: Bundle = Bundle.EMPTY
}
