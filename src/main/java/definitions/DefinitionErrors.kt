package definitions

import g10.b_2
import h10.c_2

object DefinitionErrors {

    /**
     * Never returns normally, though its declared return type is Unit.
     */
    fun throwAlreadyExists(factory: c_2<*>, mapping: String) {
        throw b_2("Already existing definition for ${factory.c()} at $mapping")
    }
}
