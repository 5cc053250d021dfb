/*
 * Describes an EXTERNAL step whose destination is NoStepArguments; given to navigate, the EXTERNAL
 * branch only acts on ExternalStepArguments, so this opens nothing.
 */
package app.navigation

import androidx.navigation.NavDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType

class ExternalStepData : StepData {
    override fun getPayload(): NavDirections
        = DefaultStepPayload()
    override fun getType(): StepType
        = StepType.EXTERNAL
    override fun getDestination(): StepArguments
        = StepArguments.NoStepArguments
}
