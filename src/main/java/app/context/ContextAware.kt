package app.context

/**
 * Something that holds an Android Context for the code it is handed to.
 */
interface ContextAware
