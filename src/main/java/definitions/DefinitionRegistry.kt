package definitions

import h10.c_2
import h10.d_2
import l10.a_2

class DefinitionRegistry(
    val createdAtStart: Boolean = false
) {
    val types = HashSet<d_2<*>>()
    val factories = HashMap<String, c_2<*>>()
    val scopes = HashSet<a_2>()

    fun register(mapping: String, factory: c_2<*>, allowOverride: Boolean = false) {
        // A duplicate mapping throws unless allowOverride; with it, the later factory replaces the
        // earlier one.
        if (!allowOverride && factories.containsKey(mapping)) {
            DefinitionErrors.throwAlreadyExists(factory, mapping)
        }
        factories[mapping] = factory
    }
}
