/*
 * Starts every supplied interactor by calling init on each one, in list order.
 */
package app.analytics3

class InteractorInitializer(
    private val interactors: List<Interactor>
) : Initializable {

    override fun init() {
        interactors.forEach(Interactor::init)
    }

}
