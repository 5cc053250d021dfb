package app.analytics3

/**
 * Interface for initializing components.
 */
interface Initializable {
    /**
     * InteractorInitializer implements this to start every Interactor it holds.
     */
    fun init()
}
