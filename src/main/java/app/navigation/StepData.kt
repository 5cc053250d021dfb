package app.navigation

import c5.x_2
import com.sydarix.qub.toolbox.multicontent.navigation.StepType

/**
 * navigate() branches on type. Only NAVIGATE reads payload, and only EXTERNAL and PLAY read
 * destination.
 */
interface StepData {
    val payload: x_2
    val type: StepType
    val destination: StepArguments
}
