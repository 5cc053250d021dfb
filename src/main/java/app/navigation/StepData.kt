/*
 * Contract read by navigate: the type picks the branch, while destination and payload supply its
 * inputs.
 */
package app.navigation

import androidx.navigation.NavDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType

interface StepData {
    fun getPayload(): NavDirections
    fun getType(): StepType
    fun getDestination(): StepArguments
}
