package app.navigation

/*
 * The cards call the step handler under other names than performStep; each runs the step the
 * same way (with the handler's double-tap guard).
 */

/** Runs [stepData]: the cards' click name for [StepClickHandler.performStep]. */
fun StepClickHandler.onClick(stepData: StepData) = performStep(stepData)

/** Runs [stepData], as the cards that open a landing page name it. */
fun StepClickHandler.openLanding(stepData: StepData) = performStep(stepData)

/** Runs [stepData], under the name the poster cards use. */
fun StepClickHandler.onStepClick(stepData: StepData) = performStep(stepData)

/** Runs [stepData] when the handler is called as a function. */
operator fun StepClickHandler.invoke(stepData: StepData) = performStep(stepData)
