package contracts

/**
 * Something that holds an Android context for the code it is handed to (see
 * `contextwrap.AndroidContextHolder`).
 */
interface ContextAware
