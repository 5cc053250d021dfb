/*
 * Throws Koin's DefinitionOverrideException for a duplicate mapping, naming the factory's bean
 * definition and the mapping key.
 */
package definitions

import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory

object DefinitionErrors {

    fun throwAlreadyExists(factory: InstanceFactory<*>, mapping: String) {
        throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
    }
}
