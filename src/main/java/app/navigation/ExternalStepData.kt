package app.navigation

import androidx.navigation.NavDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType

/**
 * The destination is NoStepArguments, so navigate() opens nothing for this step.
 */
class ExternalStepData : StepData {
    override val payload: NavDirections
        get() = DefaultStepPayload()
    override val type: StepType
        get() = StepType.EXTERNAL
    override val destination: StepArguments
        get() = StepArguments.NoStepArguments
}
