/*
 * Keeps Koin instance factories keyed by mapping string, and register refuses to replace an
 * existing key unless allowOverride is set.
 */
package definitions

import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.Qualifier

class DefinitionRegistry(
    val createdAtStart: Boolean = false
) {
    val types = HashSet<SingleInstanceFactory<*>>()
    val factories = HashMap<String, InstanceFactory<*>>()
    val scopes = HashSet<Qualifier>()

    fun register(mapping: String, factory: InstanceFactory<*>, allowOverride: Boolean = false) {
        // With allowOverride set, a later factory for the same mapping replaces the earlier one
        // without any error.
        if (!allowOverride && factories.containsKey(mapping)) {
            DefinitionErrors.throwAlreadyExists(factory, mapping)
        }
        factories[mapping] = factory
    }
}
