package parameters

/**
 * Construct an empty [DefinitionParameters]
 */
fun emptyParameters(): DefinitionParameters = DefinitionParameters()
