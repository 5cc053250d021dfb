package parameters

import kotlin.reflect.KClass

/**
 * Parameters holder
 *
 *
 * @param _values - parameters values
 *
 */
open class DefinitionParameters(
    private val _values: MutableList<Any> = mutableListOf()
) {

    /**
     * Add extra parameter of type type
     * @param value - parameter
     */
    fun add(value: Any): DefinitionParameters {
        // Returns this so that calls can be chained.
        _values.add(value)
        return this
    }

    /**
     * Get the first parameter that is an instance of [clazz]
     *
     * @return T - the parameter, or null if there is none
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T> firstOfType(clazz: KClass<*>): T? {
        // Returns the earliest added match. The cast to T is unchecked, so a wrong T fails only
        // where the value is used.
        return _values.firstOrNull { clazz.isInstance(it) } as T?
    }

    override fun toString(): String {
        return "${_values.toList()}DefinitionParameters"
    }

    companion object

}
